/*
 * Returns the Logger23 value held by LoggerProvider.logger on each call.
 */
package app.ui;

public final class PopupLoggerHolder {

    public static Logger23 getLogger() {
        return LoggerProvider.logger.getValue();
    }
}
