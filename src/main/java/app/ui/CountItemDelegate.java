/*
 * Row delegate that inflates the gb3 layout and wraps it in a CountViewHolder2, which shows the
 * item's count as text.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountItemDelegate extends ItemDelegate2 {
    @Override public final int getLayoutId() {
        return R.layout.gb3;
    }

    @Override public final ItemViewHolder19 createHolder(View view) {
        return new CountViewHolder2(view);
    }
}
