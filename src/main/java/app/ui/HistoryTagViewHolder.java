/*
 * View holder for a history tag. At construction it creates its own SearchHistoryStore and routes
 * touches on the znm child through a HistoryTagTouchListener, whose action is an
 * ObjectActionListener bound to this holder with code 5.
 */
package app.ui;

import lambdas.ObjectActionListener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class HistoryTagViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    /**
     * searchPosition starts as null, whereas searchEntrance and blankPageId start empty.
     */
    public String searchPosition;
    public final ArrayList<SearchHistory> histories = new ArrayList<>();

    public String searchEntrance = "";
    public String blankPageId = "";
    public final SearchHistoryStore _uiState;

    public HistoryTagViewHolder(View itemView) {
        super(itemView);

        SearchHistoryStore stateFlow = HistoryFactory.createStore(null);
        _uiState = stateFlow;
        HighlightBase touchListener;
        View rootView = this.itemView;
        Context context = rootView.getContext();
        HistoryTagTouchListener temp = new HistoryTagTouchListener(context, rootView);
        touchListener = temp;
        HighlightBase highLightListener = touchListener;
        // The action is set before the listener is attached to znm, so no touch arrives without
        // one.
        highLightListener.actionListener = new ObjectActionListener(this, 5);
        rootView.findViewById(R.id.znm)
                .setOnTouchListener(highLightListener);
    }
}
