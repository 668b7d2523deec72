/*
 * Shared helpers for Lynx search cards. They cover URL query reads, card-name checks against
 * lazily loaded config lists, numeric range tests on type ids, engine attach and detach with debug
 * tracing, and recursive map and list filtering driven by a patch. Every card-name check first
 * passes the name through normalizeCardName, so config lists are matched against the extracted
 * bundle name. Two pieces of state are shared by all callers: cardTypes with its counter, which
 * getCardType uses to hand out ids in the isSearchCardType range, and sequenceCounters, which
 * backs nextSequence.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.zenlafen.tasm.LynxEnv
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.text.a0
import spark.lynx.view.LiteLynxView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object MixFeedMapper {

    /**
     * Filled by getCardType, which stores each new card's id here and reads it back on later
     * calls.
     */
    val cardTypes = ConcurrentHashMap<String, Int>()
    /**
     * Incremented before use, so the first card gets 0x3000001; ids stay inside isSearchCardType's
     * range until the counter passes 0xFFFFFF.
     */
    var cardTypeCounter = 0
    /**
     * Per-key counters for nextSequence; the map itself is created on first access.
     */
    val sequenceCounters = LazyFactoryK.lazy { ConcurrentHashMap<String, AtomicInteger>() }

    /**
     * Traces only when the search debug switch is on and a view is given. The label adds res_from
     * and res_version, so traceName "bind" with no resource data yields "bind-null(null)".
     */
    @JvmStatic
    fun logEngineEvent(litLynxView: LiteLynxView?, traceName: String) {
        val testSettings = ServiceManager.get().getService(LocalTestApi::class.java)
        // `!= true` treats a null switch value as off.
        if (testSettings.getSearchDebugSwitch() != true) return
        if (litLynxView == null) return
        val resVersion = litLynxView.hybridContext?.templateResData?.optString("res_version")
        val resFrom = litLynxView.hybridContext?.templateResData?.optString("res_from")
        LiteLynxView.logTrace(litLynxView, "$traceName-$resFrom($resVersion)", 2)
    }

    @JvmStatic
    fun attachToUIThread(litLynxView: LiteLynxView?, traceName: String) {
        litLynxView?.attachEngineToUIThread()
        logEngineEvent(litLynxView, "$traceName-attachToUIThread")
    }

    @JvmStatic
    fun detachFromUIThread(litLynxView: LiteLynxView?, traceName: String) {
        litLynxView?.detachEngineFromUIThread()
        logEngineEvent(litLynxView, "$traceName-detachFromUIThread")
    }

    @JvmStatic
    fun getAutoplayFlag(url: String?): Boolean? {
        val autoplay = getQueryParam(url, "autoplay")
        return if (autoplay == "1") true else null
    }

    @JvmStatic
    fun isAirStrictMode(url: String?): Boolean = try {
        val value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(url),
            "air_strict_mode"
        )
        value != null && (value.toBoolean() || CastIntegerProtector.parseInt(value) == 1)
    } catch (e: NullPointerException) {
        false
    }

    @JvmStatic
    fun SearchMixFeed.hasSupportedOriginType(): Boolean {
        val patch = dynamicPatch ?: return false
        return IntArrayUtils.contains(patch.originType, OriginTypeConfigHolder.lazyTypes.value)
    }

    @JvmStatic
    fun Int.isSearchCardType() = this > 0x3000000 && this < 0x4000000

    @JvmStatic
    fun Int.isSparkLiteType() = this > 0x1000000 && this < 0x2000000

    @JvmStatic
    fun Int?.isOriginType37Patch(patch: DynamicPatch?) =
        this != null && this == 65514 && patch != null && patch.originType == 37

    @JvmStatic
    fun Int?.isOriginType40Patch(patch: DynamicPatch?) =
        this != null && this == 65514 && patch != null && patch.originType == 40

    @JvmStatic
    fun DynamicPatch?.isOriginType9Patch(): Boolean = this != null && this.originType == 9

    @JvmStatic
    fun SearchMixFeed?.isOriginType9Feed(): Boolean = this?.dynamicPatch.isOriginType9Patch()

    @JvmStatic
    fun DynamicPatch?.patchTypeInList(types: List<Int>?): Boolean {
        if (this == null) return false
        if (types == null) return false
        return this.originType in types
    }

    @JvmStatic
    fun getQueryParam(url: String?, param: String): String {
        if (url.isNullOrBlank()) return ""
        return try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(url),
                param
            ).toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun LynxCardOptions.configureLynxView(tabId: String) {
        if (RecomLynxOptConfigHolder.getConfig().enableVsyncMessageLoop == 1) {
            if (a0.LJJIIJZLJL(tabId, "fe_tiktok_lynx_search_transfer", false)) {
                // The LynxEnv change goes through runOnUiThread and applies to the shared LynxEnv
                // instance, not just these options.
                UiThreadExecutorKt.runOnUiThread {
                    LynxEnv.inst().enableVSyncAlignedMessageLoop(true)
                }
            }
        }
        if (RecomLynxOptConfigHolder.getConfig().enablePreUpdateData == 1) {
            preUpdateEnabled = true
        }
        // tabId is checked as if it were a card name.
        if (isPreloadCard(tabId)) {
            preloadReady = true
        }
        // The result is not used here.
        isWhiteListedCard(tabId)
    }

    @JvmStatic
    fun isPreloadCard(cardType: String?): Boolean {
        if (TextUtils.isEmpty(cardType)) return false
        return normalizeCardName(cardType) in LazyConfigHolderK.lazyConfig.value
    }

    @JvmStatic
    fun isWhiteListedCard(card: String?): Boolean {
        if (card.isNullOrEmpty()) return false
        val config = AutoConcurrencyConfigHolder.lazyConfig.value
        if (!config.enable) return false
        return normalizeCardName(card) in config.whiteListedCards
    }

    @JvmStatic
    fun isProductsCard(card: String?) = a0.LJJIIJZLJL(normalizeCardName(card), "products", false)

    @JvmStatic
    fun isHotspotCard(card: String?) = a0.LJJIIJZLJL(normalizeCardName(card), "hotspot", false)

    @JvmStatic
    fun normalizeCardName(card: String?) = BundleUrlUtils.extractBundleName(card)

    @JvmStatic
    fun getCardType(card: String): Int {
        if (cardTypes[card] == null) {
            cardTypeCounter++
            val type = 0x3000000 + cardTypeCounter
            cardTypes[card] = type
            "spark lite lynx card:${normalizeCardName(card)} type:${
                Integer.toHexString(
                    cardTypes[card] ?: 0
                )
            }"
        }
        return cardTypes[card] ?: 15
    }

    @JvmStatic
    fun isSameSchema(a: DynamicPatch, b: DynamicPatch?, preBindAll: Boolean): Boolean {
        return if (preBindAll && b != null) {
            a.schema == b.schema && a.bulletSchema == b.bulletSchema
        } else {
            a == b
        }
    }

    @JvmStatic
    fun nextSequence(key: String?): Int {
        if (key == null) return 0
        val counter = sequenceCounters.value.getOrPut(key) { AtomicInteger() }
        return counter.incrementAndGet()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyPatch(target: Any?, patch: Any?): Any? {
        if (target is Map<*, *> && patch is List<*>) {
            val targetMap = target as Map<Any?, Any?>
            return filterMapByKeys(patch, targetMap)
        } else if (target is List<*> && patch is Map<*, *>) {
            val targetList = target as List<*>
            val patchMap = patch as Map<Any?, Any?>
            return filterListByKeys(targetList, patchMap)
        }
        return target
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filterListByKeys(targetList: List<*>, patchMap: Map<Any?, Any?>): List<Any?> {
        val indexes = patchMap["indexes"] as? List<Number>
        // The set is built only when indexes is given; a null set keeps every position.
        val allowed = indexes?.let { IntHashSet(6).apply { it.forEach { idx -> add(idx.toInt()) } } }
        val keys = patchMap["keys"]
        val result = ArrayList<Any?>()
        for (i in targetList.indices) {
            if (allowed != null && !allowed.contains(i)) {
                result.add(null)
                continue
            }
            val item = ListProtector.get(targetList, i)
            if (item == null) {
                result.add(null)
            } else if (keys == null) {
                result.add(item)
            } else if (item is List<*>) {
                result.add(filterListByKeys(item, keys as Map<Any?, Any?>))
            } else if (item is Map<*, *>) {
                result.add(filterMapByKeys(keys as List<Any?>, item as Map<Any?, Any?>))
            } else {
                result.add(null)
            }
        }
        return result
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filterMapByKeys(keys: List<Any?>, targetMap: Map<Any?, Any?>): Map<Any?, Any?> {
        val result = LinkedHashMap<Any?, Any?>()
        for (key in keys) {
            if (key is String) {
                if (key in targetMap) {
                    result[key] = targetMap[key]
                }
                continue
            } else if (key is Map<*, *>) {
                for ((localKey, localValue) in key) {
                    if (localKey in targetMap) {
                        val target = targetMap[localKey]
                        // A nested value that is present but null is kept as null.
                        if (target == null) {
                            result[localKey] = null
                            continue
                        }
                        // A non-null nested value that is neither a map nor a list gets no entry.
                        if (target is Map<*, *>) {
                            result[localKey] =
                                filterMapByKeys(localValue as List<Any?>, target as Map<Any?, Any?>)
                        } else if (target is List<*>) {
                            result[localKey] =
                                filterListByKeys(target, localValue as Map<Any?, Any?>)
                        }
                    }
                }
            }
        }
        return result
    }

    @JvmStatic
    fun isFeTransferChannel(url: String?): Boolean {
        val uri = UriProtector.parse(url) ?: return false
        val channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri,
            "channel"
        ) ?: return false
        return a0.LJJIIJZLJL(channel, "fe_tiktok_lynx_search_transfer", false)
    }

    @JvmStatic
    fun isFeaturedAnswerEnhance(aweme: Aweme?): Boolean {
        if (aweme?.getSearchFeedType() != "SearchFeaturedAnswer") {
            return false
        }
        return aweme?.searchExtraParams?.get("token_type") == "tt_enhance_card"
    }

    @JvmStatic
    fun isInPreloadList(pageName: String?): Boolean {
        return pageName in ConstantHolder4.ALLOW_REUSE_VIEW.value
    }

    @JvmStatic
    fun addDebugTracker(lite: HybridContext) {
        val testSettings = ServiceManager.get().getService(LocalTestApi::class.java)
        if (testSettings.getSearchDebugSwitch() == true) {
            val hybridParams = lite.hybridParams
            if (hybridParams !is LynxKitParams) return
            val hybridParam = hybridParams as HybridBundleParams
            val surl = hybridParam.schemaParam?.surl.orEmpty()
            hybridParam.hybridEventDispatcher.listeners.add(TemplateRequestCallback(lite, surl))
        }
    }

    @JvmStatic
    fun isTemplateBundleCacheDisabled() =
        ServiceManager.get()?.getService(LocalTestApi::class.java)?.isSearchLynxTemplateBundleCacheDisabled() == true

    @JvmStatic
    fun isPreLoadEnabled(cardName: String?): Boolean {
        if (TextUtils.isEmpty(cardName)) return false
        if (!PreloadConfigHolder.preloadConfig.enable_pre_load) return false
        return normalizeCardName(cardName) in LazyConfigHolderP.lazyConfig.value
    }

}
