/*
 * Item delegate that names layout gb4 as its row layout and wraps each item view it gets in a
 * RenewalInfoViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RenewalInfoAdapter extends ItemDelegate2 {
    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new RenewalInfoViewHolder(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gb4;
    }
}
