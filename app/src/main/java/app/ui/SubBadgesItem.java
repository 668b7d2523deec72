/*
 * Movable privilege entry for subscription badges, built from the sub API response data, with id
 * "item_privilege_sub_badges" and category "badge", starting at order 80.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubBadgesItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    /**
     * This field is not final so updateOrder can change it. getOrder reads this field, not the
     * base copy.
     */
    public int order;
    public final String category;
    public final String itemId;

    public SubBadgesItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_badges", 80, "badge", data, null);
        this.order = 80;
        this.category = "badge";
        this.itemId = "item_privilege_sub_badges";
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
     * Moves the entry from 80 to 20, the same order as the subscriber-only video item.
     */
    @Override
    public final void updateOrder() {
        this.order = 20;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }
}
