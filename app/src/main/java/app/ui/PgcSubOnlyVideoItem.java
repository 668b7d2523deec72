/*
 * Fixed PGC privilege entry for subscriber-only video, with id "item_privilege_sub_only_video",
 * category "sub_only_video" and order 20, built from the response data only.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcSubOnlyVideoItem extends PgcPrivilegeItem2 {
    public static final int DEFAULT_ORDER = 0;

    public final int order;
    public final String category;
    public final String itemId;

    /**
     * Order is final at 20 and updateOrder keeps the base no-op, so this entry's place does not
     * change.
     */
    public PgcSubOnlyVideoItem(PGCGetSubPrivilegeDetailResponse.Data data) {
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
