/*
 * Describes the subscription banner row for a PGC privilege detail response, with a fixed order of
 * -10, the smallest order among the privilege items declared alongside it.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcSubBannerItem extends PgcPrivilegeItem2 {
    public final String itemId = "item_privilege_sub_banner";
    public final int priority = -10;
    public final String key = "sub_banner";
    /**
     * Set from the constructor argument; it is not among the values passed to the superclass
     * constructor.
     */
    public final String extraInfo;

    public PgcSubBannerItem(PGCGetSubPrivilegeDetailResponse.Data data, String extraInfo) {
        super("item_privilege_sub_banner", -10, "sub_banner", data, null);
        this.extraInfo = extraInfo;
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
