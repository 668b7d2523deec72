/*
 * Describes the community identity privilege row for a PGC privilege detail response, passing its
 * id, starting order 90 and category to the superclass and returning them from its own fields.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class CommunityIdentityPrivilegeItem extends PgcPrivilegeItem2 {
    public static final int DEFAULT = 0;
    public final String itemId = "item_list_privilege_community_identity";
    public int priority = 90;
    public final String key = "community_identity";

    public CommunityIdentityPrivilegeItem(PGCGetSubPrivilegeDetailResponse.Data data) {
        super("item_list_privilege_community_identity", 90, "community_identity", data, null);
    }

    @Override
    public final void updateOrder() {
        // Changes what getOrder returns from 90 to 25, and nothing in this class sets it back.
        this.priority = 25;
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
