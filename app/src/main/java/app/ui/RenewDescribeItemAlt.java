/*
 * List item model with a fixed renew-describe item key and an int count set at construction;
 * isSameContent always returns false.
 */
package app.ui;

public final class RenewDescribeItemAlt implements BaseItemModel {
    public final String itemKey;
    public final int count;

    public RenewDescribeItemAlt(int count) {
        this.itemKey = "item_package_renew_describe1";
        this.count = count;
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
