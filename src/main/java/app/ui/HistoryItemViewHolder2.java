/*
 * View holder for a history item. At construction it creates its own SearchHistoryStore and routes
 * touches on the ymb child through a HistoryItemTouchListener, whose action is an
 * ObjectActionListener bound to this holder with code 4.
 */
package app.ui;

import lambdas.ObjectActionListener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class HistoryItemViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * searchEntrance starts as null, whereas the two fields below start empty.
     */
    public String searchEntrance;
    public String blankPageId = "";
    public String searchPosition = "";

    public static final int DEFAULT_INDEX = 0;

    public final SearchHistoryStore stateFlow;
    public final ArrayList<SearchHistory> histories = new ArrayList<>();

    public HistoryItemViewHolder2(View itemView) {
        super(itemView);

        stateFlow = HistoryFactory.createStore(null);
        HighlightBase touchListener;
        View rootView = this.itemView;
        Context context = rootView.getContext();
        HistoryItemTouchListener temp = new HistoryItemTouchListener(context, rootView);
        touchListener = temp;
        HighlightBase highLightListener = touchListener;
        // The action is assigned before the listener is attached to ymb, so no touch can reach it
        // without an action set.
        highLightListener.actionListener = new ObjectActionListener(this, 4);
        rootView.findViewById(R.id.ymb)
                .setOnTouchListener(highLightListener);
    }
}
