/*
 * Describes the Discord privilege row for a subscription privilege detail response, with a fixed
 * order of 60 that no method here changes; the getters return the same id, order and category
 * passed to the superclass.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class DiscordPrivilegeItem extends SubPrivilegeItem {
    public static final int DEFAULT = 0;
    public final String itemId = "item_privilege_sub_discord";
    public final int priority = 60;
    public final String key = "discord";

    public DiscordPrivilegeItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_sub_discord", 60, "discord", data, null);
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
