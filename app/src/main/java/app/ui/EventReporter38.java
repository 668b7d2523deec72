package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends an app event with its parameters to the event log; the page extra names the page that
 * the event came from.
 */
public final class EventReporter38 {
    public static final EventReporter38 INSTANCE = new EventReporter38();

    private EventReporter38() {
    }

    public static void report(String event, Map params, PageFinderExtData extData) {
        report(event, params == null ? new JSONObject() : new JSONObject(params), extData);
    }

    public static void report(String event, JSONObject params, PageFinderExtData extData) {
        AppLogNewUtils.onEventV3(event, params == null ? new JSONObject() : params);
    }
}
