/*
 * Row delegate that inflates the gau layout and wraps it in a SubscriberCountViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcProductItemDelegateB extends ItemDelegate2 {
    @Override public final int getLayoutId() {
        return R.layout.gau;
    }

    @Override public final ItemViewHolder19 createHolder(View view) {
        return new SubscriberCountViewHolder(view);
    }
}
