/*
 * Item model whose getKey always returns the fixed key "item_package_sub_plans_selection_tab".
 */
package app.ui;

public final class PackageSubPlansSelectionTabItem extends ItemPackageSubscriptionBase {
    public final String key = "item_package_sub_plans_selection_tab";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
