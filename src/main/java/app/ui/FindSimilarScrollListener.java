/*
 * Scroll callback for a find-similar details item. Starting a scroll shows the swipe tip, and
 * releasing past the threshold launches FindSimilarSwipeForMoreAction on the main dispatcher with
 * the item's feed and the assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.info.FindSimilarDetailsInfoSuccessAssem;

public final class FindSimilarScrollListener implements ScrollCallback {
    public final FindSimilarDetailsInfoSuccessAssem assem;
    public final SearchMixFeedItem holder;

    public FindSimilarScrollListener(SearchMixFeedItem holder, FindSimilarDetailsInfoSuccessAssem assem) {
        this.holder = holder;
        this.assem = assem;
    }

    @Override
    public final void onScrollStart() {
        VisualSearchTipHelper.showSwipeTip();
    }

    @Override
    public final void onScrollThresholdActionUp() {
        SearchMixFeedBase feedBase = this.holder.feedBase;
        // A feed that is not a SmartSearchMixFeed becomes null; the action treats null as not
        // loading and still issues its requests.
        SmartSearchMixFeed feed = (SmartSearchMixFeed) (feedBase instanceof SmartSearchMixFeed ? feedBase : null);
        MainDispatcher dispatcher = DispatcherProvider.main;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new FindSimilarSwipeForMoreAction(feed, this.assem, null), 3);
    }
}
