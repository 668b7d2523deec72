/*
 * Movable sub API privilege entry for the subscriber-only space, with id
 * "item_privilege_sub_only_space" and category "sub_only_space", starting at order 50.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubOnlySpaceItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    /**
     * This field is not final so updateOrder can lower it. getOrder reads this field rather than
     * the base copy.
     */
    public int order;
    public final String category;
    public final String itemId;

    public SubOnlySpaceItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_only_space", 50, "sub_only_space", data, null);
        this.order = 50;
        this.category = "sub_only_space";
        this.itemId = "item_privilege_sub_only_space";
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
     * Moves the entry from 50 to 30, the same order as customized perks.
     */
    @Override
    public final void updateOrder() {
        this.order = 30;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }
}
