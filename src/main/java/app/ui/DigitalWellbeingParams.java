/*
 * Input of the pns.setDigitalWellbeingStatus bridge call: twelve keys, each read through a getter,
 * covering a self time lock, restricted mode, a password flag, weekly update, session reminders
 * and a sleep schedule. Every key is marked required false, and
 * TeenModeSettingsApplier.acceptParams checks each one it reads for null, then applies only the
 * groups whose values are present.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface DigitalWellbeingParams extends XBaseParamModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "max_use_duration_in_minutes",
      required = false
   )
   Number getMaxUseDurationInMinutes();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "next_sleep_reminder_check_timestamp",
      required = false
   )
   Number getNextSleepReminderCheckTimestamp();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "restrict_mode_has_password",
      required = false
   )
   Boolean getRestrictModeHasPassword();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "self_restricted_mode_enable",
      required = false
   )
   Boolean getSelfRestrictedModeEnable();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "self_timelock_enable",
      required = false
   )
   Boolean getSelfTimelockEnable();

   /**
    * Allowed values are 0, 1 and 2; when the key is absent, TeenModeSettingsApplier uses 1.
    */
   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "self_timelock_repeat_type",
      required = false
   )
   @OptionAnnotation(
      option = {0, 1, 2}
   )
   Number getSelfTimelockRepeatType();

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "self_timelock_type",
      required = false
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   Number getSelfTimelockType();

   /**
    * nestedClassType names ScreenTimeWeekSetting as the element model; the applier maps each
    * element into a ScreenTimeManagementDaySetting.
    */
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "self_timelock_week_settings",
      nestedClassType = ScreenTimeWeekSetting.class,
      required = false
   )
   List<ScreenTimeWeekSetting> getSelfTimelockWeekSettings();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "self_weekly_update",
      required = false
   )
   Boolean getSelfWeeklyUpdate();

   /**
    * Used only together with session_duration_type: the applier sets a screen time limit only when
    * both are present.
    */
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "session_duration_reminder",
      required = false
   )
   Number getSessionDurationReminder();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "session_duration_type",
      required = false
   )
   Number getSessionDurationType();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "sleep_time_settings",
      nestedClassType = SleepTimeSettings.class,
      required = false
   )
   SleepTimeSettings getSleepTimeSettings();
}
