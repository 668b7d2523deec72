/*
 * Logs interactions with the record exit retain dialog for the owner's context. An item click logs
 * the option name CreationEventLogger gives for its index, cancel logs a "cancel" click, and show
 * logs a show event.
 */
package app.ui;

public final class RecordExitTooltipListener implements RetainDialogCallback {
    public final DialogOwner controller;

    public RecordExitTooltipListener(final DialogOwner controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemClick(final int n) {
        ToolsLog.debug("RecordExitController -> click tooltips item");
        DialogEventTracker.trackClick(this.controller.context, CreationEventLogger.getOptionName(n));
    }

    @Override
    public final void onCancel() {
        DialogEventTracker.trackClick(this.controller.context, "cancel");
    }

    @Override
    public final void onShow() {
        DialogEventTracker.trackShow(this.controller.context);
    }
}
