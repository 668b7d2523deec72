/*
 * Supplies the device screen cache option: -1 when OfflineChecker reports offline or the "rhea"
 * channel. Otherwise it returns the int stored in the cold-boot Keva repo, which is 0 when no
 * value is stored.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DeviceScreenCacheOptSupplier extends LambdaBase implements Function0 {
    public DeviceScreenCacheOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        OfflineChecker offlineChecker = OfflineChecker.INSTANCE;
        if (offlineChecker.isOffline() || EqualsUtils.isEqual(offlineChecker.getChannel(), "rhea")) {
            return -1;
        }
        return Keva.getRepo("ab_repo_cold_boot").getInt("device_screen_info_cache_opt", 0);
    }
}
