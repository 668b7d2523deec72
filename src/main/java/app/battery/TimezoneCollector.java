/*
 * Returns the default time zone ID joined by a decoded separator to its raw UTC offset in whole
 * hours.
 */
package app.battery;

import java.util.TimeZone;

public final class TimezoneCollector extends Callbacks.HookHandler {
   @Override
   public final Object handle(long value, int code, String text, Object extra) {
      String zoneId = null;
      int offsetHours;
      try {
         TimeZone zone = TimeZone.getDefault();
         zoneId = zone.getID();
         // Integer division truncates toward zero, so 19800000 ms (+05:30) gives 5, and daylight
         // saving is not included.
         offsetHours = zone.getRawOffset() / 60 / 60 / 1000;
      } catch (Throwable e) {
         offsetHours = 0;
      }
      return zoneId + (String) Dispatcher2.decryptString(16777217, 0, 0L, "", new byte[]{111}) + offsetHours;
   }
}
