/*
 * Singleton state with no data, shared through the INSTANCE field.
 */
package app.ui;

public final class EmptyState extends BaseState2 {
    public static final EmptyState INSTANCE = new EmptyState();
}
