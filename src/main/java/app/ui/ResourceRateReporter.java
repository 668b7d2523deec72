/*
 * Every report first decides by sampling, using the caller's percent when given or else the
 * scene's rate from DmResourceSampleRate. It then makes sure ServiceLocator15 is initialized and
 * sends one event through EventLogger13.trackEventAll, with string fields built from the
 * arguments. Reports that are not sampled are dropped silently.
 */
package app.ui;

import kotlin.Pair;

/**
 * Reports sampled "dm_resource_separate_*" use, hit and recall rates.
 */
public final class ResourceRateReporter implements DMResourceLoadMonitor {

    public static final ResourceRateReporter INSTANCE = new ResourceRateReporter();

    @Override
    public final void reportUseRate(String resourceScene,
                                    String resourceItemType,
                                    String fromPath,
                                    Long lastLoadDur,
                                    boolean isUsed,
                                    Double percent) {
        // A non-null percent replaces the scene's configured rate for this single report.
        if (!SampleRateChecker.INSTANCE.shouldSample(percent != null ? percent.doubleValue() : DmResourceSampleRate.getSampleRate(resourceScene))) {
            return;
        }
        // Initialization happens only for sampled reports, after the sampling check.
        ServiceLocator15.INSTANCE.ensureInitialized();
        Pair[] kvs = new Pair[5];
        kvs[0] = new Pair<>("resource_scene", resourceScene);
        kvs[1] = new Pair<>("item_type", resourceItemType);
        kvs[2] = new Pair<>("from_path", fromPath);
        // A null duration leaves interval_between_load_and_use null instead of a string; for
        // example, 120L becomes "120".
        String interval = lastLoadDur != null ? lastLoadDur.toString() : null;
        kvs[3] = new Pair<>("interval_between_load_and_use", interval);
        // true logs action_type "use" and false logs "load", so one event name covers both stages.
        String actionType = isUsed ? "use" : "load";
        kvs[4] = new Pair<>("action_type", actionType);
        EventLogger13.trackEventAll("dm_resource_separate_use_rate", MapUtilsKt.mapOfPairs(kvs));
    }

    @Override
    public final void reportHitRate(String resourceScene,
                                    String resourceItemType,
                                    String fromPath,
                                    boolean isHit,
                                    String reason,
                                    Double percent) {
        if (!SampleRateChecker.INSTANCE.shouldSample(percent != null ? percent.doubleValue() : DmResourceSampleRate.getSampleRate(resourceScene))) {
            return;
        }
        ServiceLocator15.INSTANCE.ensureInitialized();
        Pair[] kvs = new Pair[5];
        kvs[0] = new Pair<>("resource_scene", resourceScene);
        kvs[1] = new Pair<>("item_type", resourceItemType);
        kvs[2] = new Pair<>("from_path", fromPath);
        // is_hit is sent as the text "true" or "false", while reason is passed through as is, null
        // included.
        String hit = String.valueOf(isHit);
        kvs[3] = new Pair<>("is_hit", hit);
        kvs[4] = new Pair<>("reason", reason);
        EventLogger13.trackEventAll("dm_resource_separate_hit_rate", MapUtilsKt.mapOfPairs(kvs));
    }

    @Override
    public final void reportRecallRate(String resourceScene,
                                       String type,
                                       boolean isDenominator,
                                       Double percent) {
        // The rate is chosen the same way as in the other reports, just held in a local first.
        double rate = percent != null ? percent.doubleValue() : DmResourceSampleRate.getSampleRate(resourceScene);
        if (!SampleRateChecker.INSTANCE.shouldSample(rate)) {
            return;
        }
        ServiceLocator15.INSTANCE.ensureInitialized();
        Pair[] kvs = new Pair[3];
        kvs[0] = new Pair<>("resource_scene", resourceScene);
        // The type argument is logged under the key tag.
        kvs[1] = new Pair<>("tag", type);
        String denominator = String.valueOf(isDenominator);
        // is_denominator is sent as "true" or "false", which lets a numerator and a denominator
        // event share one event name.
        kvs[2] = new Pair<>("is_denominator", denominator);
        EventLogger13.trackEventAll("dm_resource_separate_recall_rate", MapUtilsKt.mapOfPairs(kvs));
    }
}
