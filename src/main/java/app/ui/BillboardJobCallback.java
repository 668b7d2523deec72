/*
 * Reports a billboard show or delete outcome for a fixed author through
 * BillboardEffectSyncHandler.reportOldMessage, with the event name picked by the show flag.
 */
package app.ui;

public final class BillboardJobCallback implements BannerDisplayCallback {

    public final BillboardEffectSyncHandler handler;
    public final boolean show;
    public final String authorId;

    public BillboardJobCallback(boolean show, BillboardEffectSyncHandler handler, String authorId) {
        this.show = show;
        this.handler = handler;
        this.authorId = authorId;
    }

    @Override
    public void onFailure(String errorMsg) {
        // Only a failed show forwards the error text; a failed delete reports an empty message, as
        // both success events do.
        if (this.show) {
            BillboardEffectSyncHandler.reportOldMessage("billboard_show_fail", errorMsg, authorId);
        } else {
            BillboardEffectSyncHandler.reportOldMessage("billboard_delete_fail", "", authorId);
        }
    }

    @Override
    public void onSuccess() {
        if (this.show) {
            BillboardEffectSyncHandler.reportOldMessage("billboard_on_screen", "", authorId);
        } else {
            BillboardEffectSyncHandler.reportOldMessage("billboard_delete_success", "", authorId);
        }
    }
}
