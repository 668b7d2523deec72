/*
 * Callbacks a view holder receives when it is attached, detached, or changes visibility.
 */
package app.ui;

public interface HolderLifecycleListener {
    void onViewAttachedToWindow();
    void onViewDetachedFromWindow();
    void onVisibilityChanged(boolean isVisible);
}
