/*
 * Helpers for referral banner caching: building a cache key from a pendant's type, mapping view
 * ids to numeric ids, matching files and converting dp. They also share the ReferralBannerLoader
 * map under its sharedLock.
 */
package app.ui

import android.content.Context

object PageCacheUtils {

    @JvmStatic
    fun buildReferralCacheId(schemeOrViewId: String): String {
        val cacheId = resolveCacheId(schemeOrViewId)
        val pendant = PendantRepository.get().findPendant(cacheId)
        // With no pendant or no type, the key is just "referral_card_".
        val referralType = pendant?.extra?.get("type") ?: ""
        return StringBuilderPool.release(StringBuilderPool.acquire().append("referral_card_").append(referralType))
    }

    @JvmStatic
    fun resolveCacheId(viewId: String): Int = when {
        viewId == "homepage_hot" -> 8
        viewId == "homepage_friends" -> 28
        else -> 8
    }

    @JvmStatic
    fun isCacheMatch(file: LocalFile, freshFileName: String?): Boolean {
        if (file.exists() && !freshFileName.isNullOrEmpty()) {
            return FileNameUtils.getFileName(file) == freshFileName
        }
        return false
    }

    @JvmStatic
    fun dpToPx(dp: Double, context: Context?): Int {
        if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes
            // 28.
            return (dp * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
        }
        return 0
    }

    /** 清空所有 ReferralBannerLoader 的 banner 缓存并把计数置零. */
    @JvmStatic
    fun clearAllCaches() {
        // The loaders are copied under the lock and cleared outside it.
        val snapshot = synchronized(ReferralBannerLoader.sharedLock) {
            ListUtils.toList(ReferralBannerLoader.instances.value.values)
        }
        for (loader in snapshot) {
            loader.setBannerCountSafe(0)
            (loader.banners as LinkedHashMap<*, *>).clear()
        }
    }

    @JvmStatic
    fun getOrCreateLoader(cacheKey: String): ReferralBannerLoader = synchronized(
        ReferralBannerLoader.sharedLock,
    ) {
        // Get-or-create runs under the lock, so callers with the same key share one loader.
        val map = ReferralBannerLoader.instances.value
        (map.get(cacheKey) ?: ReferralBannerLoader(resolveCacheId(cacheKey)).also {
            map.set(cacheKey, it)
        }) as ReferralBannerLoader
    }
}
