/*
 * Creates one FeedScene2 logger tagged "M2InstallationPollingTool" when the class loads, and sends
 * debug messages through Logger23 with that same tag.
 */
package app.ui;

public final class M2InstallationLogger {
    public static final FeedScene2 logger;

    static {
        Object previous = M2InstallationLogger.logger;
        String tag = "M2InstallationPollingTool";
        logger = new FeedScene2(tag);
    }

    public static void log(String msg) {
        Logger23.debug(logger, "M2InstallationPollingTool", msg);
    }
}
