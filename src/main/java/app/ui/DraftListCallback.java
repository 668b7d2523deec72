/*
 * Handles the reply to a draft list fetch for DraftListFragment, switching the fragment between
 * its list and its empty-state text. On failure it shows the empty text and logs the error, with
 * extra fields for a NetworkException. On success it keeps drafts that have a template name and a
 * zip URL, loads them into the fragment's adapter and scrolls to a position saved in Keva under a
 * key built from selectedDate.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.keva.Keva;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.editorpro.toolbanner.MAEDraftItemData;
import com.ss.android.ugc.aweme.editorpro.toolbanner.MAEDraftResponse;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class DraftListCallback implements ErrorCallback<MAEDraftResponse> {
    /**
     * Fragment whose views, adapter, selectedDate and Keva lazy value both callbacks read; the
     * views and the adapter may be null, so each use is guarded.
     */
    public final DraftListFragment fragment;

    public DraftListCallback(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(RequestOutcome<MAEDraftResponse> call, Throwable t) {
        RecyclerView recyclerView;
        TuxTextView emptyView;
        URL url;
        if (!(this.fragment.recyclerView == null || (recyclerView = this.fragment.recyclerView) == null)) {
            // 8 is View.GONE and 0 below is View.VISIBLE, so a failed fetch leaves only the empty
            // text on screen.
            ViewUtils2.setVisibility(recyclerView, 8);
        }
        if (!(this.fragment.emptyView == null || (emptyView = this.fragment.emptyView) == null)) {
            ViewUtils2.setTextVisibility(emptyView, 0);
        }
        // Network errors log the status code, the internal error code, the request URL (null when
        // there is no request info) and the request log, then return, so the generic message line
        // below is skipped for them.
        if (t instanceof NetworkException) {
            NetworkException networkException = (NetworkException) t;
            if (!(networkException == null)) {
                StringBuilder sb = StringBuilderUtils.newStringBuilder();
                sb.append("fetchDraftList onFailure: statusCode=");
                sb.append(networkException.getStatusCode());
                sb.append(", cronetInternalErrorCode=");
                sb.append(networkException.getCronetInternalErrorCode());
                sb.append(", url=");
                RequestInfo3 requestInfo = networkException.getRequestInfo();
                if (requestInfo != null) {
                    url = requestInfo.url;
                } else {
                    url = null;
                }
                sb.append(url);
                StringBuilderUtils.logAndGet(sb);
                StringBuilder logBuilder = StringBuilderUtils.newStringBuilder();
                logBuilder.append("fetchDraftList onFailure: requestLog=");
                logBuilder.append(networkException.getRequestLog());
                StringBuilderUtils.logAndGet(logBuilder);
                return;
            }
        }
        StringBuilder messageBuilder = StringBuilderUtils.newStringBuilder();
        messageBuilder.append("fetchDraftList onFailure: ");
        // getMessage may return null, and the builder then appends the text null.
        messageBuilder.append(t.getMessage());
        StringBuilderUtils.logAndGet(messageBuilder);
    }


    @Override
    public void onResponse(RequestOutcome<MAEDraftResponse> call, ApiResult<MAEDraftResponse> response) {
        TuxTextView emptyView;
        RecyclerView recyclerView;
        List<MAEDraftItemData> list;
        List<MAEDraftItemData> data;
        ArrayList<DraftItem3> items;
        Integer size;
        // The body and its data list may each be null; the log line writes null for the raw list
        // and for its size in that case.
        MAEDraftResponse body = response.body;
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("fetchDraftList onResponse: rawData=");
        if (body != null) {
            list = body.data;
        } else {
            list = null;
        }
        sb.append(list);
        sb.append(", size=");
        if (!(body == null || (data = body.data) == null)) {
            size = data.size();
        } else {
            size = null;
        }
        sb.append(size);
        StringBuilderUtils.logAndGet(sb);
        if (!(body == null || (data = body.data) == null)) {
            items = new ArrayList<>();
            // Drafts lacking templateName or zipUrl are dropped and a null index becomes an empty
            // string; three entries with one null zipUrl yield two items.
            for (MAEDraftItemData itemData : data) {
                String templateName = itemData.templateName;
                if (!(templateName == null)) {
                    String zipUrl = itemData.zipUrl;
                    if (!(zipUrl == null)) {
                        String index = itemData.index;
                        if (index == null) {
                            index = "";
                        }
                        items.add(new DraftItem3(templateName, zipUrl, index, itemData.videoType));
                    }
                }
            }
        } else {
            items = null;
        }
        // A null body, null data or a list whose entries were all filtered out fall back to the
        // empty state, and the saved position is not restored.
        if (items == null || items.isEmpty()) {
            if (!(this.fragment.recyclerView == null || (recyclerView = this.fragment.recyclerView) == null)) {
                ViewUtils2.setVisibility(recyclerView, 8);
            }
            if (!(this.fragment.emptyView == null || (emptyView = this.fragment.emptyView) == null)) {
                ViewUtils2.setTextVisibility(emptyView, 0);
                return;
            }
            return;
        }
        TuxTextView shownEmptyView = this.fragment.emptyView;
        if (shownEmptyView != null) {
            ViewUtils2.setTextVisibility(shownEmptyView, 8);
        }
        RecyclerView shownRecyclerView = this.fragment.recyclerView;
        if (shownRecyclerView != null) {
            ViewUtils2.setVisibility(shownRecyclerView, 0);
        }
        // The adapter's list is replaced whole rather than merged, then notifyDataSetChanged
        // redraws every row.
        DraftListAdapter2 adapter = this.fragment.adapter;
        if (!(adapter == null)) {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
        String selectedDate = this.fragment.selectedDate;
        if (selectedDate != null) {
            // Restore the last rendered position saved for this key
            StringBuilder keyBuilder = StringBuilderUtils.newStringBuilder();
            keyBuilder.append("mae_draft_render_index_");
            keyBuilder.append(selectedDate);
            String key = StringBuilderUtils.logAndGet(keyBuilder);
            // getInt yields -1 when nothing is saved for this date, and the bounds check rejects
            // it; a stored 5 with only 3 items is ignored too.
            int i = ((Keva) this.fragment.kevaLazy.getValue()).getInt(key, -1);
            if (i >= 0 && i < items.size()) {
                RecyclerView.LayoutManager layoutManager;
                RecyclerView listView = this.fragment.recyclerView;
                if (listView != null) {
                    layoutManager = listView.getLayoutManager();
                } else {
                    layoutManager = null;
                }
                // Only a LinearLayoutManager takes the scroll; offset 0 puts the saved item at the
                // start of the visible area.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        }
    }

}
