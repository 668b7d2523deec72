/*
 * Item binder that supplies layout id hgx and builds a new PrivilegeCommunityBadgeViewHolder
 * around each view it is given.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeDetailViewHolderFactory extends ItemBinderBaseAlt {
    @Override
    public final ItemViewHolder createHolder(View view) {
        return new PrivilegeCommunityBadgeViewHolder(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hgx;
    }
}
