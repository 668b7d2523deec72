/*
 * Maps a numeric monitoring level to a MonitoringLevel, using three level lists from the guest
 * monitoring tips setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3GuestMonitoringTipsSetting;

import java.util.List;

public final class MonitoringLevelResolver {

    /**
     * The lists are checked in the order bad, very bad, hidden, so a level found in several lists
     * takes the first match. For example, 3 in both the bad and very bad lists gives BAD. Hidden
     * levels map to GOOD, and a level in no list is UNKNOWN.
     */
    public static final MonitoringLevel resolveMonitoringLevel(int i) {
        MultiGuestV3GuestMonitoringTipsSetting multiGuestV3GuestMonitoringTipsSetting = MultiGuestV3GuestMonitoringTipsSetting.INSTANCE;
        List<Integer> badLevelList = multiGuestV3GuestMonitoringTipsSetting.getBadLevelList();
        List<Integer> veryBadLevelList = multiGuestV3GuestMonitoringTipsSetting.getVeryBadLevelList();
        List<Integer> hiddenLevelList = multiGuestV3GuestMonitoringTipsSetting.getHiddenLevelList();
        if (badLevelList.contains(Integer.valueOf(i))) {
            return MonitoringLevel.BAD;
        }
        if (veryBadLevelList.contains(Integer.valueOf(i))) {
            return MonitoringLevel.VERY_BAD;
        }
        if (hiddenLevelList.contains(Integer.valueOf(i))) {
            return MonitoringLevel.GOOD;
        }
        return MonitoringLevel.UNKNOWN;
    }
}
