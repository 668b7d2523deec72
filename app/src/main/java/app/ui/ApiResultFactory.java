/*
 * Builds the standard API results. A success result carries the caller's data. Failure results go
 * through FailResultBuilder with a fixed code for each case: 600009 for invalid URL, 600005 for
 * network argument error, 10402 for native exception and 10403 for unknown error. The
 * native-exception and unknown-error messages include a short stack trace from stackTraceString.
 */
package app.ui;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResultFactory {

    public static ApiResponse3 invalidUrlResult(String apiName) throws JSONException {
        return FailResultBuilder.failResult(600009, apiName, ViewUtils5.format("invalid URL", Arrays.copyOf(new Object[0], 0))).toResultObject();
    }

    public static ApiResponse3 nativeExceptionResult(String apiName, Throwable throwable) throws JSONException {
        // Only frame 0 of the throwable, the frame where it was created, goes into the message.
        String stackTraceString = stackTraceString(0, 1, throwable);
        return FailResultBuilder.failResult(10402, apiName, "native exception " + throwable + " stack:" + stackTraceString).toResultObject();
    }

    public static ApiResponse3 successResult(String apiName, JSONObject extraData) throws JSONException {
        ApiResultBuilder apiResultBuilder = new ApiResultBuilder(apiName, "ok");
        apiResultBuilder.extra = extraData;
        return apiResultBuilder.toResultObject();
    }

    public static ApiResponse3 networkArgErrorResult(String apiName) throws JSONException {
        return FailResultBuilder.failResult(600005, apiName, "network argv error").toResultObject();
    }

    public static ApiResponse3 unknownErrorResult(String apiName) throws JSONException {
        // Frame 0 of the fresh Throwable is this method itself, so starting at 1 lists up to five
        // callers.
        return FailResultBuilder.failResult(10403, apiName, "unknown error on method " + apiName + " stack:" + stackTraceString(1, 5, new Throwable())).toResultObject();
    }

    // Joins up to count stack frames, starting at index start, with spaces.
    public static String stackTraceString(int start, int count, Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        StringBuilder builder = new StringBuilder();
        // end is clamped to the trace length. For example, start 1 and count 5 on a 3-frame trace
        // give end 3, so frames 1 and 2 are joined.
        int end = count + start;
        if (end > stackTrace.length) {
            end = stackTrace.length;
        }
        // When start is at or past end, as with an empty trace, the result is an empty string.
        if (start < end) {
            builder.append(stackTrace[start]);
            while (++start < end) {
                builder.append(" ");
                builder.append(stackTrace[start]);
            }
        }
        return builder.toString();
    }
}
