/*
 * Forwards debug, info, warn and error messages to ToolsLog under EditorLogTag.TAG, but only while
 * config.isEnabled() returns false; while it returns true, every message is dropped.
 */
package app.ui;

public final class GatedLogger implements Logger4 {

    public final LogConfig5 config;

    public GatedLogger(final LogConfig5 config) {
        this.config = config;
    }

    @Override
    public void debug(String message) {
        // The flag is read on every call, so a config change applies from the next message.
        if (!config.isEnabled()) {
            ToolsLog.debug(EditorLogTag.TAG, message);
        }
    }

    @Override
    public void info(String message) {
        if (!config.isEnabled()) {
            ToolsLog.info(EditorLogTag.TAG, message);
        }
    }

    @Override
    public void warn(String message) {
        if (!config.isEnabled()) {
            ToolsLog.warn(EditorLogTag.TAG, message);
        }
    }

    @Override
    public void error(String message) {
        if (!config.isEnabled()) {
            ToolsLog.error(EditorLogTag.TAG, message);
        }
    }
}
