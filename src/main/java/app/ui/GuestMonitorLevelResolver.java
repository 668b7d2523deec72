/*
 * Maps an int monitoring level to a GuestMonitorLevel using the bad, very-bad and hidden level
 * lists from MultiGuestV3GuestMonitoringTipsSetting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3GuestMonitoringTipsSetting;

import java.util.List;

public final class GuestMonitorLevelResolver {
    public static final GuestMonitorLevel classify(int i) {
        MultiGuestV3GuestMonitoringTipsSetting multiGuestV3GuestMonitoringTipsSetting = MultiGuestV3GuestMonitoringTipsSetting.INSTANCE;
        List<Integer> value = multiGuestV3GuestMonitoringTipsSetting.getBadLevelList();
        List<Integer> value2 = multiGuestV3GuestMonitoringTipsSetting.getVeryBadLevelList();
        List<Integer> value3 = multiGuestV3GuestMonitoringTipsSetting.getHiddenLevelList();
        // Lists are checked bad, very bad, then hidden, so a value in several lists takes the
        // first match; e.g. 3 in both the bad and the hidden list yields BAD.
        if (value.contains(Integer.valueOf(i))) {
            return GuestMonitorLevel.BAD;
        }
        if (value2.contains(Integer.valueOf(i))) {
            return GuestMonitorLevel.VERY_BAD;
        }
        // Values in the hidden list map to GOOD.
        if (value3.contains(Integer.valueOf(i))) {
            return GuestMonitorLevel.GOOD;
        }
        // Values in no list yield UNKNOWN.
        return GuestMonitorLevel.UNKNOWN;
    }
}
