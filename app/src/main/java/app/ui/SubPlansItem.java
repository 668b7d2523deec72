/*
 * List item model with a fixed sub-plans item key and no data; isSameContent always returns false.
 */
package app.ui;

public final class SubPlansItem implements BaseItemModel {
    public final String itemKey;

    public SubPlansItem() {
        this.itemKey = "item_package_sub_plans";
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
