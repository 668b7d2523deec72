/*
 * Converts millisecond timestamps into countdown parts and minute-aligned instants.
 * buildCountDownTime splits the gap between two times into whole days, hours, minutes and seconds
 * as text. toMinuteStartMillis drops seconds and milliseconds using the default time zone.
 */
package app.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CountDownTimeUtils {
   public static final CountDownTime buildCountDownTime(long endMillis, long startMillis) {
      // Works in float seconds and truncates each stage to int, so fractions are dropped. For
      // example, a 90061000 ms gap gives 90061 s, which is 1 day with 3661 s left, then 1 hour
      // with 61 s left, then 1 minute and 1 second.
      float remainingSeconds = (endMillis - startMillis) / 1000.0F;
      if (remainingSeconds > 0.0F) {
         int days = (int)(remainingSeconds / 86400.0F);
         float afterDays = (int)(remainingSeconds - days * 24.0F * 60.0F * 60.0F);
         int hours = (int)(afterDays / 3600.0F);
         float afterHours = (int)(afterDays - hours * 60.0F * 60.0F);
         int minutes = (int)(afterHours / 60.0F);
         String daysText = String.valueOf(days);
         String hoursText = String.valueOf(hours);
         String minutesText = String.valueOf(minutes);
         String secondsText = String.valueOf((int)(afterHours - minutes * 60.0F));
         return new CountDownTime(daysText, hoursText, minutesText, secondsText, endMillis);
      }

      // A zero or negative gap, meaning the end is not after the start, yields all-zero parts but
      // still carries endMillis.
      return new CountDownTime("0", "0", "0", "0", endMillis);
   }

   /**
    * Rebuilds the time from YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and MINUTE with seconds set to
    * 0. The field constructor also leaves milliseconds at zero, so 10:15:42.500 becomes
    * 10:15:00.000.
    */
   public static final long toMinuteStartMillis(long timeMillis) {
      Calendar calendar = new GregorianCalendar();
      calendar.setTimeInMillis(timeMillis);
      int year = calendar.get(1);
      int month = calendar.get(2);
      int day = calendar.get(5);
      int hour = calendar.get(11);
      int minute = calendar.get(12);
      return new GregorianCalendar(year, month, day, hour, minute, 0).getTimeInMillis();
   }
}
