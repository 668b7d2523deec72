/*
 * Describes the multi-tier price info row for a PGC privilege detail response, with a fixed order
 * of 1 and category multi_tier that are passed to the superclass and returned by the getters.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcPriceInfoPrivilegeItem extends PgcPrivilegeItem2 {
    public final String itemId = "item_privilege_price_info";
    public final int priority = 1;
    public final String key = "multi_tier";
    /**
     * Final and fixed to true for every instance of this class.
     */
    public final boolean isMultiTier = true;

    public PgcPriceInfoPrivilegeItem(PGCGetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_price_info", 1, "multi_tier", data, null);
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
