/*
 * Flags a fans club event as abnormal when a remote setting is enabled and two given long values
 * differ by more than one.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.FansClubAbnormalEventEnableSetting;

public final class FansClubAbnormalEventChecker {
    public static final boolean isAbnormalFansClubEvent(long j, long j2) {
        // The result is true only when the setting is on and |j2 - j| exceeds 1: with the setting
        // on, 5 and 7 give true, while 5 and 6 give false.
        if (!FansClubAbnormalEventEnableSetting.INSTANCE.getValue() || Math.abs(j2 - j) <= 1) {
            return false;
        }
        return true;
    }
}
