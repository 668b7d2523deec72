/*
 * Bridge model for a sleep reminder: two booleans, skip_for_today and sleep_reminder_enabled, and
 * a start time and an end time, each split into an hour number and a minute number. Each of the
 * six keys has a getter and a setter bound to the same keyPath, and every key is marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SleepReminderModel extends XBaseModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "skip_for_today",
      required = true
   )
   Boolean getSkipForToday();

   @BridgeProperty(
      isGetter = true,
      keyPath = "sleep_reminder_enabled",
      required = true
   )
   Boolean getSleepReminderEnabled();

   /**
    * Hours and minutes are separate keys, so an end of 7:15 is stored as end hour 7 and end minute
    * 15.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "sleep_time_end_hour",
      required = true
   )
   Number getSleepTimeEndHour();

   @BridgeProperty(
      isGetter = true,
      keyPath = "sleep_time_end_minute",
      required = true
   )
   Number getSleepTimeEndMinute();

   @BridgeProperty(
      isGetter = true,
      keyPath = "sleep_time_start_hour",
      required = true
   )
   Number getSleepTimeStartHour();

   @BridgeProperty(
      isGetter = true,
      keyPath = "sleep_time_start_minute",
      required = true
   )
   Number getSleepTimeStartMinute();

   /**
    * Each setter repeats its getter's keyPath with isGetter false; renaming the key on only one
    * side would make reading and writing use different keys.
    */
   @BridgeProperty(
      isGetter = false,
      keyPath = "skip_for_today",
      required = true
   )
   void setSkipForToday(Boolean skipForToday);

   @BridgeProperty(
      isGetter = false,
      keyPath = "sleep_reminder_enabled",
      required = true
   )
   void setSleepReminderEnabled(Boolean sleepReminderEnabled);

   @BridgeProperty(
      isGetter = false,
      keyPath = "sleep_time_end_hour",
      required = true
   )
   void setSleepTimeEndHour(Number sleepTimeEndHour);

   @BridgeProperty(
      isGetter = false,
      keyPath = "sleep_time_end_minute",
      required = true
   )
   void setSleepTimeEndMinute(Number sleepTimeEndMinute);

   @BridgeProperty(
      isGetter = false,
      keyPath = "sleep_time_start_hour",
      required = true
   )
   void setSleepTimeStartHour(Number sleepTimeStartHour);

   @BridgeProperty(
      isGetter = false,
      keyPath = "sleep_time_start_minute",
      required = true
   )
   void setSleepTimeStartMinute(Number sleepTimeStartMinute);
}
