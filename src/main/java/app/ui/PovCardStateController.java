/*
 * Contract for a POV card state holder: it reports readiness and accepts feed updates with cache
 * and one-shot flags, and status updates.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public interface PovCardStateController {
    boolean isReady();

    void updateFeed(SearchMixFeed mixFeed, Top1SummaryEditor top1SummaryEditor, boolean isHitCache, boolean isOneShot);

    void updateState(OnlineRequestStatus status, Top1SummaryEditor top1SummaryEditor);
}
