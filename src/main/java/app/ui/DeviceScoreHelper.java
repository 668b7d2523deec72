/*
 * Supplies a device score, preferring a value persisted in the app's tracker store and otherwise
 * asking the host's prefetch bundle handler and persisting its answer. Two static caches use -1 as
 * the unset sentinel: cachedScore for getDeviceScore's result and storedScore for what
 * readStoredScore parsed. syncScore compares a fresh host value with storage and rewrites storage
 * when they differ. Each method resolves IApplicationDependencyService the same way, through the
 * plugin factory with a load report or through the ServiceLocator registry after ensureInit.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

public final class DeviceScoreHelper {
    public static final DeviceScoreHelper INSTANCE = new DeviceScoreHelper();

    /**
     * Result of getDeviceScore; -1 means not yet computed, and once set it is returned without
     * touching storage or the host again.
     */
    public static float cachedScore = -1.0f;

    /**
     * Score last parsed from storage; stays -1 while nothing usable is stored, so later reads
     * retry.
     */
    public static float storedScore = -1.0f;

    /**
     * Order is memory cache, then storage, then host; any host reply other than -1, including the
     * 0 fallback, stays in cachedScore, so later calls return it directly.
     */
    public static float getDeviceScore() {
        if (cachedScore == -1.0f) {
            float score = readStoredScore();

            if (score == -1.0f) {
                // Nothing persisted yet: ask the host for the score and persist it.
                PrefetchServiceRegistry registry = PrefetchServiceRegistry.getInstance();
                IECommerceHostService hostService;
                if (MonsterPluginSwitch.isEnabled()) {
                    ServiceLocator.INSTANCE.ensureInit();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                    boolean loaded = hostService != null;
                    // The report carries the start time, the interface name, the created class
                    // name (null if creation returned null) and whether a service was obtained.
                    ServiceLoadMonitor.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                            hostService != null ? hostService.getClass().getName() : null, loaded);
                } else {
                    ServiceLocator.INSTANCE.ensureInit();
                    hostService = ServiceLocator.registry.getService(IApplicationDependencyService.class);
                }
                PrefetchBundleHandler fetchInfo = registry
                        .handlerFor(((IApplicationDependencyService) hostService).getAppId());
                PrefetchBundleKey[] keys = new PrefetchBundleKey[1];
                PrefetchBundleKey deviceScore = keys[0] = PrefetchBundleKey.DEVICE_SCORE;
                Bundle bundle = new Bundle();

                // Without a handler for this app id the bundle stays empty and the score falls
                // back to 0.
                if (fetchInfo != null) {
                    fetchInfo.fillBundle(keys, bundle);
                }

                Object value = null;

                // Any Exception or OutOfMemoryError from reading the bundle is dropped, leaving
                // value null.
                try {
                    value = bundle.get(deviceScore.key);
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                }

                // Only a Float is accepted; a missing entry or another type such as a Double or
                // String gives 0.
                float hostScore = value instanceof Float ? (Float) value : 0.0F;

                cachedScore = hostScore;
                // For example a host reply of 0.8 is cached and saved as the string 0.8, so a
                // later process can take the storage path instead.
                saveScore(hostScore);
            } else {
                cachedScore = score;
            }
        }

        return cachedScore;
    }

    /**
     * A missing entry leaves storedScore at -1, so the store is read again on the next call.
     */
    public static float readStoredScore() {
        float result = -1.0f;
        if (storedScore == -1.0f) {
            IECommerceHostService hostService;
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceLocator.INSTANCE.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean loaded = hostService != null;
                ServiceLoadMonitor.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                        hostService != null ? hostService.getClass().getName() : null, loaded);
            } else {
                ServiceLocator.INSTANCE.ensureInit();
                hostService = ServiceLocator.registry.getService(IApplicationDependencyService.class);
            }
            // The score is persisted as a string.
            Object value = TrackerFactories.forApp(((IApplicationDependencyService) hostService).getApplication())
                    .get("ecom_osp_device_score");
            // A non-String entry leaves result at -1, so it is cached as unset and read again
            // later.
            if (value != null) {
                if (value instanceof String) {
                    result = CastFloatProtector.parseFloat((String) value);
                }
                storedScore = result;
            }
        }

        return storedScore;
    }

    /**
     * Fetches the host's score the same way getDeviceScore does; it neither reads nor updates
     * cachedScore.
     */
    public static void syncScore() {
        PrefetchServiceRegistry registry = PrefetchServiceRegistry.getInstance();
        IECommerceHostService hostService;
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean loaded = hostService != null;
            ServiceLoadMonitor.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                    hostService != null ? hostService.getClass().getName() : null, loaded);
        } else {
            ServiceLocator.INSTANCE.ensureInit();
            hostService = ServiceLocator.registry.getService(IApplicationDependencyService.class);
        }
        PrefetchBundleHandler fetchInfo = registry
                .handlerFor(((IApplicationDependencyService) hostService).getAppId());
        PrefetchBundleKey[] keys = new PrefetchBundleKey[1];
        PrefetchBundleKey deviceScore = keys[0] = PrefetchBundleKey.DEVICE_SCORE;
        Bundle bundle = new Bundle();

        if (fetchInfo != null) {
            fetchInfo.fillBundle(keys, bundle);
        }

        Object value = null;

        try {
            value = bundle.get(deviceScore.key);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
        }

        float hostScore = value instanceof Float ? (Float) value : 0.0F;
        float storedScore = readStoredScore();

        // A host value of 0 is never written; for example host 0.9 with stored 0.6 or with nothing
        // stored (-1) is saved, while host 0.9 with stored 0.9 is not.
        if (hostScore != 0.0f && hostScore != storedScore) {
            saveScore(hostScore);
        }
    }

    /**
     * Writes without changing storedScore, so readStoredScore keeps returning whatever it cached
     * earlier in the process.
     */
    public static void saveScore(float score) {
        IECommerceHostService hostService;
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            hostService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean loaded = hostService != null;
            ServiceLoadMonitor.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                    hostService != null ? hostService.getClass().getName() : null, loaded);
        } else {
            ServiceLocator.INSTANCE.ensureInit();
            hostService = ServiceLocator.registry.getService(IApplicationDependencyService.class);
        }

        TrackerFactories.forApp(((IApplicationDependencyService) hostService).getApplication())
                .put(String.valueOf(score), "ecom_osp_device_score");
    }
}
