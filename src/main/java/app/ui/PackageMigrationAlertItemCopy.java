/*
 * Item model whose getKey always returns the fixed key "item_package_migration_alert".
 */
package app.ui;

public final class PackageMigrationAlertItemCopy extends ItemPackageSubscriptionBase {
    public final String key = "item_package_migration_alert";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
