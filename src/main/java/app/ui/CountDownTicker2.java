/*
 * Turns the day, hour and minute positions of a DateTimePickerView into an absolute target time.
 * On each action it syncs the pickers and measures the seconds from the current time of day to the
 * picked offset. It then adds that gap to now, aligns the result to the start of its minute and
 * hands it to the host's time-change listener.
 */
package app.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CountDownTicker2 implements ActionCallback10 {
   public final DateTimePickerView host;

   public CountDownTicker2(DateTimePickerView host) {
      this.host = host;
   }

   @Override
   public final void onAction() {
      // The pickers are synced first so the positions read below match what they show.
      this.host.syncPickers();
      DateTimePickerView pickerView = this.host;
      int dayPosition = pickerView.dayPicker.getCurrentPosition();
      int hourPosition = this.host.hourPicker.getCurrentPosition();
      int minutePosition = this.host.minutePicker.getCurrentPosition();
      Calendar now = new GregorianCalendar();
      now.setTimeInMillis(System.currentTimeMillis());
      // Seconds from the current time of day to the picked offset
      float remainingSeconds = dayPosition * 24.0F * 60.0F * 60.0F + hourPosition * 60.0F * 60.0F + minutePosition * 60.0F
            - (now.get(11) * 60.0F * 60.0F + now.get(12) * 60.0F + now.get(13));
      CountDownTime time;
      // Example: day 1, hour 2 and minute 30 at 10:00:00 gives 86400 + 7200 + 1800 - 36000 = 59400
      // s. That splits into 0 days, 16 hours, 30 minutes and 0 seconds, so the target is 02:30 the
      // next day.
      if (remainingSeconds > 0.0F) {
         int days = (int)(remainingSeconds / 86400.0F);
         float afterDays = (int)(remainingSeconds - days * 24.0F * 60.0F * 60.0F);
         int hours = (int)(afterDays / 3600.0F);
         float afterHours = (int)(afterDays - hours * 60.0F * 60.0F);
         int minutes = (int)(afterHours / 60.0F);
         int seconds = (int)(afterHours - minutes * 60.0F);
         // The parts are added to a copy of now, so the calendar handles day and month rollover;
         // any leftover seconds are then dropped by the minute alignment.
         GregorianCalendar target = new GregorianCalendar();
         target.setTimeInMillis(now.getTimeInMillis());
         target.add(5, days);
         target.add(11, hours);
         target.add(12, minutes);
         target.add(13, seconds);
         time = new CountDownTime(String.valueOf(days), String.valueOf(hours), String.valueOf(minutes), String.valueOf(seconds),
               CountDownTimeUtils.toMinuteStartMillis(target.getTimeInMillis()));
      } else {
         // A picked time at or before now collapses to the start of the current minute.
         time = new CountDownTime("0", "0", "0", "0", CountDownTimeUtils.toMinuteStartMillis(now.getTimeInMillis()));
      }

      // With a null listener the change goes nowhere; otherwise only timeMillis is forwarded.
      TimeChangeListener listener = pickerView.timeChangeListener;
      if (listener != null) {
         listener.onTimeChanged(time.timeMillis);
      }
   }
}
