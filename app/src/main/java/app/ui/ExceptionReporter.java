package app.ui;

import android.util.Log;

/**
 * Reports a caught exception to the crash monitor, here the device log, with an optional tag.
 * The three-argument form is the defaults form of the Kotlin call: its mask says which arguments
 * take their defaults.
 */
public final class ExceptionReporter {
    public static void report(Throwable throwable) {
        report(throwable, null);
    }

    public static void report(Throwable throwable, String tag) {
        Log.w("ExceptionReporter", tag == null ? "caught" : tag, throwable);
    }

    public static void report(Throwable throwable, String tag, int defaultsMask) {
        report(throwable, (defaultsMask & 2) != 0 ? null : tag);
    }
}
