/*
 * Row delegate that inflates the gb4 layout and wraps it in a PeriodViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcProductItemDelegateC extends ItemDelegate2 {
    @Override public final int getLayoutId() {
        return R.layout.gb4;
    }

    @Override public final ItemViewHolder19 createHolder(View view) {
        return new PeriodViewHolder(view);
    }
}
