/*
 * Error callback for the AI playbook list fetch: it switches the held fragment to its empty view
 * and logs the failure, all inside a begin/end trace span.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;

public final class AiPlaybookListErrorConsumer<T> implements Consumer2 {
    public final PlaybookAIListFragment fragment;

    public AiPlaybookListErrorConsumer(PlaybookAIListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("PlaybookAIListFragment@c3d0.reFreshAIPlaybookList$3");
        // The throwable is not inspected, so every kind of failure leads to the same empty view.
        this.fragment.showEmptyView();
        Logger26.error("PlaybookAIListFragment", "fetchAIPlaybookList failure");
        TraceLogger.end("PlaybookAIListFragment@c3d0.reFreshAIPlaybookList$3");
    }
}
