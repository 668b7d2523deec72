/*
 * Static facade that forwards logging calls to the ProbeLogger found at
 * BwProbeLoggerHolder.logger.logger. That field is read again on every call, so whatever logger is
 * installed there at call time receives the message. When it is null, each method does nothing and
 * isEnabled returns false.
 */
package app.ui;

public final class ProbeLog {
    public ProbeLogger logger;

    public static boolean isEnabled() {
        ProbeLogger logger = BwProbeLoggerHolder.logger.logger;
        if (logger != null) {
            return logger.isEnabled();
        }
        return false;
    }

    public static void verbose() {
        ProbeLogger logger = BwProbeLoggerHolder.logger.logger;
        if (logger != null) {
            logger.isVerbose();
        }
    }

    public static void debug(String str) {
        ProbeLogger logger = BwProbeLoggerHolder.logger.logger;
        if (logger != null) {
            logger.debug(str);
        }
    }

    public static void event(String str, String str2) {
        ProbeLogger logger = BwProbeLoggerHolder.logger.logger;
        if (logger != null) {
            logger.event(str, str2);
        }
    }

    public static void warn(String str) {
        ProbeLogger logger = BwProbeLoggerHolder.logger.logger;
        if (logger != null) {
            logger.warn(str);
        }
    }
}
