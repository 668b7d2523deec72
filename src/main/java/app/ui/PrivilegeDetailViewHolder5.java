/*
 * View holder for a privilege detail row that binds the common item fields once and loads a fixed
 * image into giftSupportView.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeDetailViewHolder5 extends SubPrivilegeItemHolder {
    public final AvatarView6 giftSupportView;

    public PrivilegeDetailViewHolder5(View view) {
        super(view);
        this.giftSupportView = (AvatarView6) view.findViewById(R.id.ig7);
    }

    @Override
    public final void bind(PrivilegeItem aloe) {
        // The item must be a SubPrivilegeItem, or this cast throws.
        bindItemOnce((SubPrivilegeItem) aloe);
        ImageLoader9.load(this.giftSupportView, "tiktok_live_broadcast_demand_7", "ttlive_sub_privilege_detail_sub_gift_support_dark.webp");
    }
}
