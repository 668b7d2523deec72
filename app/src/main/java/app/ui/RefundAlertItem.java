/*
 * List item model with a fixed refund-alert item key and no data; isSameContent always returns
 * false.
 */
package app.ui;

public final class RefundAlertItem implements BaseItemModel {
    public final String itemKey;

    public RefundAlertItem() {
        this.itemKey = "item_package_refund_alert";
    }

    @Override
    public final String getItemKey() {
        return itemKey;
    }

    @Override
    public final boolean isSameContent(BaseItemModel other) {
        return false;
    }
}
