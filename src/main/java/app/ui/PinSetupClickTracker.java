package app.ui;

public final class PinSetupClickTracker {
    public static final PinSetupClickTracker INSTANCE = new PinSetupClickTracker();

    /**
     * The three strings are always added. is_successful and error_code are added as decimal
     * strings only when non-null, for example error_code 7 is sent as "7".
     */
    public static void trackPinSetupClick(Integer is_successful, Integer error_code, String enter_from, String btn_click, String page_type) {
        EventParams eventParams = new EventParams();
        eventParams.putString("enter_from", enter_from);
        eventParams.putString("btn_click", btn_click);
        eventParams.putString("page_type", page_type);
        if (is_successful != null) {
            eventParams.putStringValue("is_successful", String.valueOf(is_successful.intValue()));
        }
        if (error_code != null) {
            eventParams.putStringValue("error_code", String.valueOf(error_code.intValue()));
        }
        EventLogger.trackEventAll("pin_setup_page_click", eventParams.params);
    }
}
