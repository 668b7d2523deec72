/*
 * Row delegate that inflates the gb2 layout and wraps it in a PlaceholderViewHolderA, whose bind
 * does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderItemDelegateA extends ItemDelegate2 {
    @Override public final int getLayoutId() {
        return R.layout.gb2;
    }

    @Override public final ItemViewHolder19 createHolder(View view) {
        return new PlaceholderViewHolderA(view);
    }
}
