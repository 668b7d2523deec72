/*
 * Returns one FeedBannerAwemeHelper per key from a shared HashMap, creating and storing a helper
 * the first time a key is requested.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.referral.FeedBannerAwemeHelper;

import java.util.HashMap;

public final class FeedBannerHelperCache {
    public static FeedBannerAwemeHelper getFeedBannerHelper(String str) {
        // Null is mapped to the empty key, so null and "" share one cached helper.
        if (str == null) {
            str = "";
        }
        HashMap value = FeedBannerAwemeHelper.helperCache.getValue();
        FeedBannerAwemeHelper feedBannerAwemeHelper = (FeedBannerAwemeHelper) value.get(str);
        if (feedBannerAwemeHelper != null) {
            return feedBannerAwemeHelper;
        }
        feedBannerAwemeHelper = new FeedBannerAwemeHelper(str);
        value.put(str, feedBannerAwemeHelper);
        return feedBannerAwemeHelper;
    }
}
