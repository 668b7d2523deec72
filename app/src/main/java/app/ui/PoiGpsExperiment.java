/*
 * Reads one integer experiment group, under the key poi_publish_gps_time_consuming_opt, from the
 * primary settings provider. The two checks report whether that group is 1 or 3.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PoiGpsExperiment {
    public static final int gpsExpGroup;

    public static boolean isGroupOne() {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("currentExpGroup = ").append(gpsExpGroup));

        return gpsExpGroup == 1;
    }

    public static boolean isGroupThree() {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("currentExpGroup = ").append(gpsExpGroup));

        return gpsExpGroup == 3;
    }

    static {
        // This runs once, when the class is first loaded. A later change to the setting is not
        // seen until the process restarts.
        gpsExpGroup = SettingsManager.getPrimaryProvider().getInt(31744, 0, "poi_publish_gps_time_consuming_opt", true);
    }
}
