/*
 * Row delegate that inflates the gat layout and wraps it in a PlaceholderViewHolderB, whose bind
 * does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderItemDelegateB extends ItemDelegate2 {
    @Override public final int getLayoutId() {
        return R.layout.gat;
    }

    @Override public final ItemViewHolder19 createHolder(View view) {
        return new PlaceholderViewHolderB(view);
    }
}
