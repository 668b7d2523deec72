/*
 * Read-only sleep schedule nested in DigitalWellbeingParams under sleep_time_settings;
 * TeenModeSettingsApplier reads its five keys to build a sleep hour configuration.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SleepTimeSettings extends XBaseModel {
   /**
    * Returns a primitive boolean, unlike the boxed Boolean for the same key in SleepReminderModel,
    * so the applier reads it with no null check.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "sleep_reminder_enabled",
      required = true
   )
   boolean getSleepReminderEnabled();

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
}
