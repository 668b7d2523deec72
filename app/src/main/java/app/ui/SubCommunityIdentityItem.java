/*
 * Movable privilege entry for community identity, with id "item_list_privilege_community_identity"
 * and category "community_identity", starting at order 90.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubCommunityIdentityItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    /**
     * This field is not final so updateOrder can change it. getOrder returns this field rather
     * than the base copy.
     */
    public int order;
    public final String category;
    public final String itemId;

    public SubCommunityIdentityItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_list_privilege_community_identity", 90, "community_identity", data, null);
        this.order = 90;
        this.category = "community_identity";
        this.itemId = "item_list_privilege_community_identity";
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
     * Moves the entry from 90 to 25, which places it between the order-20 and order-30 items of
     * this group.
     */
    @Override
    public final void updateOrder() {
        this.order = 25;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }
}
