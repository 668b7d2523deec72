/*
 * Item model whose getKey always returns the fixed key "item_package_renew_describe2".
 */
package app.ui;

public final class PackageRenewDescribe2ItemCopy extends ItemPackageSubscriptionBase {
    public final String key = "item_package_renew_describe2";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
