/*
 * Sends two analytics events through EventReporter.trackEventAll, each built from an
 * EventParamsBuilder's params map.
 */
package app.ui;

public final class PnsEventTracker {

    /**
     * The three strings go through putSanitized, and cadence is always included; putInt takes the
     * value before the key.
     */
    public static final void reportPopupButtonClick(int i, String popupName, String buttonName, String enterFrom) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("popup_name", popupName);
        paramsBuilder.putSanitized("button_name", buttonName);
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putInt(i, "cadence");
        EventReporter.trackEventAll("PrivacyDWL_popup_button_click", paramsBuilder.params);
    }

    /**
     * enter_from is fixed here, and cadence is added only when it is non-null, so a null cadence
     * leaves that key out.
     */
    public static final void reportContentShown(Integer cadence, String business, String style) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("business", business);
        paramsBuilder.putString("style", style);
        paramsBuilder.putString("enter_from", "dwl_sleephour_reminder");
        if (cadence != null) {
            paramsBuilder.putInt(cadence, "cadence");
        }
        EventReporter.trackEventAll("pns_content_shown", paramsBuilder.params);
    }
}
