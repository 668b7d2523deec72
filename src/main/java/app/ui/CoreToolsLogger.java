/*
 * Shared singleton ToolsLogger that forwards debug, info, warn and error messages to ToolsLog, all
 * under the CORE_TOOLS tag.
 */
package app.ui;

public final class CoreToolsLogger implements ToolsLogger {
    public static final CoreToolsLogger INSTANCE = new CoreToolsLogger();

    @Override
    public final void d(String message) {
        ToolsLog.debug(LogTags.CORE_TOOLS, message);
    }

    @Override
    public final void error(String message) {
        ToolsLog.error(LogTags.CORE_TOOLS, message);
    }

    @Override
    public final void i(String message) {
        ToolsLog.info(LogTags.CORE_TOOLS, message);
    }

    @Override
    public final void w(String message) {
        ToolsLog.warn(LogTags.CORE_TOOLS, message);
    }

    @Override
    public final void error(Throwable e) {
        // The Throwable overload logs a fixed message text and hands the throwable to ToolsLog as
        // a separate argument.
        ToolsLog.error(LogTags.CORE_TOOLS, "CoreToolsLogger Exception", e);
    }
}
