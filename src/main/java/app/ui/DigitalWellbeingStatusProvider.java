/*
 * Collects digital-wellbeing state from two sources into one DigitalWellbeingStatus. It reads the
 * family_* keys from the family pairing service and the self, session, sleep and user keys from
 * the compliance protection service. Each nested model and list element is created through
 * ModelFactory and filled with setters. Missing source values are replaced by 0 or false, so the
 * returned model never carries a null for these keys. Nested lists are always set, and are empty
 * when the source has no entries. Each call reads the services again and builds a fresh object; no
 * state is kept between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.model.ScreenTimeManagementDaySetting;
import com.ss.android.ugc.aweme.compliance.api.model.SleepHourConfigSettings;
import com.ss.android.ugc.aweme.compliance.api.model.UserDetailsInfoBean;
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService;
import com.ss.android.ugc.tiktok.pns.IPnSFamilyPairingService;
import com.ss.android.ugc.tiktok.pns.PnSScheduleBreakSettings;
import com.ss.android.ugc.tiktok.pns.PnSScheduleBreakWeekSettings;
import com.ss.android.ugc.tiktok.pns.PnSScreenTimeManagementDaySetting;

import java.util.ArrayList;
import java.util.List;

public final class DigitalWellbeingStatusProvider implements DigitalWellBeingService {
    /**
     * A single shared instance. The class has no fields, so callers can use INSTANCE and need not
     * create their own.
     */
    public static final DigitalWellbeingStatusProvider INSTANCE = new DigitalWellbeingStatusProvider();

    @Override
    public final DigitalWellbeingStatus getDigitalWellBeingInfo() {
        // The result is created empty and filled by the setters below. Every key the bridge marks
        // as required is set before the method returns.
        DigitalWellbeingStatus digitalWellbeingStatus = (DigitalWellbeingStatus) ModelFactory.create(DigitalWellbeingStatus.class, null);
        // The family service is dereferenced without a null check, so getService() must return an
        // instance.
        IPnSFamilyPairingService service = FamilyPairingServiceProvider.getService();
        boolean restrictedModeOn = service.isRestrictedModeOn();
        // These two boxed constants carry every 1/0 flag conversion and every 0 default in this
        // method. For example, isTimelockOn() returning true is written as family_timelock = 1.
        Integer num2 = 1;
        Integer num = 0;
        digitalWellbeingStatus.setFamilyRestrictedMode(restrictedModeOn ? num2 : num);
        digitalWellbeingStatus.setFamilyTimelock(service.isTimelockOn() ? num2 : num);
        digitalWellbeingStatus.setFamilyTimelockRepeatType(service.getTimelockRepeatType());
        digitalWellbeingStatus.setFamilyMaxUseDurationInMinutes(service.getMaxUseDurationInMinutes());
        digitalWellbeingStatus.setFamilyTimelockType(service.getTimelockType());
        // Each family day setting becomes a ScreenTimeSettingParams with every null field replaced
        // by 0. For example, a day 3 entry with a null limit and type 2, status 1 yields day=3,
        // limit=0, type=2, status=1.
        List<PnSScreenTimeManagementDaySetting> familyDaySettings = service.getTimelockWeekSettings();
        ArrayList<ScreenTimeSettingParams> arrayList2 = new ArrayList<>();
        // A null week list is treated like an empty one, so family_timelock_week_settings is set
        // to an empty list rather than left unset.
        if (familyDaySettings != null) {
            for (PnSScreenTimeManagementDaySetting pnSScreenTimeManagementDaySetting : familyDaySettings) {
                ScreenTimeSettingParams screenTimeSettingParams = (ScreenTimeSettingParams) ModelFactory.create(ScreenTimeSettingParams.class, null);
                Integer dayOfWeek = pnSScreenTimeManagementDaySetting.getDayOfWeek();
                if (dayOfWeek == null) {
                    dayOfWeek = num;
                }
                screenTimeSettingParams.setDay(dayOfWeek);
                Integer screenTimeLimitForWeek = pnSScreenTimeManagementDaySetting.getScreenTimeLimitForWeek();
                if (screenTimeLimitForWeek == null) {
                    screenTimeLimitForWeek = num;
                }
                screenTimeSettingParams.setScreenTimeLimit(screenTimeLimitForWeek);
                Integer screenTimeSettingTypeForWeek = pnSScreenTimeManagementDaySetting.getScreenTimeSettingTypeForWeek();
                if (screenTimeSettingTypeForWeek == null) {
                    screenTimeSettingTypeForWeek = num;
                }
                screenTimeSettingParams.setScreenTimeSettingType(screenTimeSettingTypeForWeek);
                Integer screenTimeStatusForWeek = pnSScreenTimeManagementDaySetting.getScreenTimeStatusForWeek();
                if (screenTimeStatusForWeek == null) {
                    screenTimeStatusForWeek = num;
                }
                screenTimeSettingParams.setStatus(screenTimeStatusForWeek);
                arrayList2.add(screenTimeSettingParams);
            }
        }
        digitalWellbeingStatus.setFamilyTimelockWeekSettings(arrayList2);
        digitalWellbeingStatus.setFamilySessionDurationReminder(service.getSessionDurationReminder());
        digitalWellbeingStatus.setFamilySessionDurationType(service.getSessionDurationType());
        digitalWellbeingStatus.setFamilyShowStmBreak(service.getShowStmBreak());
        // getRole() is dereferenced directly, so the family service must always return a role;
        // family_role carries that role's numeric getValue().
        digitalWellbeingStatus.setFamilyRole(service.getRole().getValue());
        // The schedule-break settings may be null. Each field below then falls back to false or 0,
        // and the day list stays empty, so family_screen_down_time_settings is always present.
        PnSScheduleBreakSettings scheduleBreakSettings = FamilyPairingServiceProvider.getService().getScheduleBreakSettings();
        ScreenDownTimeModel screenDownTimeModel = (ScreenDownTimeModel) ModelFactory.create(ScreenDownTimeModel.class, null);
        screenDownTimeModel.setShowStmDownTime(scheduleBreakSettings != null ? Boolean.valueOf(scheduleBreakSettings.getShouldShowDownTime()) : Boolean.FALSE);
        screenDownTimeModel.setScreenDownTimeStatus(scheduleBreakSettings != null ? Integer.valueOf(scheduleBreakSettings.getDownTimeStatus()) : num);
        screenDownTimeModel.setScreenDownTimeType(scheduleBreakSettings != null ? Integer.valueOf(scheduleBreakSettings.getType()) : num);
        screenDownTimeModel.setPermissionReviewStatus(scheduleBreakSettings != null ? scheduleBreakSettings.getSkipDownTimeStatus() : 0);
        // Each schedule-break week entry is copied field by field into a ScreenDownTimeDaySetting,
        // covering the day, start and end hour and minute, and status, with no null substitution.
        // The entries keep the order of the source list.
        ArrayList<ScreenDownTimeDaySetting> daySettings = new ArrayList<>();
        if (scheduleBreakSettings != null) {
            List<PnSScheduleBreakWeekSettings> weekSettings = scheduleBreakSettings.getWeekSettings();
            if (weekSettings != null) {
                for (PnSScheduleBreakWeekSettings pnSScheduleBreakWeekSettings : weekSettings) {
                    ScreenDownTimeDaySetting screenDownTimeDaySetting = (ScreenDownTimeDaySetting) ModelFactory.create(ScreenDownTimeDaySetting.class, null);
                    screenDownTimeDaySetting.setDay(pnSScheduleBreakWeekSettings.getWeekDay());
                    screenDownTimeDaySetting.setStartHour(pnSScheduleBreakWeekSettings.getStartHour());
                    screenDownTimeDaySetting.setStartMin(pnSScheduleBreakWeekSettings.getStartMinute());
                    screenDownTimeDaySetting.setEndHour(pnSScheduleBreakWeekSettings.getEndHour());
                    screenDownTimeDaySetting.setEndMin(pnSScheduleBreakWeekSettings.getEndMinute());
                    screenDownTimeDaySetting.setScreenDownTimeStatusDay(pnSScheduleBreakWeekSettings.getStatus());
                    daySettings.add(screenDownTimeDaySetting);
                }
            }
        }
        screenDownTimeModel.setScreenDownTimeDaySetting(daySettings);
        digitalWellbeingStatus.setFamilyScreenDownTimeSettings(screenDownTimeModel);
        // Everything from here on comes from the protection service. The four boolean checks below
        // become the self and password flags: true maps to 1, or to Boolean true for
        // restrict_mode_has_password.
        IProtectionService protectionService = ComplianceServiceProvider.getProtectionService();
        digitalWellbeingStatus.setSelfTimelock(protectionService.isEnforced() ? num2 : num);
        digitalWellbeingStatus.setSelfRestrictedMode(protectionService.isBlocked() ? num2 : num);
        digitalWellbeingStatus.setRestrictModeHasPassword(Boolean.valueOf(protectionService.hasRestrictModePassword()));
        digitalWellbeingStatus.setSelfWeeklyUpdate(protectionService.isWeeklyUpdateOn() ? num2 : num);
        digitalWellbeingStatus.setMaxUseDurationInMinutes(Integer.valueOf(protectionService.getVersion()));
        digitalWellbeingStatus.setSelfTimelockType(Integer.valueOf(protectionService.getBreakCount()));
        digitalWellbeingStatus.setSessionDurationReminder(Integer.valueOf(protectionService.getPasswordLength()));
        digitalWellbeingStatus.setSessionDurationType(Integer.valueOf(protectionService.getRemainingMinutes()));
        digitalWellbeingStatus.setSelfTimelockRepeatType(Integer.valueOf(protectionService.getScreenTimeLimit()));
        // When the sleep configuration is null, or any one of its fields is null, that field
        // defaults independently. For example, a config with only a start hour of 22 yields a
        // start of 22:00, an end of 0:00, and both reminder flags false.
        SleepHourConfigSettings sleepHourConfig = protectionService.getSleepHourConfig();
        SleepReminderModel sleepReminderModel = (SleepReminderModel) ModelFactory.create(SleepReminderModel.class, null);
        Integer sleepTimeStartHour;
        // The assignment inside the condition runs only when the config is not null, so the getter
        // is never called on a null config.
        if (sleepHourConfig == null || (sleepTimeStartHour = sleepHourConfig.getSleepTimeStartHour()) == null) {
            sleepTimeStartHour = num;
        }
        sleepReminderModel.setSleepTimeStartHour(sleepTimeStartHour);
        Integer sleepTimeStartMinute;
        if (sleepHourConfig == null || (sleepTimeStartMinute = sleepHourConfig.getSleepTimeStartMinute()) == null) {
            sleepTimeStartMinute = num;
        }
        sleepReminderModel.setSleepTimeStartMinute(sleepTimeStartMinute);
        Integer sleepTimeEndHour;
        if (sleepHourConfig == null || (sleepTimeEndHour = sleepHourConfig.getSleepTimeEndHour()) == null) {
            sleepTimeEndHour = num;
        }
        sleepReminderModel.setSleepTimeEndHour(sleepTimeEndHour);
        Integer sleepTimeEndMinute;
        if (sleepHourConfig == null || (sleepTimeEndMinute = sleepHourConfig.getSleepTimeEndMinute()) == null) {
            sleepTimeEndMinute = num;
        }
        sleepReminderModel.setSleepTimeEndMinute(sleepTimeEndMinute);
        Boolean sleepHourEnabled;
        if (sleepHourConfig == null || (sleepHourEnabled = sleepHourConfig.getSleepHourEnabled()) == null) {
            sleepHourEnabled = Boolean.FALSE;
        }
        sleepReminderModel.setSleepReminderEnabled(sleepHourEnabled);
        Boolean skipSleepHours;
        if (sleepHourConfig == null || (skipSleepHours = sleepHourConfig.getSkipSleepHours()) == null) {
            skipSleepHours = Boolean.FALSE;
        }
        sleepReminderModel.setSkipForToday(skipSleepHours);
        digitalWellbeingStatus.setSleepTimeSettings(sleepReminderModel);
        // isMinor is read as a field of the bean. A null bean, or a null field, gives minor =
        // false.
        UserDetailsInfoBean userDetails = protectionService.getUserDetails();
        MinorStatusModel minorStatusModel = (MinorStatusModel) ModelFactory.create(MinorStatusModel.class, null);
        Boolean isMinor;
        if (userDetails == null || (isMinor = userDetails.isMinor) == null) {
            isMinor = Boolean.FALSE;
        }
        minorStatusModel.setMinor(isMinor);
        digitalWellbeingStatus.setUserDetails(minorStatusModel);
        // The self week settings are converted the same way as the family list above, but into
        // ScreenTimeSettingResult elements with fields read directly. A null list gives an empty
        // self_timelock_week_settings.
        List<ScreenTimeManagementDaySetting> screenTimeDaySettings = protectionService.getScreenTimeDaySettings();
        ArrayList<ScreenTimeSettingResult> arrayList3 = new ArrayList<>();
        if (screenTimeDaySettings != null) {
            for (ScreenTimeManagementDaySetting daySetting : screenTimeDaySettings) {
                ScreenTimeSettingResult screenTimeSettingResult = (ScreenTimeSettingResult) ModelFactory.create(ScreenTimeSettingResult.class, null);
                Integer dayOfWeek = daySetting.dayOfWeek;
                if (dayOfWeek == null) {
                    dayOfWeek = num;
                }
                screenTimeSettingResult.setDay(dayOfWeek);
                Integer screenTimeLimitForWeek = daySetting.screenTimeLimitForWeek;
                if (screenTimeLimitForWeek == null) {
                    screenTimeLimitForWeek = num;
                }
                screenTimeSettingResult.setScreenTimeLimit(screenTimeLimitForWeek);
                Integer screenTimeSettingTypeForWeek = daySetting.screenTimeSettingTypeForWeek;
                if (screenTimeSettingTypeForWeek == null) {
                    screenTimeSettingTypeForWeek = num;
                }
                screenTimeSettingResult.setScreenTimeSettingType(screenTimeSettingTypeForWeek);
                Integer screenTimeStatusForWeek = daySetting.screenTimeStatusForWeek;
                if (screenTimeStatusForWeek == null) {
                    screenTimeStatusForWeek = num;
                }
                screenTimeSettingResult.setStatus(screenTimeStatusForWeek);
                arrayList3.add(screenTimeSettingResult);
            }
        }
        digitalWellbeingStatus.setSelfTimelockWeekSettings(arrayList3);
        // The same object created at the top is returned, with every required key already set.
        return digitalWellbeingStatus;
    }
}
