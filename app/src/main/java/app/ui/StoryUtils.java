/*
 * Null-safe story check: a null Aweme is never a story; otherwise getIsTikTokStory() or an Aweme
 * type of 40 makes it one.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class StoryUtils {

    public static final boolean isStory(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (aweme.getIsTikTokStory() || aweme.getAwemeType() == 40) {
            return true;
        }
        return false;
    }
}
