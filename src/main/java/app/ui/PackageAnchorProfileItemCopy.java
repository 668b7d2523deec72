/*
 * Item model whose getKey always returns the fixed key "item_package_anchor_profile".
 */
package app.ui;

public final class PackageAnchorProfileItemCopy extends ItemPackageSubscriptionBase {
    public final String key = "item_package_anchor_profile";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
