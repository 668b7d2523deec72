/*
 * Holds a process-wide, insertion-ordered set of feed strings and a test for whether a mixed
 * search feed is a plain video.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExcludedAwemeIds {

    public static final Set<String> seenFeeds = new LinkedHashSet<>();

    public static Set getSeenFeeds() {
        return seenFeeds;
    }

    public static boolean isVideoFeed(SearchMixFeed feed) {
        int feedType = feed.feedType;
        // Only feed type 1 qualifies; a null Aweme counts as not photo mode, so such a feed still
        // returns true.
        if (feedType != 1) return false;
        boolean isPhotoMode = false;
        Aweme aweme = feed.getAweme();
        if (aweme != null) {
            isPhotoMode = AwemeExtKt.isPhotoMode(aweme);
        }
        return !isPhotoMode;
    }
}
