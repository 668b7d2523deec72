/*
 * Central access point for the performance reporters and trackers. Each getter checks a static
 * slot on a state or holder class, fills it with a new instance paired with fresh state when it is
 * empty, and returns it. Reporters that clear their own slot while reporting therefore get fresh
 * state on the next lookup. Only getRemoveBackgroundTracker takes a lock, using the LockHolder3
 * monitor around a second check.
 */
package app.ui;

public final class PerfServiceLocator {
    /**
     * Delegates to the factory, which uses the same ApplyFeatureState slot.
     */
    public static ApplyFeaturePerf getApplyFeaturePerf() {
        return ApplyFeaturePerfFactory.getInstance();
    }

    /**
     * Reuses DraftExportState.reporter until something clears the slot.
     */
    public static DraftExportReporter getDraftExportReporter() {
        if (DraftExportState.reporter == null) {
            DraftExportState.reporter = new DraftExportReporter(new DraftExportState());
        }
        return DraftExportState.reporter;
    }

    /**
     * Reuses DraftLoadTimings.currentReport until something clears the slot.
     */
    public static DraftLoadReport getDraftLoadReport() {
        if (DraftLoadTimings.currentReport == null) {
            DraftLoadTimings.currentReport = new DraftLoadReport(new DraftLoadTimings());
        }
        return DraftLoadTimings.currentReport;
    }

    /**
     * Shares the slot that reportDraftUpgrade clears, so a lookup after a report gets new state.
     */
    public static DraftUpgradeReporter getDraftUpgradeReporter() {
        if (DraftUpgradeState.reporter == null) {
            DraftUpgradeState.reporter = new DraftUpgradeReporter(new DraftUpgradeState());
        }
        return DraftUpgradeState.reporter;
    }

    /**
     * Shares the slot that reportFps clears.
     */
    public static FpsReporter getFpsReporter() {
        if (FpsSample2.reporter == null) {
            FpsSample2.reporter = new FpsReporter(new FpsSample2());
        }
        return FpsSample2.reporter;
    }

    /**
     * The holder passed in is a separate object from the static slot's owner class; only the
     * EditingMetrics is stored.
     */
    public static EditingMetrics getEditingMetrics() {
        if (EditingMetricsHolder.instance == null) {
            EditingMetricsHolder.instance = new EditingMetrics(new EditingMetricsHolder());
        }
        return EditingMetricsHolder.instance;
    }

    public static ImportVideoReporter getImportVideoReporter() {
        if (ImportVideoState.reporter == null) {
            ImportVideoState.reporter = new ImportVideoReporter(new ImportVideoState());
        }
        // The slot is read again after filling; if it is null by then, the caller gets a new
        // reporter that is not stored.
        ImportVideoReporter importVideoReporter = ImportVideoState.reporter;
        return importVideoReporter == null ? new ImportVideoReporter(new ImportVideoState()) : importVideoReporter;
    }

    /**
     * The unsynchronized first read skips locking once a tracker exists; the tracker wraps a fresh
     * LockHolder3.
     */
    public static AmeLaunchTaskTracker getRemoveBackgroundTracker() {
        LockPlaceholder lockPlaceholder = LockHolder3.lock;
        AmeLaunchTaskTracker ameLaunchTaskTracker = LockHolder3.tracker;
        if (ameLaunchTaskTracker == null) {
            synchronized (lockPlaceholder) {
                // Re-read under the lock, because another thread may have stored a tracker after
                // the first read.
                ameLaunchTaskTracker = LockHolder3.tracker;
                if (ameLaunchTaskTracker == null) {
                    ameLaunchTaskTracker = new AmeLaunchTaskTracker(new LockHolder3());
                    LockHolder3.tracker = ameLaunchTaskTracker;
                }
            }
        }
        return ameLaunchTaskTracker;
    }

    /**
     * Logs a debug line only when a new instance is created, not on reuse.
     */
    public static LauncherCameraReporter getLauncherCameraPerf() {
        if (LauncherCameraState.currentReport == null) {
            LauncherCameraState.currentReport = new LauncherCameraReporter(new LauncherCameraState());
            AmeLogger.debug("LauncherCameraPerformance", "obtain new instance.");
        }
        return LauncherCameraState.currentReport;
    }

    /**
     * Fills PanelLoadMonitorData.current on first use and then reuses it.
     */
    public static PanelLoadMonitor getLoggerHolder() {
        if (PanelLoadMonitorData.current == null) {
            PanelLoadMonitorData.current = new PanelLoadMonitor(new PanelLoadMonitorData());
        }
        return PanelLoadMonitorData.current;
    }

    /**
     * Same lazy pattern with a local variable, so the static slot is read once on the reuse path.
     */
    public static PrefabPaginatedMonitor getTimingHolder() {
        PrefabPaginatedMonitor helper = PrefabMonitorData.current;
        if (helper == null) {
            helper = new PrefabPaginatedMonitor(new PrefabMonitorData());
            PrefabMonitorData.current = helper;
        }
        return helper;
    }

    /**
     * Creates the tracker with fresh DeliveryState2 only when the static slot is empty.
     */
    public static DeliveryTracker2 getDeliveryTracker() {
        DeliveryTracker2 tracker = DeliveryState2.instance;
        if (tracker == null) {
            tracker = new DeliveryTracker2(new DeliveryState2());
            DeliveryState2.instance = tracker;
        }
        return tracker;
    }

    public static RemoveBackgroundReporter getRemoveBackgroundReporter() {
        if (RemoveBackgroundState.reporter == null) {
            RemoveBackgroundState.reporter = new RemoveBackgroundReporter(new RemoveBackgroundState());
        }
        // Re-read after filling; a null at this point yields an unstored new reporter instead of
        // null.
        RemoveBackgroundReporter reporter = RemoveBackgroundState.reporter;
        return reporter == null ? new RemoveBackgroundReporter(new RemoveBackgroundState()) : reporter;
    }

    /**
     * Creates the tracker with fresh FirstFrameState only when the static slot is empty.
     */
    public static FirstFrameTracker2 getFirstFrameTracker() {
        FirstFrameTracker2 helper = FirstFrameState.instance;
        if (helper == null) {
            helper = new FirstFrameTracker2(new FirstFrameState());
            FirstFrameState.instance = helper;
        }
        return helper;
    }
}
