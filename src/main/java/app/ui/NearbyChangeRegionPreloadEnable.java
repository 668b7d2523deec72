/*
 * Caches nearby_change_region_preload_enable, fetched with both flags false, in a final field set
 * once at class load.
 */
package app.ui;

public final class NearbyChangeRegionPreloadEnable {
    public static final boolean nearbyChangeRegionPreloadEnable;

    static {
        nearbyChangeRegionPreloadEnable =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "nearby_change_region_preload_enable", false, false);
    }
}
