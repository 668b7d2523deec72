package app.ui;

import java.util.List;

/**
 * Fans out each lifecycle timing, from create through display, to a fixed list of two
 * TimingTracker instances built once in the static initializer. One tracker is constructed with
 * the string _legacy and the other with 0. Each record method loops over that list in order and
 * passes the same duration unchanged to the matching tracker method. The hub is a singleton
 * reached through instance, which the Forward lambdas and LifecycleStateLambda call into.
 */
public final class LifecycleTimingHub implements TimingSink {
    public static final LifecycleTimingHub instance;
    /**
     * Also held in trackers, so any hub call reaches this same object.
     */
    public static final TimingTracker legacyTracker;
    /**
     * Also held in trackers, after the legacy one, so any hub call reaches this same object
     * second.
     */
    public static final TimingTracker defaultTracker;
    public static final List<TimingTracker> trackers;

    @Override
    public final void recordCreate(long duration) {
        // If one tracker throws, the loop stops and later trackers miss that duration.
        for (TimingTracker tracker : trackers) {
            tracker.recordCreate(duration);
        }
    }

    @Override
    public final void recordStartup(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordStartup(duration);
        }
    }

    @Override
    public final void recordStart(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordStart(duration);
        }
    }

    @Override
    public final void recordResume(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordResume(duration);
        }
    }

    @Override
    public final void recordLoad(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordLoad(duration);
        }
    }

    @Override
    public final void recordDestroy(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordDestroy(duration);
        }
    }

    @Override
    public final void recordActive(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordActive(duration);
        }
    }

    @Override
    public final void recordInit(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordInit(duration);
        }
    }

    @Override
    public final void recordRendered(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordRendered(duration);
        }
    }

    @Override
    public final void recordRender(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordRender(duration);
        }
    }

    @Override
    public final void recordDisplay(long duration) {
        for (TimingTracker tracker : trackers) {
            tracker.recordDisplay(duration);
        }
    }

    static {
        // All static fields are assigned here when the class loads, so instance and trackers are
        // set before any record call can run.
        LifecycleTimingHub hub = new LifecycleTimingHub();
        instance = hub;
        TimingTracker legacy = new TimingTracker("_legacy");
        legacyTracker = legacy;
        TimingTracker def = new TimingTracker(0);
        defaultTracker = def;
        // The array order fixes call order: legacy receives each duration before default. A new
        // tracker reaches the hub only if it is added to this array.
        trackers = ListUtils16.listOf(new TimingTracker[]{legacy, def});
    }
}
