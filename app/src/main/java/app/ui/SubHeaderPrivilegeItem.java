/*
 * Fixed sub API privilege entry for the header row, with id "item_privilege_header", category
 * "about_me" and order 0, the lowest order in this group, plus an extra string.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubHeaderPrivilegeItem extends SubPrivilegeItem {
    public final int order;
    public final String category;
    public final String itemId;
    public final String extra;

    /**
     * Copies the constants into its own fields, which the getters return. The base fields hold the
     * same values.
     */
    public SubHeaderPrivilegeItem(GetSubPrivilegeDetailResponse.Data data, String extra) {
        super("item_privilege_header", 0, "about_me", data, null);
        this.order = 0;
        this.category = "about_me";
        this.itemId = "item_privilege_header";
        this.extra = extra;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }
}
