/*
 * Reports the outcome of a billboard show or delete through EcBillboardSlot.reportOldMessage. The
 * show flag given at construction picks the event name, and the current user id comes from
 * AbstractBillboardDisplayWidget.
 */
package app.ui;

public final class BillboardEventCallback implements BillboardDisplayCallback {

    public final EcBillboardSlot slot;
    public final boolean show;

    public BillboardEventCallback(boolean show, EcBillboardSlot slot) {
        this.show = show;
        this.slot = slot;
    }

    @Override
    public void onFailure(String errorMsg) {
        // Show and delete failures both forward the caller's error text, while the success events
        // below send an empty message.
        if (this.show) {
            EcBillboardSlot.reportOldMessage(5, "billboard_show_fail", errorMsg, AbstractBillboardDisplayWidget.getCurrentUserId());
        } else {
            EcBillboardSlot.reportOldMessage(5, "billboard_delete_fail", errorMsg, AbstractBillboardDisplayWidget.getCurrentUserId());
        }
    }

    @Override
    public void onSuccess() {
        if (this.show) {
            EcBillboardSlot.reportOldMessage(5, "billboard_on_screen", "", AbstractBillboardDisplayWidget.getCurrentUserId());
        } else {
            EcBillboardSlot.reportOldMessage(5, "billboard_delete_success", "", AbstractBillboardDisplayWidget.getCurrentUserId());
        }
    }
}
