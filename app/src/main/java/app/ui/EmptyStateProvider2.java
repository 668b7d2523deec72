/*
 * Exposes the shared EmptyState18 instance as an interface constant named DEFAULT_STATE.
 */
package app.ui;

public interface EmptyStateProvider2 {
    public static final EmptyState18 DEFAULT_STATE = EmptyState18.INSTANCE;
}
