/*
 * Shared constants for a guide prompt: a Keva repository, two key names and an interval.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MatchPowerUpGuide {

    public static final String guideLastTimeKey = "match_power_up_top23_guide_last_time";
    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    public static final int guideIntervalMillis = 60 * 60 * 1000;
    public static final String guideTimesKeyPrefix = "match_power_up_top23_guide_times_";
    public static final Keva guideRepo = Keva.getRepo("match_power_up_top23");

}
