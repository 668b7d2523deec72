/*
 * Row delegate that inflates the gas layout and wraps it in an UpdateTipsViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcProductItemDelegateA extends ItemDelegate2 {
    @Override public final int getLayoutId() {
        return R.layout.gas;
    }

    @Override public final ItemViewHolder19 createHolder(View view) {
        return new UpdateTipsViewHolder(view);
    }
}
