/*
 * Logs responses and clicks on the private account pop-up. logPopupClick turns two nullable
 * permission codes into readable status strings before sending the event. Unmatched or null codes
 * are sent as "unknown", so every event carries both keys.
 */
package app.ui;

public final class PrivateAccountPopupLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logPopupResponse(String str) {
        PaasEventTrackProxy.INSTANCE.onEventV3("response_private_account_pop_up", new EventParams21().putString("enter_from", "privacy_and_safety_settings").putString("action", str).map);
    }

    public static void logPopupClick(Integer num, Integer num2, String str, String str2) {
        String str3;
        // The download code maps 0 to "on" and 3 to "off". Any other code or null, such as 1,
        // gives "unknown".
        if (num != null) {
            if (num.intValue() == 0) {
                str3 = "on";
            } else if (num.intValue() == 3) {
                str3 = "off";
            } else {
                str3 = "unknown";
            }
        } else {
            str3 = "unknown";
        }
        EventParams21 putString = new EventParams21().putString("action", str).putString("style", str2).putString("download_permission", str3);
        String str4 = "unknown";
        // The reuse code maps 1 to "everyone", 4 to "friends" and 5 to "no one", written with a
        // space. Null or other codes keep the "unknown" default.
        if (num2 != null) {
            if (num2.intValue() == 1) {
                str4 = "everyone";
            } else if (num2.intValue() == 4) {
                str4 = "friends";
            } else if (num2.intValue() == 5) {
                str4 = "no one";
            }
        }
        putString.putString("reuse_permission", str4);
        PaasEventTrackProxy.INSTANCE.onEventV3("private_account_pop_up_page_click", putString.map);
    }
}
