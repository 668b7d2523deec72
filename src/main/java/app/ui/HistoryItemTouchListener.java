/*
 * Dims the ymb text of the given root view to 0.2 alpha when highlight turns on and restores it to
 * 1.0 when it turns off; HistoryItemViewHolder2 installs it as that view's touch listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class HistoryItemTouchListener extends HighlightBase {

    public final View rootView;

    public HistoryItemTouchListener(Context context, View rootView) {
        super(context);
        this.rootView = rootView;
    }

    @Override
    public final void onHighlightChanged(final boolean highLight) {
        if (highLight) {
            ViewUtils5.setTextAlpha(
                    rootView.findViewById(R.id.ymb), 0.2F);
        } else {
            ViewUtils5.setTextAlpha(
                    rootView.findViewById(R.id.ymb), 1.0F);

        }
    }

}
