/*
 * Sends one "pin_setup_page_click" analytics event with the entry point, the clicked button and
 * the page type, and adds the success flag and error code only when they are given.
 */
package app.ui;

public final class PinSetupClickTracker {
    public static final PinSetupClickTracker INSTANCE = new PinSetupClickTracker();

    public static void trackPinSetupClick(Integer is_successful, Integer error_code, String enter_from, String btn_click, String page_type) {
        EventParams eventParams = new EventParams();
        // EventParams.put takes the value first and the key second.
        eventParams.put(enter_from, "enter_from");
        eventParams.put(btn_click, "btn_click");
        eventParams.put(page_type, "page_type");
        if (is_successful != null) {
            // Integers go out as decimal strings, so 1 becomes "1"; a null leaves its key out
            // entirely.
            eventParams.put(String.valueOf(is_successful.intValue()), "is_successful");
        }
        if (error_code != null) {
            eventParams.put(String.valueOf(error_code.intValue()), "error_code");
        }
        EventLogger.trackEventAll("pin_setup_page_click", eventParams.params);
    }
}
