/*
 * Item model whose getKey always returns the key "item_package_perk_info".
 */
package app.ui;

public final class PackagePerkInfoItem extends ItemPackageSubscriptionBase {
    public final String key = "item_package_perk_info";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
