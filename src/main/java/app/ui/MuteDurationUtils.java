/*
 * Converts mute durations to and from small integer indexes and builds their display labels.
 * toIndex maps -1, 5, 30, 60 and 300 to 1 through 5 and everything else to 0. fromIndex maps 1 to
 * PERMANENT, maps 2 to 5 to new durations, and sends anything else to the manager's default.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MuteDurationUtils {
    public static final int toIndex(MuteDuration muteDuration) {
        long j = muteDuration.duration;
        if (j == -1) {
            return 1;
        }
        if (j == 5) {
            return 2;
        }
        if (j == 30) {
            return 3;
        }
        if (j == 60) {
            return 4;
        }
        return j == 300 ? 5 : 0;
    }

    public static final String getLabel(MuteDuration muteDuration) {
        long j = muteDuration.duration;
        if (j == -1) {
            return ResourceUtils4.getString(R.string.ook);
        }
        // Below 60 the count is in seconds: 45 selects the seconds plural with 45.
        if (j < 60) {
            int i = (int) j;
            return ResourceUtils4.getQuantityString(R.plurals.nm, i, Integer.valueOf(i));
        }
        // From 60 up, the value is whole minutes by integer division: 90 gives 1 and 300 gives 5.
        int i2 = (int) (j / 60);
        return ResourceUtils4.getQuantityString(R.plurals.nl, i2, Integer.valueOf(i2));
    }

    public static final MuteDuration fromIndex(Integer num) {
        MuteDuration defaultDuration = MuteManager.getDefaultDuration();
        // Null, 0 and any index outside 1 to 5 return the default duration.
        if (num == null || num.intValue() == 0) {
            return defaultDuration;
        }
        if (num.intValue() == 1) {
            return MuteDuration.PERMANENT;
        }
        if (num.intValue() == 2) {
            return new MuteDuration(5L);
        }
        if (num.intValue() == 3) {
            return new MuteDuration(30L);
        }
        if (num.intValue() == 4) {
            return new MuteDuration(60L);
        }
        return num.intValue() == 5 ? new MuteDuration(300L) : defaultDuration;
    }
}
