/*
 * Sends the three link-phone popup events, each built from an account's parameter map.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PopupEventLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logShowWithEnterMethod(AceAccountInfo accountInfo, String enterMethod) {
        // Works on a copy, so the shared params keep trigger_method and gain no enter_method; only
        // the sent event swaps one for the other.
        HashMap params = new LinkedHashMap<>();
        params.putAll(accountInfo.params);
        params.remove("trigger_method");
        params.put("enter_method", enterMethod);

        // Unlike the other two events, this one uses the plain builder with its flag set to false.
        EventLogBuilder builder = EventFactory.createEventPlain("link_phone_popup_show");
        builder.putAllParams(params);
        builder.send();
    }

    public static void logShow(AceAccountInfo accountInfo) {
        EventLogBuilder builder = EventFactory.createEvent("livesdk_link_phone_popup_show");
        builder.putAllParams(accountInfo.params);
        builder.send();
    }

    public static void logClick(AceAccountInfo accountInfo) {
        EventLogBuilder builder = EventFactory.createEvent("livesdk_link_phone_popup_click");
        builder.putAllParams(accountInfo.params);
        builder.send();
    }
}
