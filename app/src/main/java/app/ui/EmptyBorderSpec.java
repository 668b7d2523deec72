/*
 * Stateless singleton reached through INSTANCE, declaring no other members.
 */
package app.ui;

public final class EmptyBorderSpec {
    public static final EmptyBorderSpec INSTANCE = new EmptyBorderSpec();
}
