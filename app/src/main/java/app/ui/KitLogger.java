/*
 * Declares callbacks for info, error and event messages; the event callback also takes a boolean
 * flag.
 */
package app.ui;

public interface KitLogger {
    void logInfo(String msg);

    void logError(String msg);

    void logEvent(String msg, boolean flag);
}
