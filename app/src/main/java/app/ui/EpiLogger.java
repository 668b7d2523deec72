/*
 * Forwards info and error messages to Logger26 under one fixed tag; the flag constant is unused
 * here.
 */
package app.ui;

public final class EpiLogger {
    public static final int DEFAULT_FLAG = 0;

    public static void logInfo(String message) {
        Logger26.info("epi_logger", message);
    }

    public static void logError(String message) {
        Logger26.error("epi_logger", message);
    }
}
