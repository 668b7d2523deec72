/*
 * Fixed sub API privilege entry for subscriber-exclusive content, with id
 * "item_privilege_sub_exclusive", category "limited_content" and order 40.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubExclusiveItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    public final int order;
    public final String category;
    public final String itemId;

    /**
     * Order stays at 40 because the field is final. A moved spotlight item also takes 40.
     */
    public SubExclusiveItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_exclusive", 40, "limited_content", data, null);
        this.order = 40;
        this.category = "limited_content";
        this.itemId = "item_privilege_sub_exclusive";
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
