/*
 * Describes the badge privilege row for a PGC privilege detail response, passing its id, starting
 * order 80 and category to the superclass and returning them from its own fields.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class BadgePrivilegeItem extends PgcPrivilegeItem2 {
    public static final int DEFAULT = 0;
    public final String itemId = "item_privilege_sub_badges";
    public int priority = 80;
    public final String key = "badge";

    public BadgePrivilegeItem(PGCGetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_badges", 80, "badge", data, null);
    }

    @Override
    public final void updateOrder() {
        // getOrder reads this field, so after this call the item reports 20 instead of 80.
        this.priority = 20;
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
