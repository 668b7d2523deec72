/*
 * Callback contract for a tab being shown and for changes in skylight state.
 */
package app.ui;

public interface TabVisibilityCallback {
    void onShow();

    void onSkylightChanged(boolean z, boolean z2);
}
