/*
 * Predicate that passes only ToolbarStateDisabled or ReadyState7 values; CameraLayoutComponent3
 * filters its first live-data subscription with it.
 */
package app.ui;

public final class ComponentEventFilter<T> implements Predicate2 {
    public static final ComponentEventFilter INSTANCE = new ComponentEventFilter<>();

    @Override
    public final boolean test(Object it) {
        return it instanceof ToolbarStateDisabled || it instanceof ReadyState7;
    }
}
