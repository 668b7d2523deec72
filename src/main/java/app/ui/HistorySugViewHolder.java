/*
 * Row holder for a search-history suggestion. It builds the ordered tracking map for that row from
 * the bound sugEntity and from positionHandler's index lookup.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugExtra;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HistorySugViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    /**
     * Given at construction and not changed afterwards.
     */
    public final SugItemActionListener listener;
    /**
     * Set by the binder, and when it is null the reported rank is -1.
     */
    public SugPositionHandler positionHandler;
    public LiveSearchSugEntity sugEntity;

    static {
        VIEW_TYPE = 0;
    }

    public HistorySugViewHolder(View itemView, SugItemActionListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Missing entity fields become empty strings, with one exception at the end.
     */
    public final Map<String, String> buildReportParams() {
        // LinkedHashMap keeps keys in insertion order, so reports list them in the order put here.
        HashMap<String, String> params = new LinkedHashMap<>();
        String value;
        params.put("enter_from_merge", ReportParams.getEnterFrom());
        params.put("enter_method", ReportParams.getEnterMethod());
        params.put("action_type", "click");
        LiveSearchSugEntity entity = sugEntity;
        if (entity != null) {
            value = entity.rawQuery;
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }

        params.put("raw_query", value);
        entity = sugEntity;
        if (entity != null) {
            value = entity.content;
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }

        params.put("words_content", value);
        params.put("words_type", "history");
        entity = sugEntity;
        LiveSearchSugExtra extra;
        if (entity != null && (extra = entity.extra) != null) {
            value = extra.recallReason;
        } else {
            value = null;
        }

        if (value == null) {
            value = "";
        }

        params.put("recall_source", value);
        SugPositionHandler handler = positionHandler;
        int rankIndex;
        if (handler != null) {
            rankIndex = handler.indexOfEntity(sugEntity);
        } else {
            rankIndex = -1;
        }

        // Example: the third item in the adapter's list gives "2".
        params.put("rank_index", String.valueOf(rankIndex));
        entity = sugEntity;
        if (entity != null) {
            value = entity.imprId;
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }

        params.put("impr_id", value);
        entity = sugEntity;
        // A missing session id becomes the text "null" through String.valueOf, not an empty
        // string.
        params.put("new_sug_session_id", String.valueOf(entity != null ? entity.sessionId : null));
        return params;
    }
}
