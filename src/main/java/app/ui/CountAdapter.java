/*
 * Item delegate that names layout gb3 as its row layout and wraps each item view it gets in a
 * CountViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountAdapter extends ItemDelegate2 {
    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new CountViewHolder(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gb3;
    }
}
