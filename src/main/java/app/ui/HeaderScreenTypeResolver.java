/*
 * Maps game detail header info to a screen-type label based on its image type and how complete its
 * fields are.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameDetailHeaderCTA;
import com.bytedance.android.livesdk.game.model.GameDetailHeaderInfo;

public final class HeaderScreenTypeResolver {
    public static final String resolveScreenType(GameDetailHeaderInfo gameDetailHeaderInfo) {
        GameDetailHeaderCTA gameDetailHeaderCTA;
        int i = gameDetailHeaderInfo.headerImageType;
        if (i != 0) {
            // Type 2 gives immersive_full_screen, and other nonzero types give null. Type 1 gives
            // interactive_full_screen only if the id, image URL, theme color and title are all
            // non-empty, both activity times are positive, and any CTA present has a non-empty
            // link and text with a type of 1 or 0. Otherwise it gives immersive. A null CTA
            // passes.
            return i != 1 ? i != 2 ? null : "immersive_full_screen" : ((gameDetailHeaderInfo.headerId.length() == 0 || gameDetailHeaderInfo.headerImageUrl.length() == 0 || gameDetailHeaderInfo.headerImageThemeColor.length() == 0 || gameDetailHeaderInfo.activityTitle.length() == 0 || gameDetailHeaderInfo.activityStartTime <= 0 || gameDetailHeaderInfo.activityEndTime <= 0) || ((gameDetailHeaderCTA = gameDetailHeaderInfo.gameDetailHeaderCta) != null && (gameDetailHeaderCTA.jumpLink.length() == 0 || gameDetailHeaderCTA.headerCtaText.length() == 0 || ArrayHelper.indexOf(gameDetailHeaderCTA.headerCtaType, new Integer[]{1, 0}) < 0))) ? "immersive_full_screen" : "interactive_full_screen";
        }
        // Type 0 maps to full_screen.
        return "full_screen";
    }
}
