/*
 * Dims the znm text of the given root view to 0.2 alpha when highlight turns on and back to 1.0
 * when it turns off; HistoryTagViewHolder installs it as that view's touch listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class HistoryTagTouchListener extends HighlightBase {

    public final View rootView;

    public HistoryTagTouchListener(Context context, View rootView) {
        super(context);
        this.rootView = rootView;
    }

    @Override
    public final void onHighlightChanged(final boolean highLight) {
        if (highLight) {
            ViewUtils5.setTextAlpha(
                    rootView.findViewById(R.id.znm), 0.2F);
        } else {
            ViewUtils5.setTextAlpha(
                    rootView.findViewById(R.id.znm), 1.0F);

        }
    }

}
