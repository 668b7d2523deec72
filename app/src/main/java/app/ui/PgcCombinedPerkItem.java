/*
 * Wraps PGC privilege response data as a fixed list entry with id "item_privilege_combined_perk",
 * category "combined_perk" and order 1, and also keeps an extra string.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcCombinedPerkItem extends PgcPrivilegeItem2 {
    public final int order;
    public final String category;
    public final String itemId;
    public final String extra;

    /**
     * Sends the same constants to the base constructor and keeps copies in its own fields, which
     * the overridden getters return. The fragment starts as null.
     */
    public PgcCombinedPerkItem(PGCGetSubPrivilegeDetailResponse.Data data, String extra) {
        super("item_privilege_combined_perk", 1, "combined_perk", data, null);
        this.order = 1;
        this.category = "combined_perk";
        this.itemId = "item_privilege_combined_perk";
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
