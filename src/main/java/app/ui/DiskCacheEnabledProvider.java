/*
 * Computes, as a boxed Boolean, whether requests may be routed to the custom disk caches. It
 * resolves the storage dependency service, reads the device's storage tier from it, and combines
 * that tier with the remote disk cache settings in ImageCacheSizeConfig. ImageCacheSizeConfig
 * wraps it in enabledLazy, which applyCacheOptions reads before routing a request to a cache.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.dependency.storage.StorageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.storage.IStorageDependencyService;

import kotlin.jvm.functions.Function0;

public final class DiskCacheEnabledProvider extends LambdaBase implements Function0 {
    public DiskCacheEnabledProvider() { super(0); }

    /**
     * Decides whether the e-commerce disk caches are used.
     */
    @Override
    public final Object invoke() {
        IECommerceHostService storageService;
        // With the gate on, the plugin factory is tried first. The report gets the start time, the
        // interface name, the implementation class name (or null) and a success flag, and a null
        // service then falls back to the locator.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            long start = SystemClock.elapsedRealtime();
            storageService =
                    StorageDependencyService.createIStorageDependencyServicebyMonsterPlugin(false);
            boolean success = storageService != null;
            String targetServiceClass = IStorageDependencyService.class.getName();
            EcomSaasReporter.reportServiceLoad(start, 1, targetServiceClass,
                    storageService != null ? storageService.getClass().getName() : null, success);
            if (storageService == null) {
                storageService = ServiceLocator9.serviceLocator
                        .getService(IStorageDependencyService.class);
            }
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            storageService = ServiceLocator9.serviceLocator
                    .getService(IStorageDependencyService.class);
        }

        DeviceTier deviceTier = ((IStorageDependencyService) storageService).getStorageState();
        boolean turnOnOperationCache = true;
        // When the remote switch is off, the result is false whatever the tier.
        if (ImageCacheSizeConfig.diskCacheData.enable) {
            // Only the three lowest tiers consult the persisted flag, and every other tier keeps
            // true. Example: tier LOW with the flag never stored gives false and logs the
            // main-cache line.
            if (deviceTier == DeviceTier.EXTREME_LOW ||
                    deviceTier == DeviceTier.ULTRA_LOW ||
                    deviceTier == DeviceTier.LOW) {
                // On low storage only keep the cache if it has been used before.
                turnOnOperationCache = Keva.getRepo("ecom_image_repo")
                        .getBoolean("has_used_ecom_disk", false);
                if (turnOnOperationCache) {
                    LoggerImpl.log(LoggerImpl.obtainBuilder().append("cache low ecom ").append(deviceTier));
                } else {
                    LoggerImpl.log(LoggerImpl.obtainBuilder().append("cache main ").append(deviceTier));
                }
            }
        } else {
            turnOnOperationCache = false;
        }
        return Boolean.valueOf(turnOnOperationCache);
    }
}
