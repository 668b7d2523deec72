/*
 * Task logger that forwards debug messages to the error level and i messages to info.
 */
package app.ui;

public final class LogAdapter2
implements TaskLogger {
    @Override
    public final void debug(String message) {
        ToolsLog.error(message);
    }

    @Override
    public final void i(String message) {
        ToolsLog.info(message);
    }
}
