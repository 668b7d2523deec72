/*
 * Item model whose getKey always returns the fixed key
 * "item_package_renew_describe_eu_region_only".
 */
package app.ui;

public final class PackageRenewDescribeEuRegionOnlyItemCopy extends ItemPackageSubscriptionBase {
    public final String key = "item_package_renew_describe_eu_region_only";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
