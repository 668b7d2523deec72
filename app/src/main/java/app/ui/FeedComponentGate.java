/*
 * Gates the feed missing-component optimization: the int setting read with key 31744 must equal 1,
 * and a non-null item must not be an ad, a referral fake item, a story, or of type 40.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

public final class FeedComponentGate {
    public static final int OFF = 0;

    public static boolean isOptimizable(Aweme aweme) {
        // A null item passes whenever the setting is 1.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_missing_component_optimization", true) == 1 && (aweme == null || (!aweme.isAd() && (aweme == null || !AwemeBizExtKt.isReferralFakeAweme(aweme)) && (aweme == null || (!aweme.getIsTikTokStory() && aweme.getAwemeType() != 40))));
    }
}
