/*
 * Describes the emotes privilege row for a PGC privilege detail response, passing its id, starting
 * order 70 and category to the superclass.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcEmotesPrivilegeItem extends PgcPrivilegeItem2 {
    public final String itemId = "item_privilege_sub_emotes";
    public int priority = 70;
    public final String key = "emotes";

    public PgcEmotesPrivilegeItem(PGCGetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_emotes", 70, "emotes", data, null);
    }

    @Override
    public final void updateOrder() {
        // getOrder reads this field, so the reported order drops from 70 to 10 once this runs.
        this.priority = 10;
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
