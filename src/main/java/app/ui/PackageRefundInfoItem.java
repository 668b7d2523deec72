/*
 * Item model whose getKey always returns the key "item_package_refund_info".
 */
package app.ui;

public final class PackageRefundInfoItem extends ItemPackageSubscriptionBase {
    public final String key = "item_package_refund_info";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
