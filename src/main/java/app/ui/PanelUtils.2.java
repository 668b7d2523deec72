/*
 * Helpers for survey panels: scheduling a survey for a post, mapping card types to panel styles,
 * and handling a panel's dismissal. Photo and live surveys go through SurveyManager4's handler and
 * state, and every other survey type goes through WindowFocusState. dispatchSurveyAction follows
 * the same split. It records the first chosen option id, turns swipes and outside taps into a
 * cancel, passes the action on, optionally logs an event, and then clears that side's selection
 * state.
 */
package app.ui;

import Y.ARunnableS26S0110000_12;
import Y.ARunnableS42S0110000_30;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.Locale;

@Annotation2
public final class PanelUtils {
    public static final PanelUtils INSTANCE = new PanelUtils();

    /**
     * A null post does nothing. The boolean is handed unchanged to the posted runnable.
     */
    public static final void scheduleSurvey(Aweme aweme, boolean z) {
        if (aweme == null) {
            return;
        }
        SurveyType type = AwemeChecker3.getSurveyType(aweme);
        switch (type) {
            case PHOTO_TYPE:
            case LIVE_TYPE:
                // Photo and live posts are posted to SurveyManager4's handler, and all other
                // scenes to WindowFocusState's delay handler.
                ViewUtils2.postToHandler(SurveyManager4.bpeaHandler, new ARunnableS42S0110000_30(aweme, z, 3));
                break;
            default:
                ViewUtils2.postToHandler(WindowFocusState.delayHandler, new ARunnableS26S0110000_12(aweme, z, 1));
                break;
        }
    }

    /**
     * Compares the card type with each AwemeCardType value in turn. FORCE_VIDEO_NO_COVER and both
     * Lynx force-video types all map to the FORCE_VIDEO_NO_COVER style. Any value that matches
     * none of them falls to DEFAULT.
     */
    public static PanelType3 toPanelType(int cardType) {
        if (cardType == AwemeCardType.GREY_CARD.getType()) {
            return PanelType3.GREY_CARD;
        } else if (cardType == AwemeCardType.FORCE_VIDEO.getType()) {
            return PanelType3.FORCE_VIDEO;
        } else if (cardType == AwemeCardType.FORCE_VIDEO_NO_COVER.getType()) {
            return PanelType3.FORCE_VIDEO_NO_COVER;
        } else if (cardType == AwemeCardType.FORCE_VIDEO_LYNX.getType()) {
            return PanelType3.FORCE_VIDEO_NO_COVER;
        } else if (cardType == AwemeCardType.BACKGROUND.getType()) {
            return PanelType3.BACKGROUND;
        } else if (cardType == AwemeCardType.COMMON_FORCE_VIDEO_LYNX.getType()) {
            return PanelType3.FORCE_VIDEO_NO_COVER;
        } else {
            return PanelType3.DEFAULT;
        }
    }

    public static boolean isBackgroundStyle(PanelType3 panelType) {
        return panelType == PanelType3.BACKGROUND;
    }

    /**
     * Background also counts as a force-video style, so a background panel satisfies both this
     * check and isBackgroundStyle.
     */
    public static boolean isForceVideoStyle(PanelType3 s) {
        return s == PanelType3.FORCE_VIDEO_NO_COVER
            || s == PanelType3.FORCE_VIDEO
            || s == PanelType3.BACKGROUND;
    }

    /**
     * surveyType picks which state holder receives the result. reportEvent controls only the event
     * log, not whether the action is passed on.
     */
    public static final void dispatchSurveyAction(PanelDismissAction action, Aweme aweme, Option[] options, SurveyType surveyType, boolean reportEvent) {
        int actionType;
        switch (surveyType) {
            default:
                // Only the first option's id is recorded. A null or empty array leaves the
                // previous id in place, and that id is then used in the event log.
                if (options != null && options.length != 0) {
                    WindowFocusState.selectedOptionId = String.valueOf(options[0].getId());
                }
                // Swipes and taps outside the panel are handled as a cancel
                if (action.getType() != PanelDismissAction.SWIPE.getType()
                        && action.getType() != PanelDismissAction.CLICK_BLANK.getType()
                        && action.getType() != PanelDismissAction.CLICK_VIDEO.getType()) {
                    actionType = action.getType();
                }
                else {
                    actionType = PanelDismissAction.CANCEL.getType();
                }
                // A cancel on a background survey is dropped entirely, while a cancel on any other
                // survey is still dispatched.
                if (!SurveyManager4.isBackgroundSurvey(aweme) || actionType != PanelDismissAction.CANCEL.getType()) {
                    WindowFocusState.dispatchActionWithOptions(actionType, aweme, options);
                }
                if (reportEvent) {
                    // The event name is the enum constant's name in lower case, so CLICK_BLANK
                    // becomes "click_blank". It uses the original action even when that action was
                    // turned into a cancel above.
                    String eventName = action.name().toLowerCase(Locale.ENGLISH);
                    String selectedOptionId = WindowFocusState.selectedOptionId;
                    WindowFocusState.reportSurveyEvent(aweme, eventName, selectedOptionId);
                }
                // The popup flag and the selection are cleared after every dismissal, so the next
                // panel starts with no selection.
                WindowFocusState.popupShown = false;
                WindowFocusState.selectedOptions = null;
                break;
            case PHOTO_TYPE:
            case LIVE_TYPE:
                if (options != null && options.length != 0) {
                    SurveyManager4.selectedOptionId = String.valueOf(options[0].getId());
                }
                if (action.getType() != PanelDismissAction.SWIPE.getType()
                        && action.getType() != PanelDismissAction.CLICK_BLANK.getType()
                        && action.getType() != PanelDismissAction.CLICK_VIDEO.getType()) {
                    actionType = action.getType();
                }
                else {
                    actionType = PanelDismissAction.CANCEL.getType();
                }
                // Applies the same background rule as the feed branch, here by reading the card
                // type directly.
                if (AwemeUtils4.getCardType(aweme) != AwemeCardType.BACKGROUND.getType()
                    || actionType != PanelDismissAction.CANCEL.getType()) {
                    SurveyManager4.submitWithOptions(actionType, aweme, options);
                }
                if (reportEvent) {
                    SurveyManager4.logSurveyEvent(aweme, action.name().toLowerCase(Locale.ENGLISH), SurveyManager4.selectedOptionId);
                }
                // Clearing needsSubmit and the stored selection ends this round of photo or live
                // survey state.
                SurveyManager4.needsSubmit = false;
                SurveyManager4.selectedOptions = null;
                break;
        }
    }
}
