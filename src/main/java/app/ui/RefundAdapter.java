/*
 * Item delegate that names layout gau as its row layout and wraps each item view it gets in a
 * RefundViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RefundAdapter extends ItemDelegate2 {
    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new RefundViewHolder(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gau;
    }
}
