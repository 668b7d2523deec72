/*
 * Caches "network_notice_time" once, replacing any value of zero or below with 15000 so that value
 * stays positive.
 */
package app.ui;

public final class NetworkNoticeTimeExp {
   public static final long value;

   static {
      long configured = SettingsManager2.getPrimaryProvider().getLong(31744, 15000L, "network_notice_time", true);
      long result = configured;
      // A configured 0 or -3 becomes 15000, while 8000 is kept as is.
      if (configured <= 0L) {
         result = 15000L;
      }

      value = result;
   }
}
