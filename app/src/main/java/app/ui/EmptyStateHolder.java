/*
 * Class with no fields that exposes one shared instance.
 */
package app.ui;

public final class EmptyStateHolder {
    public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}
