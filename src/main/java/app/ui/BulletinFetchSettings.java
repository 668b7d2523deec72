/*
 * Derives bulletin fetch options and the fetch switch from the cached database config.
 */
package app.ui;

public final class BulletinFetchSettings {

   public static final int DEFAULT_VALUE = 0;

   public static BulletinSdkOption getFetchConfig() {

      Integer count = BulletinDatabaseConfigHolder.config.firstFetchCount;
      // A null firstFetchCount falls back to 20.
      int count_value=20;
      if (count != null) {
         count_value=count;
      }

      Long delay = BulletinDatabaseConfigHolder.config.delayTime;
      long delay_value=0;
      if (delay != null) {
         delay_value=delay;
      }

      // The delay is scaled by 1000: delayTime 3 gives 3000, and a null delayTime gives 0.
      long resume_delay=delay_value * 1000L;

      return new BulletinSdkOption(count_value, resume_delay);
   }

   public static boolean isFetchEnabled() {

      Integer enable = BulletinDatabaseConfigHolder.config.enable;

      // Needs a positive enable value and then the technical optimization setting; null or 0
      // returns false without reading that setting.
      if (enable != null && enable > 0) {
         return BulletinOptimizationSettings.isTechnicalOptimizationEnabled();
      }
      return false;
   }
}
