/*
 * Callback that takes a visibility value; BottomTabContainer calls it before it applies a changed
 * visibility.
 */
package app.ui;

public interface TabVisibilityChangeListener {
    void onVisibilityChanged(int visibility);

}
