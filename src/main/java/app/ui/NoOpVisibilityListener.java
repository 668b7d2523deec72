/*
 * A visibility listener whose show and dismiss callbacks do nothing, for places that require a
 * PopupVisibilityListener.
 */
package app.ui;

public final class NoOpVisibilityListener implements PopupVisibilityListener {
    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }
}
