/*
 * Sends messages through one shared logger built for the "ProfileBanner" tag: logInfo calls it
 * directly, while logDebug hands it to Logger23.debug.
 */
package app.ui;

public final class ProfileBannerLog {
   public static final OutreachLogger2 logger;

   public static void logInfo(String message) {
      logger.logInfo("ProfileBanner", message);
   }

   public static void logDebug(String message) {
      Logger23.debug(logger, "ProfileBanner", message);
   }

   static {
      logger = new OutreachLogger2("ProfileBanner");
   }
}
