/*
 * Switches the dialog's two edge indicator views according to the scroll boundary flags.
 */
package app.ui;

public final class BoundaryListener implements ScrollBoundaryCallback {
    public final CountdownSettingDialog dialog;

    public BoundaryListener(CountdownSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBoundaryChanged(boolean isOnTop, boolean isOnBottom) {
        // Each indicator is visible while its edge is not reached. For example, isOnTop true and
        // isOnBottom false shows only the bottom view.
        LiveUtilsKt.setVisibleOrGone(this.dialog.topBoundaryView, !isOnTop);
        LiveUtilsKt.setVisibleOrGone(this.dialog.bottomBoundaryView, !isOnBottom);
    }
}
