/*
 * Maps an AigcActionType to the name string of its click event, giving an empty string for any
 * type outside the four handled cases.
 */
package app.ui;

public final class AigcActionEventNames {

    public static String getEventName(AigcActionType actionType) {
        // A null actionType throws NullPointerException at this switch.
        switch (actionType) {
            case REGENERATE:
                return "click_re_generate";
            case MODIFY:
                return "click_modify";
            case GENERATE_VIDEO:
                return "click_generate_video";
            case REPORT:
                return "click_report";
            default:
                return "";
        }
    }
}
