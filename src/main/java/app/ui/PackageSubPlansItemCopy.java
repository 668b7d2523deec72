/*
 * Item model whose getKey always returns the key "item_package_sub_plans".
 */
package app.ui;

public final class PackageSubPlansItemCopy extends ItemPackageSubscriptionBase {
    public final String key = "item_package_sub_plans";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
