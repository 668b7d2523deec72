/*
 * Reports a billboard show or delete outcome for a fixed author through
 * BillboardSyncHandler2.reportOldMessage, with the event name picked by the show flag.
 */
package app.ui;

public final class BillboardSyncCallback implements BillboardDisplayCallback {

    public final BillboardSyncHandler2 handler;
    public final boolean show;
    public final String authorId;

    public BillboardSyncCallback(boolean show, BillboardSyncHandler2 handler, String authorId) {
        this.show = show;
        this.handler = handler;
        this.authorId = authorId;
    }

    @Override
    public void onFailure(String errorMsg) {
        // Only a failed show forwards the error text; a failed delete reports an empty message, as
        // both success events do.
        if (this.show) {
            BillboardSyncHandler2.reportOldMessage("billboard_show_fail", errorMsg, authorId);
        } else {
            BillboardSyncHandler2.reportOldMessage("billboard_delete_fail", "", authorId);
        }
    }

    @Override
    public void onSuccess() {
        if (this.show) {
            BillboardSyncHandler2.reportOldMessage("billboard_on_screen", "", authorId);
        } else {
            BillboardSyncHandler2.reportOldMessage("billboard_delete_success", "", authorId);
        }
    }
}
