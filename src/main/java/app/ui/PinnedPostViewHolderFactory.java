/*
 * Item binder that pairs the layout id from getLayoutId with a PinnedPostViewHolder, which
 * createHolder builds around the given view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PinnedPostViewHolderFactory extends ItemBinderBaseAlt {
    @Override
    public final ItemViewHolder19 createHolder(View view) {
        return new PinnedPostViewHolder(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hgv;
    }
}
