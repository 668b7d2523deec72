/*
 * Base list model for sub API privilege rows, holding an item id, an order, a category, the
 * response data and an optional fragment. Subclasses override the getters with their own fields.
 * getItemKey calls getItemId, so the subclass id becomes the key.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public class SubPrivilegeItem implements BaseItemModel {
    public final String itemId;
    public final int order;
    public final String category;
    public final GetSubPrivilegeDetailResponse.Data data;
    /**
     * This field is not final because every subclass constructor passes null, so it is assigned
     * later. The key provider and the exposure action read it and check it for null.
     */
    public SubscriptionPrivilegeDetailFragment fragment;

    public SubPrivilegeItem(String itemId, int order, String category, GetSubPrivilegeDetailResponse.Data data,
            SubscriptionPrivilegeDetailFragment fragment) {
        this.itemId = itemId;
        this.order = order;
        this.category = category;
        this.data = data;
        this.fragment = fragment;
    }

    /**
     * Returns false for every argument, regardless of the other item.
     */
    @Override
    public final boolean isSameContent(BaseItemModel other) {
        return false;
    }

    // Subclasses may move themselves to another position in the list.
    public void updateOrder() {}

    public String getCategory() {
        return this.category;
    }

    public int getOrder() {
        return this.order;
    }

    @Override
    public String getItemKey() {
        return getItemId();
    }

    public String getItemId() {
        return this.itemId;
    }
}
