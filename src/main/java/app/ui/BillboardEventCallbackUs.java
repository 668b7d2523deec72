/*
 * Reports the outcome of a billboard show or delete through ECBillboardWidget.reportOldMessage.
 * The show flag given at construction picks the event name, and the current user id comes from
 * BillboardWidgetBase.
 */
package app.ui;

public final class BillboardEventCallbackUs implements BannerDisplayCallback {

    public final ECBillboardWidget widget;
    public final boolean show;

    public BillboardEventCallbackUs(boolean show, ECBillboardWidget widget) {
        this.show = show;
        this.widget = widget;
    }

    @Override
    public void onFailure(String errorMsg) {
        // Show and delete failures both forward the caller's error text, while the success events
        // below send an empty message.
        if (this.show) {
            ECBillboardWidget.reportOldMessage(5, "billboard_show_fail", errorMsg, BillboardWidgetBase.getCurrentUserId());
        } else {
            ECBillboardWidget.reportOldMessage(5, "billboard_delete_fail", errorMsg, BillboardWidgetBase.getCurrentUserId());
        }
    }

    @Override
    public void onSuccess() {
        if (this.show) {
            ECBillboardWidget.reportOldMessage(5, "billboard_on_screen", "", BillboardWidgetBase.getCurrentUserId());
        } else {
            ECBillboardWidget.reportOldMessage(5, "billboard_delete_success", "", BillboardWidgetBase.getCurrentUserId());
        }
    }
}
