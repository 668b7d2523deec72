/*
 * List item model with a fixed refund-info item key and no data; isSameContent always returns
 * false.
 */
package app.ui;

public final class RefundInfoItem implements BaseItemModel {
    public final String itemKey;

    public RefundInfoItem() {
        this.itemKey = "item_package_refund_info";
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
