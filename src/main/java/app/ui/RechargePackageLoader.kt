/*
 * Loads the recharge package list for one request. It first clears the wallet's stored IAP extra,
 * then builds the list from a channel string read from cacheStore. It stores the V3 panel URL for
 * the current user when redirect is allowed, and saves the new extra. A non-null list is marked
 * needsRefresh, and preload requests update their cache entry.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.userservice.UserService

class RechargePackageLoader(
    val cacheStore: CacheStore7,
    val repository: RechargeRepository4,
    val walletService: IWalletService
) : ExchangeTransformBase<FullPackageInput, DiamondPackageList?>(), RequestTransform {    override suspend fun transform(input: FullPackageInput): DiamondPackageList? {
        // Cleared first so that a null list leaves no stale extra from an earlier load.
        walletService.setIapResultExtra(null)
        val channel = cacheStore.execute(Unit) as String
        val list = repository.buildRechargeRequest(input, channel) as DiamondPackageList?
        val url = list?.extra?.iapCustomData?.rechargeV3PanelUrl
        if (walletService.canRedirectRechargeV3()) {
            // The URL is stored even when it is null.
            walletService.setRechargeV3Cache(UserService.getInstance().user().currentUserId, url)
        }
        walletService.setIapResultExtra(list?.extra)
        if (list != null) {
            list.needsRefresh = true
            refreshCacheEntry(input)
        }
        return list
    }
    companion object {
        fun refreshCacheEntry(input: FullPackageInput) {
            // Only preloaded requests have a cache entry to update
            val entry = if (input.isPreload) CacheEntryStore.get(input.entrance.let { if (it == 2) "live_room" else it.toString() }) else null
            // Recorded on every call, even when no entry is found.
            PerformanceMonitor15.recordOperation("ttlive_wallet_recharge_query_package_get_cache", null)
            if (entry != null) {
                entry.cacheHit = true
                entry.duration = TimeUtils3.now()
                entry.fromCache = true
                // Reads the clock again, so latency can differ slightly from duration.
                entry.latency = TimeUtils3.now()
                CacheEntryStore.put(entry)
            }
        }
    }
}
