/*
 * Footer view holder that shows either loading dots or a retry text depending on the bound item's
 * position field. It sets a click listener on the retry layout on every bind.
 */
package app.ui;

import app.callbacks.ViewClickListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LoadMoreViewHolder4 extends BaseViewHolder15<ViewItem2> {

    public final DraftSelectionHandler listener;
    public final LoadingDotsView loadingView;
    public final TextView retryText;
    public final RelativeLayout retryLayout;

    public LoadMoreViewHolder4(View view, DraftSelectionHandler navigationHandler) {
        super(view);
        listener = navigationHandler;
        loadingView = itemView.findViewById(R.id.ven);
        retryText = itemView.findViewById(R.id.z41);
        retryLayout = itemView.findViewById(R.id.t00);
    }

    @Override
    public final void bind(ViewItem2 item, int pos) {
        // The cast is unchecked, so binding an item that is not a DraftPositionItem throws
        // ClassCastException.
        DraftPositionItem markerItem = (DraftPositionItem) item;
        int state = markerItem.position;
        // 0 shows and animates the dots with the text hidden; 1 stops and hides the dots and shows
        // the text; any other value leaves both views as they were.
        if (state == 0) {
            ViewUtils5.setTextViewVisibility(retryText, View.GONE);
            ViewUtils5.setVisibility(loadingView, View.VISIBLE);
            loadingView.startAnimation();
        } else if (state == 1) {
            ViewUtils5.setVisibility(loadingView, View.GONE);
            loadingView.stopAnimation();
            ViewUtils5.setTextViewVisibility(retryText, View.VISIBLE);
        }
        ViewUtils5.setClickListener(retryLayout, new ViewClickListener(this, 186));
    }
}
