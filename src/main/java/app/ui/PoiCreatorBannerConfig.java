/*
 * Fixed frequency settings for closing the creator banner, given to the KevaPopupPolicy base. They
 * are a storage key, an interval of 1209600000 milliseconds and a times cap.
 */
package app.ui;

public final class PoiCreatorBannerConfig extends KevaPopupPolicy {
    public static final PoiCreatorBannerConfig INSTANCE = new PoiCreatorBannerConfig();
    /**
     * The largest int, so the times cap sits at the highest value an int can hold.
     */
    private static final int MAX_TIMES = Integer.MAX_VALUE;
    // 14 days
    private static final long INTERVAL_MILLIS = 1209600000;
    private static final String KEY = "poi_creator_banner_close_frequency";

    @Override
    public final long getIntervalMillis() {
        return INTERVAL_MILLIS;
    }

    @Override
    public final int getMaxTimes() {
        return MAX_TIMES;
    }

    @Override
    public final String getKey() {
        return KEY;
    }
}
