/*
 * Item model whose getKey always returns the fixed key "item_package_renew_describe1".
 */
package app.ui;

public final class PackageRenewDescribe1Item extends ItemPackageSubscriptionBase {
    public final String key = "item_package_renew_describe1";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
