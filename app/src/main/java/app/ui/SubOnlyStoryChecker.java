/*
 * Returns true only when the params hold a non-null aweme whose getIsTikTokStory and
 * isSubOnlyVideo both return true. A null aweme makes both flags false, so the result is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SubOnlyStoryChecker {

    public static boolean check(VideoItemParams videoItemParams) {
        Aweme currentAweme = videoItemParams.getAweme();
        boolean isStory = currentAweme != null && currentAweme.getIsTikTokStory();
        Aweme currentAweme2 = videoItemParams.getAweme();
        boolean isSubOnly = currentAweme2 != null && currentAweme2.isSubOnlyVideo();
        if (isStory && isSubOnly) {
            return true;
        }
        return false;
    }
}
