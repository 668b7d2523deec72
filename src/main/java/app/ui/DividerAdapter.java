/*
 * Item delegate that names layout gat as its row layout and wraps each item view it gets in a
 * DividerViewHolder5.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerAdapter extends ItemDelegate2 {
    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new DividerViewHolder5(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gat;
    }
}
