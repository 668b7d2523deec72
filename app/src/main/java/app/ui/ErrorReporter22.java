package app.ui;

import android.util.Log;

/**
 * Reports a caught error or an error message that the app survives, so that it is seen without a
 * crash: here, on the device log.
 */
public final class ErrorReporter22 {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter22() {
    }

    public static void report(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void report(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void report(Throwable error, String message) {
        Log.e(TAG, String.valueOf(message), error);
    }

    public static void reportError(Throwable error, String message) {
        report(error, message);
    }

    public static void reportError(String message) {
        report(message);
    }

    public static void reportError(Throwable error) {
        report(error);
    }

    public static void reportMessage(CharSequence message) {
        report(String.valueOf(message));
    }

    public static void logError(Throwable error, String message) {
        report(error, message);
    }

    public static void logError(String message) {
        report(message);
    }

    public static void log(Throwable error) {
        report(error);
    }

    public static void log(String message) {
        report(message);
    }

    public static void reportWithMessage(Throwable error, String message) {
        report(error, message);
    }

    public static void logMessage(String message) {
        report(message);
    }

    public static void reportErrorCode(String code) {
        report("error code " + code);
    }

    public static void reportException(Throwable error, String message) {
        report(error, message);
    }

    public static void reportErrorV3(CharSequence message) {
        reportMessage(message);
    }
}
