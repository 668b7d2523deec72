/*
 * Describes the package description row for a subscription privilege detail response, with a fixed
 * order of 0 and category package_desc; the getters return the same values passed to the
 * superclass.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class PackageDescriptionItem extends SubPrivilegeItem {
    public final String itemId = "item_privilege_package_description";
    public final int priority = 0;
    public final String key = "package_desc";

    public PackageDescriptionItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_package_description", 0, "package_desc", data, null);
    }

    @Override
    public final String getCategory() {
        return this.key;
    }

    @Override
    public final int getOrder() {
        return this.priority;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }
}
