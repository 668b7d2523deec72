package app.ui;

import android.util.Log;

import java.util.Map;

/** Reports a shop page's error: its code, the failure if any and extra values, to the log. */
public final class ErrorReporter12 {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter12() {
    }

    public static void report(ErrorCode12 code, Throwable error, Map<String, ?> extra) {
        Log.e(TAG, code.name() + (extra != null ? " " + extra : ""), error);
    }
}
