/*
 * Startup task body that starts the user-communication service and initialises the
 * PnSDigitalWellbeingSDKService if one is registered. It then registers the screen-time broadcast
 * receiver and may open the scheduled-downtime screen. The downtime check runs only when the
 * time_away_opt_android setting is false, downtime status is 1, some day has status 1, and the
 * skip status is not the APPROVED ordinal. It then matches today's and yesterday's entries against
 * the current local time, opening the route at most once per invoke.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.pns.InitDigitalWellebingInfraSDKTask;
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DigitalWellbeingStartAction extends LambdaBase implements Function0 {
    /**
     * May be null; in that case registration of the broadcast receiver is skipped.
     */
    public final Context $context;
    public final InitDigitalWellebingInfraSDKTask this$0;

    public DigitalWellbeingStartAction(Context context, InitDigitalWellebingInfraSDKTask initDigitalWellebingInfraSDKTask) {
        super(0);
        this.$context = context;
        this.this$0 = initDigitalWellebingInfraSDKTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ServiceManager.get().getService(TTKUserCommunicationService.class).startCommunication();
        PnSDigitalWellbeingSDKService pnSDigitalWellbeingSDKService = ServiceManager.get().getService(PnSDigitalWellbeingSDKService.class);
        if (pnSDigitalWellbeingSDKService != null) {
            pnSDigitalWellbeingSDKService.init();
        }
        Context context = this.$context;
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter("com.ss.android.ugc.tiktok.pns.screen.broadcast");
            // LocalBroadcastManager delivers only broadcasts sent within this app process. The
            // same ScreenTimeBroadcastReceiver.INSTANCE is registered on every invoke that has a
            // context.
            LocalBroadcastManager.getInstance(context).registerReceiver(ScreenTimeBroadcastReceiver.INSTANCE, intentFilter);
        }
        SettingsManager.getInstance().getClass();
        // The setting defaults to true, so with no stored value the whole downtime check is
        // skipped and invoke returns Unit after the registrations above.
        if (!SettingsManager.getBooleanValue("time_away_opt_android", true)) {
            ScheduleBreakSettings2 scheduleSettings = ScheduleBreakSettingsProvider.getScheduleSettings();
            if (scheduleSettings.getDownTimeStatus() == 1) {
                List<ScheduleBreakDay> weekSettings = scheduleSettings.getWeekSettings();
                if (weekSettings != null && !weekSettings.isEmpty()) {
                    // Nothing to do unless at least one day has downtime enabled.
                    boolean hasEnabledDay = false;
                    Iterator<ScheduleBreakDay> it = weekSettings.iterator();
                    while (it.hasNext()) {
                        if (it.next().getStatus() == 1) {
                            hasEnabledDay = true;
                            break;
                        }
                    }
                    if (!hasEnabledDay) {
                        return Unit.INSTANCE;
                    }
                    // A skip status equal to DowntimeStatus.APPROVED.ordinal() suppresses the
                    // downtime screen; any other value lets the time check proceed.
                    if (scheduleSettings.getSkipDownTimeStatus() != DowntimeStatus.APPROVED.ordinal()) {
                        this.this$0.getClass();
                        // Week settings are read again from the provider rather than reusing the
                        // list checked above, so this is a second query of the protection service.
                        List<ScheduleBreakDay> currentWeekSettings = ScheduleBreakSettingsProvider.getScheduleSettings().getWeekSettings();
                        // Both day offsets come from WeekDayUtils and are compared only after
                        // normalizeWeekDay, so entries must use that same numbering. If a day
                        // appears twice, the first matching entry wins.
                        int today = WeekDayUtils.daysSince(0);
                        int yesterday = WeekDayUtils.daysSince(1);
                        if (currentWeekSettings != null) {
                            ScheduleBreakDay todaySettings = null;
                            for (ScheduleBreakDay day : currentWeekSettings) {
                                if (day.getWeekDay() == WeekDayUtils.normalizeWeekDay(today)) {
                                    todaySettings = day;
                                    break;
                                }
                            }
                            ScheduleBreakDay yesterdaySettings = null;
                            for (ScheduleBreakDay day : currentWeekSettings) {
                                if (day.getWeekDay() == WeekDayUtils.normalizeWeekDay(yesterday)) {
                                    yesterdaySettings = day;
                                    break;
                                }
                            }
                            boolean routeOpened = false;
                            if (todaySettings != null && todaySettings.getStatus() == 1) {
                                int startHour = todaySettings.getStartHour();
                                int startMinute = todaySettings.getStartMinute();
                                int endHour = todaySettings.getEndHour();
                                int endMinute = todaySettings.getEndMinute();
                                Calendar calendar = Calendar.getInstance();
                                // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so times are
                                // minutes since local midnight, from 0 to 1439; for example, 22:30
                                // becomes 1350.
                                int nowMinutes = (calendar.get(11) * 60) + calendar.get(12);
                                int startMinutes = (startHour * 60) + startMinute;
                                int endMinutes = (endHour * 60) + endMinute;
                                // A window that does not end after its start runs past midnight.
                                if (endMinutes > startMinutes ? startMinutes <= nowMinutes && nowMinutes <= endMinutes : nowMinutes >= startMinutes) {
                                    SmartRouter.buildRoute(this.$context, "//pns_timer/schedule_downtime").open();
                                    // The flag keeps yesterday's check from opening the same route
                                    // a second time.
                                    routeOpened = true;
                                }
                            }
                            // Yesterday's overnight window may still be running.
                            if (!routeOpened && yesterdaySettings != null && yesterdaySettings.getStatus() == 1) {
                                int startHour2 = yesterdaySettings.getStartHour();
                                int startMinute2 = yesterdaySettings.getStartMinute();
                                int endHour2 = yesterdaySettings.getEndHour();
                                int endMinute2 = yesterdaySettings.getEndMinute();
                                Calendar calendar2 = Calendar.getInstance();
                                int nowMinutes2 = (calendar2.get(11) * 60) + calendar2.get(12);
                                int endMinutes2 = (endHour2 * 60) + endMinute2;
                                // Covers the after-midnight part of yesterday's overnight window,
                                // with an exclusive end. For yesterday 22:00 to 07:00, now 06:00
                                // gives 360 < 420 and opens the route, while 07:00 does not. An
                                // equal start and end never matches here.
                                if (endMinutes2 < (startHour2 * 60) + startMinute2 && nowMinutes2 < endMinutes2) {
                                    SmartRouter.buildRoute(this.$context, "//pns_timer/schedule_downtime").open();
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
