/*
 * Builds a StorageDeviceInfo from measured storage, first cleaning caches when the device is
 * low-tier or a flag asks for it. The result goes to RefreshStorageSubscriber on the main
 * dispatcher. Any failure drops the refresh without a signal.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import kotlinx.coroutines.withContext

internal class RefreshStorageInfoCoroutine(
    private val context: Context,
    private val vm: DiskManagerSettingsVM
) {
    suspend fun refresh() {
        val info = try {
            val deviceInfo = StorageDeviceInfo()

            val deviceStorage = StorageInfoProvider.storageInfo(context)
            val tier = DeviceTierProvider.tierOf(deviceStorage.totalBytes, StorageKey.ACTIVE_CLEAN_PAGE)
            // Either check triggers cleaning, and only this branch marks the info EXTREME_LOW, so
            // a low device from any tier is reported as EXTREME_LOW.
            if (DeviceTierProvider.isLowDevice() || tier == DeviceTier.EXTREME_LOW) {
                CleanCacheHelper.clean(context)
                deviceInfo.tier = DeviceTier.EXTREME_LOW
            }

            // This check is separate from the tier check, so a low device with the flag on is
            // cleaned twice.
            if (CleanCacheFlag.enabled.value) {
                CleanCacheHelper.clean(context)
            }

            // Use the fallback value when no positive usage could be measured
            deviceInfo.usedBytes = deviceStorage.usedBytes().takeIf { it > 0 } ?: deviceStorage.fallbackUsedBytes
            deviceInfo.appBytes = deviceStorage.appBytes
            deviceInfo.cacheBytes = deviceStorage.freeBytes

            deviceInfo
        } catch (e: Throwable) {
            null
        }

        if (info != null) {
            withContext(CoroutineDispatchers.mainDispatcher) {
                RefreshStorageSubscriber(vm, info, context)
            }
        }
    }

}
