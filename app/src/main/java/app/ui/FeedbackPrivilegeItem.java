/*
 * Describes the feedback privilege row for a subscription privilege detail response, passing its
 * id, order 110 and category to the superclass.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class FeedbackPrivilegeItem extends SubPrivilegeItem {
    public final String itemId = "item_privilege_feedback";
    public int priority = 110;
    public final String key = "feedback";

    public FeedbackPrivilegeItem(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_feedback", 110, "feedback", data, null);
    }

    @Override
    public final void updateOrder() {
        // Writes the same 110 the field starts with, so getOrder returns 110 whether or not this
        // is called.
        this.priority = 110;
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
