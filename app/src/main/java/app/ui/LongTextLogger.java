/*
 * Thin wrappers that pass a message to ErrorReporter5.log under the fixed tag "LongTextHandler",
 * using level 3 for debug, 6 for error and 4 for info.
 */
package app.ui;

public final class LongTextLogger {
    public static final int DEFAULT_LEVEL = 0;

    public static void logDebug(String message) {
        ErrorReporter5.log(3, "LongTextHandler", message);
    }

    public static void logError(String message) {
        ErrorReporter5.log(6, "LongTextHandler", message);
    }

    public static void logInfo(String message) {
        ErrorReporter5.log(4, "LongTextHandler", message);
    }
}
