/*
 * Base list model for PGC privilege page rows, holding an item id, an order, a category, the PGC
 * response data and an optional fragment. Subclasses return their own copies from the getters.
 * getItemKey goes through getItemId, so those overrides decide the key.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public class PgcPrivilegeItem2 implements BaseItemModel {
    public final String itemId;
    public final int order;
    public final String category;
    public final PGCGetSubPrivilegeDetailResponse.Data data;
    /**
     * This field is not final because every subclass passes null here, so it must be set after
     * construction. The key provider and the exposure action read it later, and each checks it for
     * null.
     */
    public SubscriptionPrivilegeDetailFragment fragment;

    public PgcPrivilegeItem2(String itemId, int order, String category, PGCGetSubPrivilegeDetailResponse.Data data,
            SubscriptionPrivilegeDetailFragment fragment) {
        this.itemId = itemId;
        this.order = order;
        this.category = category;
        this.data = data;
        this.fragment = fragment;
    }

    /**
     * Returns false for every argument, whatever the other item holds.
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
