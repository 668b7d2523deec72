/*
 * Decides whether a mixed-feed item is a usable video: it must be non-null, have feed type 65280
 * and carry an Aweme, and an ad Aweme passes only while AdSettings.allowAd is true.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class MixFeedFilter {
    public static final boolean isValidAwemeFeed(SearchMixFeed searchMixFeed) {
        Aweme aweme;
        if (searchMixFeed == null) {
            return false;
        }
        if (searchMixFeed.getFeedType() != 65280 || (aweme = searchMixFeed.getAweme()) == null || (aweme.isAd() && !AdSettings.allowAd)) {
            return false;
        }
        return true;
    }
}
