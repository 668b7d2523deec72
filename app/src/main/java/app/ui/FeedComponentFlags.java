/*
 * Reads one integer setting once, when the class loads, and reports whether it equals 1. Any
 * exception during the lookup leaves the flag at 0, so isDestroyDeprecated returns false.
 */
package app.ui;

public final class FeedComponentFlags {
   /**
    * Fixed at class initialization, so later changes to the setting do not reach this class.
    */
   public static final int destroyDeprecatedFlag;

   static {
      int flag;
      try {
         flag = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_component_destroy_deprecated", true);
      } catch (Exception e) {
         flag = 0;
      }

      destroyDeprecatedFlag = flag;
   }

   public static final boolean isDestroyDeprecated() {
      boolean destroyDeprecated;
      if (destroyDeprecatedFlag == 1) {
         destroyDeprecated = true;
      } else {
         destroyDeprecated = false;
      }

      return destroyDeprecated;
   }
}
