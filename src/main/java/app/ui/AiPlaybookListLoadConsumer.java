/*
 * Success callback for the AI playbook list fetch. When ResponseChecker accepts the response, it
 * reads the generated playbook summaries. It shows either the fragment's empty view or the list,
 * and in the list case it hides the status and empty views. It then replaces the adapter's items
 * with a copy of the list and redraws. A response that fails the check changes nothing on screen,
 * and the whole body runs inside a trace span.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;
import com.bytedance.android.live.liveinteract.multilive.model.AiPlaybookSummary;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookGetAIGenHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public final class AiPlaybookListLoadConsumer<T> implements Consumer2 {
    public final PlaybookAIListFragment fragment;

    public AiPlaybookListLoadConsumer(PlaybookAIListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PlaybookAIListFragment@c3d0.reFreshAIPlaybookList$2");
        ExtraBaseResponse result = (ExtraBaseResponse) o;
        if (ResponseChecker.isSuccess(result)) {
            // The cast assumes that a successful response carries a
            // PlaybookGetAIGenHistoryResponse.ResponseData payload.
            List<AiPlaybookSummary> list = ((PlaybookGetAIGenHistoryResponse.ResponseData) result.data).aiGenPlaybooks;
            if (list.isEmpty()) {
                this.fragment.showEmptyView();
            } else {
                // Show the list and hide the status and empty views
                PlaybookAIListFragment listFragment = this.fragment;
                Logger26.info("PlaybookAIListFragment", "showContentView");
                // Each of the three views is null-checked, so a view that is absent is skipped
                // instead of failing.
                StatusView statusView = listFragment.statusView;
                if (statusView != null) {
                    ViewVisibilityUtils.setVisible(statusView, false);
                }
                RecyclerView recyclerView = listFragment.recyclerView;
                if (recyclerView != null) {
                    ViewVisibilityUtils.setVisible(recyclerView, true);
                }
                View emptyView = listFragment.emptyView;
                if (emptyView != null) {
                    ViewVisibilityUtils.setVisible(emptyView, false);
                }
            }
            // This also runs for an empty list, so an empty result clears stale rows. Copying into
            // a new ArrayList keeps later changes to the response list out of the adapter.
            this.fragment.adapter.items = new ItemList(new ArrayList<>(list));
            this.fragment.adapter.notifyDataSetChanged();
        }
        TraceLogger.end("PlaybookAIListFragment@c3d0.reFreshAIPlaybookList$2");
    }
}
