/*
 * Stateless singleton state, shared through INSTANCE instead of creating new objects.
 */
package app.ui;

public final class EmptyState3 extends BaseState4 {
    public static final EmptyState3 INSTANCE = new EmptyState3();
}
