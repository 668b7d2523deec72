/*
 * Sends analytics events to a native event sink, turning any JSON extra into a string first and
 * passing true as the array flag unless a caller picks otherwise.
 */
package app.applog;

import app.ui.ViewUtils5;

import com.ss.android.ttve.monitor.ApplogUtilsInvoker;

import org.json.JSONObject;

public class AppLogger {

    public static void logEvent(String event, String type, JSONObject extra) {
        logEventInternal(event, type, extra, true);
    }

    public static void logEventInternal(String event, String type, JSONObject extra, boolean useJSONArray) {
        // A null extra is sent as an empty string, so the native call never gets null for that
        // argument.
        ApplogUtilsInvoker.nativeOnEvent(event, extra != null ? ViewUtils5.stringify(extra) : "", type, useJSONArray);
    }
}
