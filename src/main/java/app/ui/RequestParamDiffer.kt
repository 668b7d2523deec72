/*
 * Decides whether a mix mall page should be prefetched before the mall opens, performs that
 * prefetch, and separately compares two sets of request parameters. preloadBeforeMall first checks
 * the preload config and getCurrentShopActivity. It then either handles an already cached homepage
 * or fetches a page and stores it with MMKStorageUtil. diffParams does not touch the prefetch
 * path. Any failure inside preloadBeforeMall goes to MixMallErrorReporter instead of reaching the
 * caller.
 */
package app.ui

import android.app.Activity
import com.bytedance.hox.Hox
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPreloadConfigV1Model
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.utils.JsonParseUtils

object RequestParamDiffer {
    /**
     * Kotlin lazy keeps the first result, null included, so later reads never call getConfig
     * again.
     */
    val preloadConfigLazy: Lazy<EcMixMallPreloadConfigV1Model?> = lazy { MallPreloadConfigProvider.getConfig() }

    /**
     * Returns the current activity when it is a host activity whose tab is neither the shop mall
     * nor the home tab showing the shop page.
     */
    fun getCurrentShopActivity(): Activity? {
        val currentActivity = ActivityProvider.currentActivity
        // Needs an activity, an enabled ShopTabTracker and a HostActivity. If any of these fails,
        // the result is null.
        return if (currentActivity != null && ShopTabTracker.isEnabled() && currentActivity is HostActivity) {
            when {
                AwemeIdProvider.get(currentActivity).currentTab() == "SHOP_MALL" -> null
                "HOME" == AwemeIdProvider.get(currentActivity).currentTab() -> {
                    if (Hox.LLJI.LIZ(currentActivity).iG2("Shop")) {
                        null
                    } else {
                        currentActivity
                    }
                }
                else -> currentActivity
            }
        } else {
            null
        }
    }

    /**
     * Collects the keys whose values differ between the preloaded and the current params,
     * one level deep for nested objects.
     */
    fun diffParams(preload: JsonObject?, now: JsonObject?): JsonObject? {
        // A null preload returns null at once. A null now makes now!! throw, and the catch turns
        // that into null too.
        return if (preload == null) {
            null
        } else {
            try {
                // Gson compares JsonObjects by content regardless of key order, so equal objects
                // skip to the final null.
                if (preload != now!!) {
                    val diff = JsonObject()
                    val preloadDiff = JsonObject()
                    val nowDiff = JsonObject()
                    // The union of both key sets covers keys present on one side only. Because it
                    // is a HashSet, the output does not keep the input key order.
                    val keys = HashSet<String>()
                    keys.addAll(preload.keySet())
                    keys.addAll(now.keySet())
                    for (key in keys) {
                        val preloadValue = preload[key]
                        val nowValue = now[key]
                        if (preloadValue != nowValue) {
                            // If only one side is an object, the other side's asJsonObject throws
                            // or hits a null. runCatching turns that into null, and every key of
                            // the object side is then listed against JsonNull.
                            if (preloadValue is JsonObject || nowValue is JsonObject) {
                                val preloadChild = runCatching { preloadValue!!.asJsonObject }.getOrNull()
                                val nowChild = runCatching { nowValue!!.asJsonObject }.getOrNull()
                                val preloadChildDiff = JsonObject()
                                val nowChildDiff = JsonObject()
                                val childKeys = HashSet<String>()
                                preloadChild?.keySet()?.let { childKeys.addAll(it) }
                                nowChild?.keySet()?.let { childKeys.addAll(it) }
                                for (childKey in childKeys) {
                                    val preloadChildValue = preloadChild?.get(childKey)
                                    if (preloadChildValue != nowChild?.get(childKey)) {
                                        // Gson's add stores a null argument as JsonNull, so a key
                                        // missing on one side still appears in both halves.
                                        preloadChildDiff.add(childKey, preloadChild?.get(childKey))
                                        nowChildDiff.add(childKey, nowChild?.get(childKey))
                                    }
                                }
                                // Nothing deeper is walked: a changed grandchild object is copied
                                // whole into both halves.
                                preloadDiff.add(key, preloadChildDiff)
                                nowDiff.add(key, nowChildDiff)
                            } else {
                                preloadDiff.add(key, preload[key])
                                nowDiff.add(key, now[key])
                            }
                        }
                    }
                    // Example: preload {"a":1,"b":{"x":1,"y":2}} and now
                    // {"a":1,"b":{"x":1,"y":3},"c":true} give
                    // {"preload":{"b":{"y":2},"c":null},"now":{"b":{"y":3},"c":true}}.
                    diff.add("preload", preloadDiff)
                    diff.add("now", nowDiff)
                    return diff
                }
            } catch (throwable: Throwable) {
                return null
            }
            null
        }
    }

    suspend fun preloadBeforeMall(enableTracking: Boolean) {
        try {
            val model = MallPreloadConfigProvider.getConfig()
            // A missing config or any value other than 1 skips the whole preload.
            if ((model?.enableMixMallPreload != 1)) return
            val currentShopActivity = getCurrentShopActivity()
            if (currentShopActivity == null) return

            // Set only after both gates pass, as wall-clock milliseconds.
            MixMallPreloadTracker.coldStartFlag = System.currentTimeMillis()
            MixMallPreloadReporter.trackingEnabled(enableTracking)
            val cache = MMKStorageUtil.getString("mix_mall_homepage_cache", "")
            // A cached homepage exists: no prefetch
            if (cache.isNullOrEmpty().not()) {
                // With the late flag at 1, the prefetch cache is cleared and the stored homepage
                // is left in place.
                if (MallPrefetchSettings.lateFlag.value == 1) {
                    MallPrefetchCache.clear()
                    return
                }
                // The cached string goes to putEnableBridge0 only when both preloadCacheStrategy
                // and enableMixMallUniquePreload are 1. The callback passed does nothing.
                if (MallPreloadConfigProvider.getConfig()?.preloadCacheStrategy == 1) {
                    if (MallPreloadConfigProvider.getConfig()?.enableMixMallUniquePreload == 1) {
                        MallPrefetchCache.putEnableBridge0(cache) {}
                    }
                }
                return
            }
            MallPrefetchLogger.log("MixMall", "start prefetch")
            val value: Response<*>? = MallPrefetchFetcher.fetchMallPrefetch()
            // A data value that is not a JsonObject throws here, outside the inner try, so the
            // outer catch reports it.
            val data = value?.data as JsonObject?
            val json = data?.toJson()
            try {
                // Save cache unless the list section is empty
                val dto = JsonParseUtils.parse(ECMixMallPageDTO::class.java, json) as? ECMixMallPageDTO
                // json is null when the response or its data is missing. Nothing is saved then,
                // but the prefetch cache is still cleared below.
                if (json != null && dto != null) {
                    val sections = dto.body?.sections
                    if (!sections.isNullOrEmpty()) {
                        MallPrefetchLogger.log("MixMall", "save prefetch CacheData")
                        MMKStorageUtil.saveString(0L, json)
                    }
                }
            } catch (error: Throwable) {
                // A page that cannot be parsed is simply not cached
            }
            MallPrefetchCache.clear()
        } catch (throwable: Throwable) {
            // runCatching keeps a failure inside error reporting from escaping preloadBeforeMall.
            runCatching {
                val errCode = ErrorCode.PRELOAD_BEFORE_MALL
                val message = throwable.message
                MixMallErrorReporter.report(
                    throwable,
                    errCode,
                    if (message == null) "preload before mall error" else message,
                    null
                )
            }
        }
    }
}
