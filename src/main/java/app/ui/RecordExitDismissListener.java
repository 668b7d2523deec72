/*
 * Handles dismissal of the record exit popup by logging a cancel through DialogEventTracker and
 * setting the owner's wasShown flag.
 */
package app.ui;

public final class RecordExitDismissListener implements TooltipDismissCallback {
    public final DialogOwner controller;

    public RecordExitDismissListener(final DialogOwner controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(final ActionContext actionContext) {
        ToolsLog.debug("RecordExitController -> dismissListener new ");
        // A dismiss while wasShown is false logs nothing and only sets the flag. Every later
        // dismiss logs a cancel: as a dismiss event when ExitPopupFlag is on, otherwise as a
        // click.
        if (this.controller.wasShown) {
            if (ExitPopupFlag.isFlagEnabled()) {
                DialogEventTracker.trackDismiss("cancel", this.controller.context, true);
            }
            else {
                DialogEventTracker.trackClick(this.controller.context, "cancel");
            }
        }
        this.controller.wasShown = true;
    }
}
