/*
 * Stateless singleton reached through INSTANCE, declaring no other members.
 */
package app.ui;

public final class EmptyShapeSpec {
    public static final EmptyShapeSpec INSTANCE = new EmptyShapeSpec();
}
