/*
 * Implements IProtectionService with no behaviour. Each void method does nothing, and each query
 * returns false, 0, an empty string or null. If DigitalWellbeingStatusProvider reads this service,
 * the self flags and the numeric keys built from its int getters all come out as 0. In that case
 * the sleep fields come out as 0 or false, the minor flag is false, and the self week list is
 * empty. The provider's null checks make that outcome possible without exceptions. The only method
 * with an effect is showPasswordDialog, which runs its callback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.compliance.api.model.ScheduleBreakSettings;
import com.ss.android.ugc.aweme.compliance.api.model.ScreenTimeManagementDaySetting;
import com.ss.android.ugc.aweme.compliance.api.model.SleepHourConfigSettings;
import com.ss.android.ugc.aweme.compliance.api.model.UserDetailsInfoBean;
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService;

import java.util.List;

public final class NoOpProtectionService implements IProtectionService {
    @Override
    public final ScheduleBreakSettings getScheduleBreakSettings() {
        // Returns null rather than an empty settings object, so callers must check for null before
        // reading any fields.
        return null;
    }

    @Override
    public final boolean hasRestrictModePassword() {
        return false;
    }

    @Override
    public final boolean isWeeklyUpdateOn() {
        return false;
    }

    @Override
    public final String getPasswordValue() {
        // Returns an empty string, not null, so string operations on the result do not throw.
        return "";
    }

    @Override
    public final void clearPassword() {
    }

    @Override
    public final boolean isProtectionActive() {
        return false;
    }

    @Override
    public final void enterTeenMode() {
    }

    /**
     * No dialog is shown and the given day-setting list is ignored.
     */
    @Override
    public final void showScreenTimeDialog(HostActivity activity, int i, boolean z, int i2, int i3, List<ScreenTimeManagementDaySetting> list) {
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setScreenTimeLimit(int i, int i2) {
    }

    @Override
    public final int getScreenTimeLimit() {
        return 0;
    }

    @Override
    public final void resetScreenTime() {
    }

    @Override
    public final boolean isSleepModeOn() {
        return false;
    }

    @Override
    public final void startSleepMode() {
    }

    @Override
    public final boolean isInSleepHours() {
        return false;
    }

    @Override
    public final void stopSleepMode() {
    }

    @Override
    public final boolean isBreakRequired() {
        return false;
    }

    @Override
    public final void setBreakInterval(int i, int i2) {
    }

    @Override
    public final UserDetailsInfoBean getUserDetails() {
        return null;
    }

    @Override
    public final void setBreakEnabled(boolean z) {
    }

    @Override
    public final boolean isPasswordSet() {
        return false;
    }

    @Override
    public final void checkPassword() {
    }

    @Override
    public final int getRemainingMinutes() {
        return 0;
    }

    @Override
    public final void applySleepHourConfig(SleepHourConfigSettings sleepHourConfigSettings) {
    }

    @Override
    public final void showTeenModeGuide(Activity activity) {
    }

    @Override
    public final int getDailyLimit() {
        return 0;
    }

    @Override
    public final boolean isUnlocked() {
        return false;
    }

    @Override
    public final int getBreakCount() {
        return 0;
    }

    @Override
    public final boolean hasBreakReminder() {
        return false;
    }

    @Override
    public final SleepHourConfigSettings getSleepHourConfig() {
        return null;
    }

    @Override
    public final void setPassword(String str) {
    }

    @Override
    public final boolean isEnforced() {
        return false;
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void showPasswordDialog(Context context, Runnable onPass, String title) {
        // The onPass callback runs at once, on the caller's thread and before this method returns,
        // and no dialog is shown. A null onPass throws a NullPointerException.
        onPass.run();
    }

    @Override
    public final int getPasswordLength() {
        return 0;
    }

    @Override
    public final AssemType<? extends UISlotAssem> getSlotProvider() {
        return null;
    }

    @Override
    public final int getMaxAttempts() {
        return 0;
    }

    @Override
    public final void resetAttempts() {
    }

    @Override
    public final void clearSchedule() {
    }

    @Override
    public final List<ScreenTimeManagementDaySetting> getScreenTimeDaySettings() {
        // Returns null, not an empty list. DigitalWellbeingStatusProvider turns this null into an
        // empty self_timelock_week_settings.
        return null;
    }

    @Override
    public final void unlock() {
    }

    @Override
    public final List<JsonBridgeHandler2> getRecords(AdRecordSource record) {
        // Returns null for every source, so callers iterating the result must check for null
        // first.
        return null;
    }

    @Override
    public final void clearRecords() {
    }

    @Override
    public final boolean waitForLoad(long timeout) {
        // Returns false immediately without waiting, whatever the timeout is.
        return false;
    }

    @Override
    public final JsonBridgeHandler2 queryRecord(AdRecordSource record, String key) {
        return null;
    }

    @Override
    public final ProtectionInfo getStatus() {
        // Returns null rather than a ProtectionInfo object.
        return null;
    }

    @Override
    public final int getTimeUsed() {
        return 0;
    }

    @Override
    public final void setBlockedList(List<String> list) {
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }

    @Override
    public final void markSeen() {
    }

    @Override
    public final void recordAction(ProtectionCallback callback, String str) {
    }

    @Override
    public final int getVersion() {
        // Returns 0. DigitalWellbeingStatusProvider writes this value into
        // max_use_duration_in_minutes.
        return 0;
    }

    @Override
    public final int getTeenModeLevel() {
        return 0;
    }
}
