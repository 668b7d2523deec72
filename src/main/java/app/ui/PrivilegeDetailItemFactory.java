/*
 * Item binder whose createHolder wraps a view in PrivilegeDetailViewHolder5, paired with the
 * layout id from getLayoutId.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeDetailItemFactory extends ItemBinderBaseAlt {
    @Override
    public final ItemViewHolder19 createHolder(View view) {
        return new PrivilegeDetailViewHolder5(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hgt;
    }
}
