/*
 * Counts refusals of location in a local setting, capping the count at a maximum read from
 * settings once when the class loads.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting;

public final class NearbyRejectCounter implements NearbyRejectPolicy {
    public static final NearbyRejectCounter instance;
    public static final int maxRejectCount;

    /**
     * With a maximum of 3, counts 0, 1 and 2 each step up by one, and any later call leaves the
     * count at 3.
     */
    public static final void incrementRejectCount() {
        LocalSetting<Integer> rejectTimes = SettingsHolder9.nearbyRejectLocationTimes;
        if (rejectTimes.getValue().intValue() >= maxRejectCount) {
            return;
        }
        rejectTimes.setValue(rejectTimes.getValue().intValue() + 1);
    }

    static {
        instance = new NearbyRejectCounter();
        maxRejectCount = LiveSkylightNearByEntranceSetting.nearbyRejectLocationMaxTimes();
    }
}
