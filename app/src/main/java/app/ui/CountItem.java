/*
 * List item model with a fixed item key and an int count; isSameContent always returns false, so
 * no two items compare as equal.
 */
package app.ui;

public final class CountItem implements BaseItemModel {
    public final String itemKey;
    public final int count;

    public CountItem(int count) {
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
