/*
 * Treats a feed entry as an online POV card only if it has a summary or multi-summary card and
 * isOnlinePovCard holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class PovCardChecks {
    public static boolean isPovCard(SearchMixFeed feed) {
        boolean hasSummary = feed.getTop1SummaryCard() != null || feed.getTop1MultiSummary() != null;
        if (!hasSummary) {
            return false;
        }
        return feed.isOnlinePovCard();
    }
}
