/*
 * Fixed sub API privilege entry for subscriber-only video, with id
 * "item_privilege_sub_only_video", category "sub_only_video" and order 20.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubOnlyVideoItem extends SubPrivilegeItem {
    public static final int DEFAULT_ORDER = 0;

    public final int order;
    public final String category;
    public final String itemId;

    /**
     * Order is final at 20 and updateOrder keeps the base no-op. A moved badges item ties with it
     * at 20.
     */
    public SubOnlyVideoItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_only_video", 20, "sub_only_video", data, null);
        this.order = 20;
        this.category = "sub_only_video";
        this.itemId = "item_privilege_sub_only_video";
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
