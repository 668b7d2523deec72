/*
 * Logging helpers. logEvent turns alternating key and value arguments into a JSON object of
 * strings and passes it to ViewUtils2.logJson. logError joins its message parts and appends the
 * throwable's stack trace.
 */
package app.ui;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonLogUtils {
    static {
        new JsonLogUtilsHelper();
    }

    public static final int VERSION = 0;

    // Arguments are alternating keys and values.
    public static void logEvent(Object... args) {
        JSONObject json = new JSONObject();
        // An odd count would leave a key without a value, so it is rejected before anything is
        // put. Zero arguments pass and log an empty object.
        if (args.length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        int i = 0;
        while (i < args.length) {
            try {
                int valueIndex = i + 1;
                // Keys and values both go through String.valueOf, so null becomes the text "null",
                // and a repeated key overwrites the earlier value.
                json.put(String.valueOf(args[i]), String.valueOf(args[valueIndex]));
                i += 2;
            } catch (JSONException e) {
                ViewUtils2.logThrowable(e);
                // After a failed put the remaining pairs are dropped, but the pairs already added
                // are still logged below.
                break;
            }
        }
        ViewUtils2.logJson(json);
    }

    public static void logError(Throwable throwable, String... strArr) {
        StringBuilder sb = new StringBuilder(400);
        for (String str : strArr) {
            sb.append(str);
        }
        String string = sb.toString();
        if (string == null) {
            string = "";
        }
        StringBuilder sb2 = StringBuilderUtils.newStringBuilder();
        sb2.append(string);
        sb2.append("  ");
        sb2.append(Log.getStackTraceString(throwable));
        StringBuilderUtils.buildString(sb2);
    }
}
