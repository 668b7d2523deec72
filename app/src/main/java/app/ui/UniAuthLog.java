package app.ui;

import android.util.Log;

/**
 * The log of the account sign-in prompts (push, SMS, email): lines written to the device log.
 */
public final class UniAuthLog {
    private static final String TAG = "UniAuth";

    private UniAuthLog() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
