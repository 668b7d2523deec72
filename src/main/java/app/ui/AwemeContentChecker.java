/*
 * Decides whether an Aweme has content to show: null is rejected, then it needs a video, a
 * publishing story or a pass from AwemeVisibilityCheck, plus an author or a true checkFlag(3,
 * aweme).
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeContentChecker {
    public static final int defaultFlags = 0;

    public static boolean hasPlayableContent(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (aweme.getVideo() != null || AwemeTypeChecker2.isStoryPublishing(aweme) || AwemeVisibilityCheck.check(aweme)) {
            return aweme.getAuthor() != null || AdFeatureChecker2.checkFlag(3, aweme);
        }
        return false;
    }
}
