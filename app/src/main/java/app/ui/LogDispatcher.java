package app.ui;

public final class LogDispatcher {
    public static final int VERBOSE = 0;

    /**
     * Levels map as 0 verbose, 1 debug, 2 info, 3 warn and 4 error. Any other value, for example
     * 7, is logged as debug.
     */
    public static void log(int level, String tag, String message) {
        if (level != VERBOSE) {
            if (level != 1) {
                if (level != 2) {
                    if (level == 3) {
                        Logger26.warn(tag, message);
                    } else if (level != 4) {
                        Logger26.debug(tag, message);
                    } else {
                        Logger26.error(tag, message);
                    }
                } else {
                    Logger26.info(tag, message);
                }
            } else {
                Logger26.debug(tag, message);
            }
        } else {
            Logger26.verbose(tag, message);
        }
    }
}
