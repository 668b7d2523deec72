/*
 * Picks a throwable out of log arguments and decides whether to format the message. Formatting
 * uses Locale.US through ApiProxy.format.
 */
package app.ui;

import java.util.Locale;

public final class ErrorLogger {
    public static void log(String message, Object... args) {
        Throwable throwable = ErrorLogger.extractThrowable(args);
        ErrorLogger.formatMessage(message, throwable, args);
    }

    public static String formatMessage(String pattern, Throwable throwable, Object... args) {
        boolean hasFormatArgs;
        // With no trailing throwable, any argument triggers formatting. With one, formatting needs
        // a second argument; for example, [ex] alone returns the pattern unchanged.
        if (throwable == null && args.length > 0) {
            hasFormatArgs = true;
        } else {
            hasFormatArgs = args.length > 1;
        }
        if (hasFormatArgs) {
            return ApiProxy.format(Locale.US, pattern, args);
        }
        return pattern;
    }

    public static Throwable extractThrowable(Object[] args) {
        // Only the last argument is checked, so a throwable in an earlier position is not found.
        if (args.length != 0) {
            Object last = args[args.length - 1];
            if (!(last instanceof Throwable)) {
                return null;
            }
            return (Throwable) last;
        } else {
            return null;
        }
    }
}
