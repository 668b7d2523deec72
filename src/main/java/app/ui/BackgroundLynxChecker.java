/*
 * Tells whether a feed item's survey card type equals the COMMON_BACKGROUND_LYNX scene type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class BackgroundLynxChecker {
    public static boolean isCommonBackgroundLynx(Aweme feedItem) {
        return SurveyManager3.getCardType(feedItem) == SurveyScene.COMMON_BACKGROUND_LYNX.getType();
    }

}
