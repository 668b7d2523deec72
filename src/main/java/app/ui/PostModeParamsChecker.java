/*
 * Decides whether post detail params came from a card entrance (explore, school, nearby or search
 * tab). It returns false for feed gestures and buttons, and for null input.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

public final class PostModeParamsChecker {
    public static final boolean isPhotoModeEntrance(PostModeDetailParams postModeDetailParams) {
        PostModeEntranceMechanism postModeEntranceMechanism;
        // Null params and a null mechanism both count as not a photo-mode entrance.
        if (postModeDetailParams == null || (postModeEntranceMechanism = postModeDetailParams.postModeEntranceMechanism) == null) {
            return false;
        }
        switch (postModeEntranceMechanism) {
            case SEE_MORE_BTN:
            case RED_BUBBLE:
            case TAP_TEXT:
            case TAP_PHOTO:
            case SLIDE_LEFT:
            case PINCH:
            case SWIPE_LEFT_LAST_IMAGE:
            case CLICK_TITLE:
                return false;
            case EXPLORE_CARD:
            case SCHOOL_CARD:
            case NEARBY_CARD:
            case SEARCH_TAB_CARD:
            case SEARCH_TAB_CARD_GENERAL:
                return true;
            default:
                // Reached only for a constant that is not listed above, which throws instead of
                // quietly picking an answer.
                throw new NoWhenBranchException();
        }
    }
}
