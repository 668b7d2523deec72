/*
 * Turns a type string into an OutreachType constant. Some names differ from their strings:
 * feed_fyp gives FYP, and special_shaped_card gives SPECIAL_CARD.
 */
package app.ui;

public final class OutreachTypeParser {
    public static final OutreachType parseOutreachType(String str) {
        // A null input skips the switch. Without this check, a switch on a null string would
        // throw.
        if (str != null) {
            // A switch on strings compares with equals, so matching is exact and case-sensitive.
            // For example, "Popup" does not match and the method returns null.
            switch (str) {
                case "feed_component":
                    return OutreachType.FEED_COMPONENT;
                case "special_shaped_card":
                    return OutreachType.SPECIAL_CARD;
                case "profile_banner":
                    return OutreachType.PROFILE_BANNER;
                case "tooltip":
                    return OutreachType.TOOLTIP;
                case "inbox_banner":
                    return OutreachType.INBOX_BANNER;
                case "feed_fyp":
                    return OutreachType.FYP;
                case "popup":
                    return OutreachType.POPUP;
                case "survey_card":
                    return OutreachType.SURVEY_CARD;
                case "feed_widget":
                    return OutreachType.FEED_WIDGET;
                case "in_app_push":
                    return OutreachType.IN_APP_PUSH;
                case "out_app_push":
                    return OutreachType.OUT_APP_PUSH;
            }
        }
        // Any string that matches none of the cases also ends here, so callers must handle a null
        // return.
        return null;
    }
}
