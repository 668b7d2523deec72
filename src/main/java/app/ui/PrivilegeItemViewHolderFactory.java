/*
 * Item binder pairing layout id dzh with PgcPinnedPostViewHolder; createHolder builds a new holder
 * for each view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemViewHolderFactory extends ItemBinderBase {
    @Override
    public final ItemViewHolder createHolder(View view) {
        return new PgcPinnedPostViewHolder(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dzh;
    }
}
