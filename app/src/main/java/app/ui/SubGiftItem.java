/*
 * Fixed sub API privilege entry for subscription gifts, with id "item_privilege_sub_gift",
 * category "sub_gift" and order 100, the highest order among the sub items here.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubGiftItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    public final int order;
    public final String category;
    public final String itemId;

    /**
     * The final order field and the base no-op updateOrder keep this entry at 100.
     */
    public SubGiftItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_gift", 100, "sub_gift", data, null);
        this.order = 100;
        this.category = "sub_gift";
        this.itemId = "item_privilege_sub_gift";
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
