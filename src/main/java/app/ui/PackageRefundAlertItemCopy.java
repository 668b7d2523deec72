/*
 * Item model whose getKey always returns the fixed key "item_package_refund_alert".
 */
package app.ui;

public final class PackageRefundAlertItemCopy extends ItemPackageSubscriptionBase {
    public final String key = "item_package_refund_alert";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
