/*
 * Declares the typed result model that the pns.getDigitalWellbeingStatus bridge call returns,
 * built on XBaseResultModel. Each result key has a getter and a setter that share the same
 * keyPath. The bridge annotations mark whether each key is required, whether it is an enum with a
 * fixed set of allowed numbers, and which model type describes a nested object or list element.
 * DigitalWellbeingStatusProvider obtains an instance through ModelFactory, fills it by calling
 * only the setters, and returns it. The 23 keyPaths here are the same 23 names that
 * DigitalWellbeingStatusMethod lists as its results.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

/**
 * The interface has no implementing class in this code; instances come from
 * ModelFactory.create(DigitalWellbeingStatus.class, null), and the annotations below describe each
 * key on that model.
 */
@BridgeResultModel
public interface DigitalWellbeingStatus extends XBaseResultModel {

    /**
     * Numeric keys are typed as Number rather than int, so they hold boxed values; the provider
     * passes Integer instances.
     */
    @BridgeProperty(isGetter = true, keyPath = "family_max_use_duration_in_minutes", required = true)
    Number getFamilyMaxUseDurationInMinutes();

    /**
     * isEnum together with BridgeOption limits this key to the listed numbers, here 0 or 1. The
     * provider writes 1 when the source flag is true and 0 when it is false.
     */
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "family_restricted_mode", required = true)
    @BridgeOption(option = {0, 1})
    Number getFamilyRestrictedMode();

    @BridgeProperty(isGetter = true, keyPath = "family_role", required = true)
    Number getFamilyRole();

    /**
     * This is one of only two keys marked required = false, along with sleep_time_settings. The
     * provider still always sets both keys, filling them with zero and false defaults when it has
     * no source data.
     */
    @BridgeProperty(isGetter = true, keyPath = "family_screen_down_time_settings", nestedClassType = ScreenDownTimeModel.class, required = false)
    ScreenDownTimeModel getFamilyScreenDownTimeSettings();

    @BridgeProperty(isGetter = true, keyPath = "family_session_duration_reminder", required = true)
    Number getFamilySessionDurationReminder();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "family_session_duration_type", required = true)
    @BridgeOption(option = {0, 1})
    Number getFamilySessionDurationType();

    @BridgeProperty(isGetter = true, keyPath = "family_show_stm_break", required = true)
    Boolean getFamilyShowStmBreak();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "family_timelock", required = true)
    @BridgeOption(option = {0, 1})
    Number getFamilyTimelock();

    /**
     * The repeat-type keys allow three values, 0, 1 and 2, while the other enum keys allow only 0
     * or 1.
     */
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "family_timelock_repeat_type", required = true)
    @BridgeOption(option = {0, 1, 2})
    Number getFamilyTimelockRepeatType();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "family_timelock_type", required = true)
    @BridgeOption(option = {0, 1})
    Number getFamilyTimelockType();

    /**
     * For list keys, nestedClassType names the element model. The family week list uses
     * ScreenTimeSettingParams, while the self week list at self_timelock_week_settings uses
     * ScreenTimeSettingResult. The two lists must not be mixed when either one is built.
     */
    @BridgeProperty(isGetter = true, keyPath = "family_timelock_week_settings", nestedClassType = ScreenTimeSettingParams.class, required = true)
    List<ScreenTimeSettingParams> getFamilyTimelockWeekSettings();

    @BridgeProperty(isGetter = true, keyPath = "max_use_duration_in_minutes", required = true)
    Number getMaxUseDurationInMinutes();

    @BridgeProperty(isGetter = true, keyPath = "restrict_mode_has_password", required = true)
    Boolean getRestrictModeHasPassword();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "self_restricted_mode", required = true)
    @BridgeOption(option = {0, 1})
    Number getSelfRestrictedMode();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "self_timelock", required = true)
    @BridgeOption(option = {0, 1})
    Number getSelfTimelock();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "self_timelock_repeat_type", required = true)
    @BridgeOption(option = {0, 1, 2})
    Number getSelfTimelockRepeatType();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "self_timelock_type", required = true)
    @BridgeOption(option = {0, 1})
    Number getSelfTimelockType();

    /**
     * The element type here differs from the family list, even though the provider fills both with
     * the same four fields: day, screen time limit, setting type and status.
     */
    @BridgeProperty(isGetter = true, keyPath = "self_timelock_week_settings", nestedClassType = ScreenTimeSettingResult.class, required = true)
    List<ScreenTimeSettingResult> getSelfTimelockWeekSettings();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "self_weekly_update", required = true)
    @BridgeOption(option = {0, 1})
    Number getSelfWeeklyUpdate();

    @BridgeProperty(isGetter = true, keyPath = "session_duration_reminder", required = true)
    Number getSessionDurationReminder();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "session_duration_type", required = true)
    @BridgeOption(option = {0, 1})
    Number getSessionDurationType();

    /**
     * sleep_time_settings is a nested object, not a list. The provider builds it even when the
     * protection service returns no sleep configuration.
     */
    @BridgeProperty(isGetter = true, keyPath = "sleep_time_settings", nestedClassType = SleepReminderModel.class, required = false)
    SleepReminderModel getSleepTimeSettings();

    /**
     * user_details is required and nested. The provider always supplies a MinorStatusModel whose
     * minor flag defaults to false.
     */
    @BridgeProperty(isGetter = true, keyPath = "user_details", nestedClassType = MinorStatusModel.class, required = true)
    MinorStatusModel getUserDetails();

    /**
     * Each setter repeats the keyPath, required flag and options of its matching getter. A change
     * to a key or its allowed values must be made on both methods, and in the results list of
     * DigitalWellbeingStatusMethod.
     */
    @BridgeProperty(isGetter = false, keyPath = "family_max_use_duration_in_minutes", required = true)
    void setFamilyMaxUseDurationInMinutes(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "family_restricted_mode", required = true)
    @BridgeOption(option = {0, 1})
    void setFamilyRestrictedMode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "family_role", required = true)
    void setFamilyRole(Number number);

    @BridgeProperty(isGetter = false, keyPath = "family_screen_down_time_settings", nestedClassType = ScreenDownTimeModel.class, required = false)
    void setFamilyScreenDownTimeSettings(ScreenDownTimeModel screenDownTimeModel);

    @BridgeProperty(isGetter = false, keyPath = "family_session_duration_reminder", required = true)
    void setFamilySessionDurationReminder(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "family_session_duration_type", required = true)
    @BridgeOption(option = {0, 1})
    void setFamilySessionDurationType(Number number);

    @BridgeProperty(isGetter = false, keyPath = "family_show_stm_break", required = true)
    void setFamilyShowStmBreak(Boolean bool);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "family_timelock", required = true)
    @BridgeOption(option = {0, 1})
    void setFamilyTimelock(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "family_timelock_repeat_type", required = true)
    @BridgeOption(option = {0, 1, 2})
    void setFamilyTimelockRepeatType(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "family_timelock_type", required = true)
    @BridgeOption(option = {0, 1})
    void setFamilyTimelockType(Number number);

    /**
     * The setter accepts List<? extends ScreenTimeSettingParams>, so the provider can pass its
     * ArrayList<ScreenTimeSettingParams> directly.
     */
    @BridgeProperty(isGetter = false, keyPath = "family_timelock_week_settings", nestedClassType = ScreenTimeSettingParams.class, required = true)
    void setFamilyTimelockWeekSettings(List<? extends ScreenTimeSettingParams> list);

    @BridgeProperty(isGetter = false, keyPath = "max_use_duration_in_minutes", required = true)
    void setMaxUseDurationInMinutes(Number number);

    @BridgeProperty(isGetter = false, keyPath = "restrict_mode_has_password", required = true)
    void setRestrictModeHasPassword(Boolean bool);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "self_restricted_mode", required = true)
    @BridgeOption(option = {0, 1})
    void setSelfRestrictedMode(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "self_timelock", required = true)
    @BridgeOption(option = {0, 1})
    void setSelfTimelock(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "self_timelock_repeat_type", required = true)
    @BridgeOption(option = {0, 1, 2})
    void setSelfTimelockRepeatType(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "self_timelock_type", required = true)
    @BridgeOption(option = {0, 1})
    void setSelfTimelockType(Number number);

    /**
     * This setter receives the provider's ArrayList<ScreenTimeSettingResult>. That list is empty
     * when the protection service reports no day settings, but it is never null.
     */
    @BridgeProperty(isGetter = false, keyPath = "self_timelock_week_settings", nestedClassType = ScreenTimeSettingResult.class, required = true)
    void setSelfTimelockWeekSettings(List<? extends ScreenTimeSettingResult> list);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "self_weekly_update", required = true)
    @BridgeOption(option = {0, 1})
    void setSelfWeeklyUpdate(Number number);

    @BridgeProperty(isGetter = false, keyPath = "session_duration_reminder", required = true)
    void setSessionDurationReminder(Number number);

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "session_duration_type", required = true)
    @BridgeOption(option = {0, 1})
    void setSessionDurationType(Number number);

    /**
     * The provider passes the SleepReminderModel it built field by field, with unset hours and
     * minutes as 0 and unset flags as false.
     */
    @BridgeProperty(isGetter = false, keyPath = "sleep_time_settings", nestedClassType = SleepReminderModel.class, required = false)
    void setSleepTimeSettings(SleepReminderModel sleepReminderModel);

    @BridgeProperty(isGetter = false, keyPath = "user_details", nestedClassType = MinorStatusModel.class, required = true)
    void setUserDetails(MinorStatusModel minorStatusModel);
}
