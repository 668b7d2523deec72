/*
 * Fixed PGC privilege list entry for subscriber-exclusive content, with id
 * "item_privilege_sub_exclusive", category "limited_content" and order 40, built from the response
 * data alone.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcExclusiveItem extends PgcPrivilegeItem2 {
    public static final int DEFAULT_ORDER = 0;

    public final int order;
    public final String category;
    public final String itemId;

    /**
     * Order 40 is final and updateOrder is not overridden. A spotlight item moved by its
     * updateOrder also reaches 40 and ties with this entry.
     */
    public PgcExclusiveItem(PGCGetSubPrivilegeDetailResponse.Data data) {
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
