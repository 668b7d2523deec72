/*
 * Decides whether a feed item may be shown. The item must have a video. An ad must pass the gate
 * that matches its kind. Some item types and story items are excluded.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedItemFilter {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isShowable(Aweme aweme) {
        // A null item counts as having no video and is rejected.
        if ((aweme != null ? aweme.getVideo() : null) == null) {
            return false;
        }
        if (aweme.isAd()) {
            if (AdUtils.isCommerceAd(aweme)) {
                // Commerce ads depend on AdFeatureGate, and all other ads depend on
                // CountLevelGate.
                if (!AdFeatureGate.isEnabled()) {
                    return false;
                }
            } else if (!CountLevelGate.isEnabled()) {
                return false;
            }
        }
        int awemeType = aweme.getAwemeType();
        return awemeType != 160 && awemeType != 150 && awemeType != 43 && !StoryFeedHelper.isStoryItem(aweme) && awemeType != 101;
    }

    public static boolean isShowableWithConfig(Aweme aweme) {
        AppConfigHolder5 configHolder = AppConfigHolder5.INSTANCE;
        if (configHolder.getSettings().getFeedConfig().getSkylightConfig().isEnabled()) {
            return isShowable(aweme);
        }
        // This point is reached only when skylight is off. The result is false exactly when the
        // layout type is 1; otherwise the shared rules in isShowable decide.
        if (!configHolder.getSettings().getFeedConfig().getSkylightConfig().isEnabled() && configHolder.getSettings().getLayoutConfig().getType() == 1) {
            return false;
        }
        return isShowable(aweme);
    }
}
