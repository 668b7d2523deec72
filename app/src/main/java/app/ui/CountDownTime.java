/*
 * Immutable value holding a countdown already split into day, hour, minute and second text, plus
 * the timestamp it describes.
 */
package app.ui;

public final class CountDownTime {
   public final String days;
   public final String hours;
   public final String minutes;
   public final String seconds;
   /**
    * An absolute epoch time in milliseconds, not a duration; the builders store the end or target
    * time here.
    */
   public final long timeMillis;

   public CountDownTime(String days, String hours, String minutes, String seconds, long timeMillis) {
      this.days = days;
      this.hours = hours;
      this.minutes = minutes;
      this.seconds = seconds;
      this.timeMillis = timeMillis;
   }
}
