/*
 * Decides whether an Aweme counts as recent. A publishing story whose schedule has not failed
 * counts, and so does a local unpublished item; any other Aweme counts only when it was created
 * within a time window.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

public final class AwemeRecencyChecker {
    public static final int ZERO = 0;

    public static boolean isRecentAweme(Aweme aweme, Integer num) {
        if (StoryFeedHelper.isStoryPublishing(aweme) && !StoryFeedHelper.isScheduleFailed(aweme)) {
            return true;
        }
        if (AwemeBizExtKt.isLocalUnpublishedAweme(aweme)) {
            return true;
        }
        // num is a number of days; without it the window is 48 hours
        int hours = num != null ? num.intValue() * 24 : 48;
        // getCreateTime is treated as seconds, hence the * 1000; for example, num 3 gives 72
        // hours, which is 259,200,000 ms.
        return System.currentTimeMillis() - aweme.getCreateTime() * 1000 < hours * 3600000L;
    }
}
