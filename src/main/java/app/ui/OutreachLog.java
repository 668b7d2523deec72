/*
 * Wraps one OutreachLogger2 with debug, info, warn and error methods, each of which reads the
 * config before logging.
 */
package app.ui;

/**
 * Logs with the tag "Outreach"; every call is skipped when disableOutreachLog is set.
 */
public final class OutreachLog {

    public static final OutreachLogger2 logger = new OutreachLogger2("Outreach");

    public static void debug(String message) {
        // The flag is read from getConfig() on every call rather than cached.
        if (OptimizeConfigHolder3.getConfig().disableOutreachLog) {
            return;
        }
        // debug goes through the static Logger23.debug with the logger passed in, unlike the
        // instance calls used for the other levels.
        Logger23.debug(logger, "Outreach", message);
    }

    public static void info(String message) {
        if (OptimizeConfigHolder3.getConfig().disableOutreachLog) {
            return;
        }
        logger.info("Outreach", message);
    }

    public static void warn(String message) {
        if (OptimizeConfigHolder3.getConfig().disableOutreachLog) {
            return;
        }
        logger.warn(null, "Outreach", message);
    }

    public static void error(String message) {
        if (OptimizeConfigHolder3.getConfig().disableOutreachLog) {
            return;
        }
        logger.error("Outreach", message);
    }
}
