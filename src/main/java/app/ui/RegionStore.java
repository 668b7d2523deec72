/*
 * Holds process-wide region state as statics: the RegionManager, an initialized flag, a foreground
 * flag and a pending callback. Before initialization, region, data and result listeners wait in
 * synchronized lists; flushPendingListeners hands them to the RegionManager and empties the lists.
 * getStoreRegion reads the "store_region" entry and reports the outcome to SdkMonitorWrapper, and
 * postEvent queues region info uploads on a background handler.
 */
package app.ui;

import com.bytedance.i18n.region.RegionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RegionStore {
    public static RegionManager regionManager;
    public static InitParams2 initParams;
    /**
     * Set back to null when ClearSessionCallback runs.
     */
    public static RegionPushCommand pendingCallback;
    public static final RegionStore INSTANCE = new RegionStore();
    /**
     * Read through isInitialized. The methods here and the lifecycle and account listeners return
     * early or fall back to defaults while it is false.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final List<RegionListener2> pendingRegionListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List<RegionDataCallback> pendingInfoListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List<RegionResultListener> pendingStateListeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by the app lifecycle listeners on each foreground or background change, whether or not
     * the store is initialized.
     */
    public static final AtomicBoolean foreground = new AtomicBoolean(false);

    public static boolean isInitialized() {
        return initialized.get();
    }

    // Returns the cached store region and reports whether a non-empty one was found.
    public static Region2 getStoreRegion() {
        if (isInitialized()) {
            RegionManager regionManager3 = regionManager;
            Region2 region2 = (Region2) ((LinkedHashMap) (regionManager3 == null ? null : regionManager3).regionStore).get("store_region");
            if (region2 == null || region2.region.length() <= 0) {
                SdkMonitorWrapper sdkMonitorWrapper = SdkMonitorWrapper.instance;
                SdkMonitorWrapper.reportGetRegionStatus(-2, "None");
            } else {
                SdkMonitorWrapper sdkMonitorWrapper = SdkMonitorWrapper.instance;
                SdkMonitorWrapper.reportGetRegionStatus(0, "Success");
            }
            // When initialized but no entry exists, this returns null rather than Region2.UNKNOWN,
            // so callers must handle both cases.
            return region2;
        }
        return Region2.UNKNOWN;
    }

    /**
     * regionManager must be set first, because every queued item is added to it. Each list is
     * iterated and cleared inside its own lock, as iterating a synchronized list requires, so an
     * add from another thread waits until the copy finishes. A list found empty is skipped without
     * taking its lock.
     */
    public static void flushPendingListeners() {
        if (!pendingRegionListeners.isEmpty()) {
            List<RegionListener2> list = pendingRegionListeners;
            synchronized (list) {
                for (RegionListener2 regionListener2 : list) {
                    RegionManager regionManager2 = regionManager;
                    if (regionManager2 == null) {
                        regionManager2 = null;
                    }
                    regionManager2.regionListeners.add(regionListener2);
                }
                pendingRegionListeners.clear();
            }
        }
        if (!pendingInfoListeners.isEmpty()) {
            List<RegionDataCallback> list2 = pendingInfoListeners;
            synchronized (list2) {
                for (RegionDataCallback regionDataCallback : list2) {
                    RegionManager regionManager3 = regionManager;
                    if (regionManager3 == null) {
                        regionManager3 = null;
                    }
                    regionManager3.dataCallbacks.add(regionDataCallback);
                }
                pendingInfoListeners.clear();
            }
        }
        if (!pendingStateListeners.isEmpty()) {
            List<RegionResultListener> list3 = pendingStateListeners;
            synchronized (list3) {
                for (RegionResultListener regionResultListener : list3) {
                    RegionManager regionManager4 = regionManager;
                    if (regionManager4 == null) {
                        regionManager4 = null;
                    }
                    regionManager4.addResultListener(regionResultListener);
                }
                pendingStateListeners.clear();
            }
        }
    }

    /**
     * Registers the listener on the RegionManager once initialized; otherwise queues it for
     * flushPendingListeners.
     */
    public static void addRegionListener(RegionListener2 regionListener2) {
        if (isInitialized()) {
            RegionManager regionManager2 = regionManager;
            (regionManager2 == null ? null : regionManager2).regionListeners.add(regionListener2);
            return;
        }
        pendingRegionListeners.add(regionListener2);
    }

    /**
     * Posts with zero delay to LocationBgHandler.handler, so the RegionInfoUploadTask runs on that
     * handler's thread and the caller returns at once. The account and lifecycle listeners pass a
     * null callback.
     */
    public static void postEvent(UpdateEvent updateEvent, ClearSessionCallback clearSessionCallback) {
        ViewUtils5.postDelayed(0L, LocationBgHandler.handler, new RegionInfoUploadTask(updateEvent, clearSessionCallback));
    }
}
