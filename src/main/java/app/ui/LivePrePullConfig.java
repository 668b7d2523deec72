/*
 * Reads the live pre-pull config from settings and picks the pull config whose time range covers a
 * given value. getConfig never returns null, because it falls back to DEFAULT, built from two
 * false flags and two empty lists.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.Config;
import com.ss.android.ugc.aweme.ab.PullConfig;
import com.ss.android.ugc.aweme.ab.PullSegment;
import com.ss.android.ugc.aweme.ab.Range;

import java.util.ArrayList;
import java.util.List;

public final class LivePrePullConfig {

    public final static Config DEFAULT = new Config(false, false, new ArrayList(), new ArrayList());

    // Falls back to the default when the setting is missing.
    public final static Config getConfig() {
        // Looks up the key live_predict_pre_pull_time_exp and also passes DEFAULT to the provider
        // call.
        Config config = (Config) SettingsManager2.getPrimaryProvider().get(Config.class, DEFAULT, "live_predict_pre_pull_time_exp", true);
        if (config != null) {
            return config;
        }
        return DEFAULT;
    }

    // Returns the config of the first segment whose range contains the given time.
    public final static PullConfig findPullConfig(int time) {
        List<PullSegment> firstPullSegments = getConfig().firstPullSegments;
        // A config without a first-segment list matches nothing.
        if (firstPullSegments == null) {
            return null;
        }
        ArrayList<PullSegment> segmentsWithRange = new ArrayList<>();
        for (PullSegment segment : firstPullSegments) {
            // Segments without a range are dropped here, so the matching loop can read the range
            // bounds without a null check.
            if (segment.range != null) {
                segmentsWithRange.add(segment);
            }
        }
        for (PullSegment pullSegment : segmentsWithRange) {
            Range range = pullSegment.range;
            PullConfig config = pullSegment.config;
            long start = range.start;
            long end = range.end;
            long value = time;
            // Bounds are inclusive and the first match in list order wins; with ranges 0..100 and
            // 100..200 and time 100, the first segment's config is returned, and that config may
            // itself be null.
            if (start <= value && value <= end) {
                return config;
            }
        }
        return null;
    }
}
