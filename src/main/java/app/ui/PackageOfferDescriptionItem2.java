/*
 * Item model whose getKey always returns the fixed key "item_package_offer_description".
 */
package app.ui;

public final class PackageOfferDescriptionItem2 extends ItemPackageSubscriptionBase {
    public final String key = "item_package_offer_description";

    @Override // BaseItemModel
    public final String getKey() {
        return this.key;
    }
}
