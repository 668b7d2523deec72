/*
 * List item model whose sub-plans key is set by a field initializer; isSameContent always returns
 * false.
 */
package app.ui;

public final class SubPlansItemAlt implements BaseItemModel {

    public final String itemKey = "item_package_sub_plans";

    @Override
    public final boolean isSameContent(BaseItemModel other) {
        return false;
    }

    @Override
    public final String getItemKey() {
        return itemKey;
    }
}
