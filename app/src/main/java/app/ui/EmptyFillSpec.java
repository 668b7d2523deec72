/*
 * Stateless singleton reached through INSTANCE, declaring no other members.
 */
package app.ui;

public final class EmptyFillSpec {
    public static final EmptyFillSpec INSTANCE = new EmptyFillSpec();
}
