package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Which posts of the feed are stories. */
public final class StoryFeedHelper {
    private StoryFeedHelper() {
    }

    /** Whether aweme is a story post. */
    public static boolean isStoryAweme(Aweme aweme) {
        return aweme != null && aweme.getIsTikTokStory();
    }
}
