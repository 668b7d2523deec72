/*
 * List item model with a fixed refund-alert item key and no data; isSameContent always returns
 * false.
 */
package app.ui;

public final class RefundAlertItemAlt implements BaseItemModel {
    public final String itemKey;

    public RefundAlertItemAlt() {
        this.itemKey = "item_package_refund_alert";
    }

    @Override
    public final boolean isSameContent(BaseItemModel other) {
        return false;
    }

    @Override
    public final String getItemKey() {
        return itemKey;
    }
}
