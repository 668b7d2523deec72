/*
 * Static logging helpers that send a tag and message to the shared ErrorLogger6 in
 * GiftLoggerHolder at debug, error or info level. Each call does nothing while no logger is
 * installed, and a null tag becomes ttlive_gift_render.
 */
package app.ui;

public final class GiftLogger4 {

    public static void logDebug(String str, String str2) {
        // Reading the static field once into a local keeps the null check and the call on the same
        // logger.
        ErrorLogger6 errorLogger6 = GiftLoggerHolder.logger;
        if (errorLogger6 == null) {
            return;
        }
        if (str == null) {
            str = "ttlive_gift_render";
        }
        errorLogger6.d(str, str2);
    }

    public static void logError(String str, String str2) {
        ErrorLogger6 errorLogger6 = GiftLoggerHolder.logger;
        if (errorLogger6 == null) {
            return;
        }
        if (str == null) {
            str = "ttlive_gift_render";
        }
        errorLogger6.e(str, str2);
    }

    public static void logInfo(String str, String str2) {
        ErrorLogger6 errorLogger6 = GiftLoggerHolder.logger;
        if (errorLogger6 == null) {
            return;
        }
        if (str == null) {
            str = "ttlive_gift_render";
        }
        errorLogger6.i(str, str2);
    }
}
