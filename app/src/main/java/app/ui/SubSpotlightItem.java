/*
 * Movable sub API privilege entry for spotlight, with id "item_privilege_spot_light" and category
 * "spotlight", starting at order 10.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubSpotlightItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    /**
     * This field is not final so updateOrder can rewrite it. getOrder reads this field, so a later
     * sort sees the new value.
     */
    public int order;
    public final String category;
    public final String itemId;

    public SubSpotlightItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_spot_light", 10, "spotlight", data, null);
        this.order = 10;
        this.category = "spotlight";
        this.itemId = "item_privilege_spot_light";
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }

    /**
     * Moves the entry from 10 to 40, the same order as the exclusive item.
     */
    @Override
    public final void updateOrder() {
        this.order = 40;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }
}
