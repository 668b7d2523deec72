/*
 * Holds the image disk cache settings. The remote settings object is loaded once, when the class
 * initializes. Two methods turn its sizes into byte budgets for the main and operation caches, and
 * they use the low-storage size when the storage service reports one of the three lowest tiers.
 * enabledLazy wraps DiskCacheEnabledProvider, which reads the same settings to decide whether
 * custom caches apply at all.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.storage.StorageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageDiskCacheData;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.storage.IStorageDependencyService;

public final class ImageCacheSizeConfig {
    public static final ImageCacheSizeConfig INSTANCE = new ImageCacheSizeConfig();
    /**
     * Built from DiskCacheEnabledProvider; applyCacheOptions reads it through getValue before
     * choosing any custom cache.
     */
    public static final DeferredValue2<Boolean> enabledLazy =
            LazyFactory2.create(new DiskCacheEnabledProvider()); /* Function0 */

    public static final EcomImageDiskCacheData diskCacheData;

    static {
        // The default is passed to the settings provider and is also used if the lookup returns
        // null, so diskCacheData is never null.
        EcomImageDiskCacheData def = new EcomImageDiskCacheData(
                false, 0, 0, 0, 0, null, false, 127, null);

        SettingsManager2 obj = SettingsManager2.getPrimaryProvider();

        // The result goes into a final static field during class initialization, so this lookup
        // runs once for each load of the class.
        EcomImageDiskCacheData obj2 = (EcomImageDiskCacheData)
                obj.getObject(EcomImageDiskCacheData.class, def, "ecom_image_disk_cache_exp", true);

        if (obj2 == null) {
            obj2 = def;
        }
        diskCacheData = obj2;
    }

    /**
     * The storage service is resolved on every call. Through the plugin path, load time and
     * success are reported. A null plugin service falls back to the locator's.
     */
    public static long getMainDiskCacheBytes() {
        IECommerceHostService storageService;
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

        // The three lowest tiers use the low-storage main size; any other tier, including one not
        // listed here, uses the normal main size.
        DeviceTier deviceTier = ((IStorageDependencyService) storageService).getStorageState();
        int size;
        if (deviceTier == DeviceTier.EXTREME_LOW ||
                deviceTier == DeviceTier.ULTRA_LOW ||
                deviceTier == DeviceTier.LOW) {
            size = diskCacheData.lowStorageMainSize;
        } else {
            size = diskCacheData.mainDiskSize;
        }
        // The long literal widens the int size before multiplying, so large values do not wrap: 20
        // MB gives 20,971,520 bytes, and 4096 MB gives 4,294,967,296, which is beyond int range. A
        // size of zero gives zero bytes, which fails the > 0 check in applyCacheOptions.
        return size * 1024L * 1024L; // size MB to bytes
    }

    /**
     * Resolves the service and reports its load the same way as getMainDiskCacheBytes, but reads
     * the operation sizes. Each call resolves the service again and, with the gate on, sends
     * another load report.
     */
    public static long getOperationDiskCacheBytes() {
        IECommerceHostService storageService;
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
        int size;
        if (deviceTier == DeviceTier.EXTREME_LOW ||
                deviceTier == DeviceTier.ULTRA_LOW ||
                deviceTier == DeviceTier.LOW) {
            size = diskCacheData.lowStorageOperaSize;
        } else {
            size = diskCacheData.operationDiskSize;
        }
        // Converted like the main size: 5 MB becomes 5,242,880 bytes.
        return size * 1024L * 1024L; // size MB to bytes
    }

}
