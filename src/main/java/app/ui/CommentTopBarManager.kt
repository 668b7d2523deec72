/*
 * Chooses which comment top-bar component, if any, a video item gets, and caches that choice per
 * item id. getComponents builds the ordered candidate list. evaluateComponent runs one candidate
 * through a settings check, a display-strategy handler and a business service.
 * findAvailableComponent returns the first candidate that passes all three. cacheResult,
 * getCachedResultCode, getCachedComponent and clearCache share two result caches keyed by item id,
 * where -1 records that no component was found.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent
import java.util.concurrent.ConcurrentHashMap

object CommentTopBarManager {
    val keyToBizTypes = LinkedHashMap<String, String>()
    val bizTypeToKey = LinkedHashMap<String, String>()
    /**
     * Item id to chosen biz type, or -1 for none; filled by cacheResult with local false.
     */
    val globalResultCache = LinkedHashMap<String, Int>()
    /**
     * Filled by cacheResult with local true. A ConcurrentHashMap rejects null keys, which is why
     * that path returns early on a null item id.
     */
    val secondaryAwemeResultCache = ConcurrentHashMap<String, Int>()
    /**
     * ArrayList copies this list's references, not the components, so these two instances are
     * shared by every non-ad list getComponents builds.
     */
    val DEFAULT_AD_COMPONENTS = listOf<CommentTopBarComponent>(
        CommentTopBarComponent().apply { bizType = CommentBizType.AD_TOP_BAR.value },
        CommentTopBarComponent().apply { bizType = CommentBizType.AD_TOP_ANCHOR.value }
    )
    /**
     * Built once per ad item id and then returned by reference; clearCache leaves it in place.
     */
    val adComponentsCache = LinkedHashMap<String, ArrayList<CommentTopBarComponent>>()

    /**
     * Ads ignore their configured components and get one locally defaulted component per
     * AdTypeConfig id, built on the first call. Other items get the two defaults first and then
     * any configured ones, so findAvailableComponent tries the defaults first.
     */
    fun getComponents(aweme: Aweme?): List<CommentTopBarComponent>? {
        if (aweme == null) return null
        val awemeId = aweme.getAid()
        if (awemeId == null) return null
        val components = aweme.commentConfig?.getCommentTopBarComponent()
        if (aweme.isAd == true) {
            val cachedComponents = adComponentsCache[awemeId]
            if (cachedComponents == null) {
                val newComponents = ArrayList<CommentTopBarComponent>()
                val adTypeIds = AdTypeConfig.adTypeIdsLazy.value ?: AdTypeConfig.adTypeIds
                for (bizTypeId in adTypeIds) {
                    val component = CommentTopBarComponent(bizType = bizTypeId)
                    component.localDefault = true
                    newComponents.add(component)
                }
                adComponentsCache[awemeId] = newComponents
                return newComponents as List<CommentTopBarComponent>
            }
            return cachedComponents as List<CommentTopBarComponent>
        } else {
            val result = ArrayList(DEFAULT_AD_COMPONENTS)
            if (components != null && components.isNotEmpty()) {
                result.addAll(components)
            }
            return result
        }
    }

    /**
     * Maps a scene key to every biz type it covers, the reverse of getKeyForBizType; "ecom_cart"
     * yields four types, and an unknown or null key yields null.
     */
    fun getBizTypesForKey(key: String?): List<Int>? {
        return when (key) {
            "poi" -> listOf(CommentBizType.POI.value)
            "commerce_comment_anchor" -> listOf(CommentBizType.AD_TOP_ANCHOR.value)
            "comment_activity" -> listOf(CommentBizType.ACTIVITY.value, CommentBizType.AD_ACTIVITY.value)
            "TTBA" -> listOf(CommentBizType.TTBA.value)
            "TTCM" -> listOf(CommentBizType.TTCM.value)
            "ecom_cart" -> listOf(CommentBizType.TT_SHOP.value, CommentBizType.TT_SHOWCASE.value, CommentBizType.AD_TT_SHOP.value, CommentBizType.AD_TT_SHOWCASE.value)
            "CommentAdTopBar" -> listOf(CommentBizType.AD_TOP_BAR.value)
            "tako" -> listOf(CommentBizType.SEARCH_TAKO.value, CommentBizType.AD_SEARCH_TAKO.value)
            "search_keywords" -> listOf(CommentBizType.SEARCH.value, CommentBizType.SEARCH_PRODUCT.value, CommentBizType.AD_SEARCH.value, CommentBizType.AD_SEARCH_PRODUCT.value)
            else -> null
        }
    }

    /**
     * Returns a biz type, -1 when evaluation found nothing, or null when this id was never cached.
     */
    fun getCachedResultCode(aweme: Aweme?): Int? {
        val cachedResult = globalResultCache[aweme?.getAid()]
        return if (cachedResult != null && cachedResult == -1) {
            -1
        } else {
            globalResultCache[aweme?.getAid()]
        }
    }

    /**
     * Maps the biz type stored by a local cacheResult call back to the matching component in
     * getComponents order.
     */
    fun getCachedComponent(aweme: Aweme?): CommentTopBarComponent? {
        if (aweme != null && aweme.getAid() != null && secondaryAwemeResultCache.containsKey(aweme.getAid())) {
            val bizType = secondaryAwemeResultCache[aweme.getAid()]
            return findComponentByBizType(aweme, bizType)
        }
        return null
    }

    /**
     * Many-to-one: SEARCH_TAKO and AD_SEARCH_TAKO both give "tako", and getBizTypesForKey("tako")
     * returns both again.
     */
    fun getKeyForBizType(bizType: Int?): String? {
        return when (bizType) {
            CommentBizType.POI.value -> "poi"
            CommentBizType.AD_TOP_ANCHOR.value -> "commerce_comment_anchor"
            CommentBizType.ACTIVITY.value, CommentBizType.AD_ACTIVITY.value -> "comment_activity"
            CommentBizType.TTBA.value -> "TTBA"
            CommentBizType.TTCM.value -> "TTCM"
            CommentBizType.TT_SHOP.value, CommentBizType.TT_SHOWCASE.value, CommentBizType.AD_TT_SHOP.value, CommentBizType.AD_TT_SHOWCASE.value -> "ecom_cart"
            CommentBizType.AD_TOP_BAR.value -> "CommentAdTopBar"
            CommentBizType.SEARCH_TAKO.value, CommentBizType.AD_SEARCH_TAKO.value -> "tako"
            CommentBizType.SEARCH.value, CommentBizType.SEARCH_PRODUCT.value, CommentBizType.AD_SEARCH.value, CommentBizType.AD_SEARCH_PRODUCT.value -> "search_keywords"
            else -> null
        }
    }

    fun clearCache(aweme: Aweme?) {
        if (aweme != null && aweme.getAid() != null) {
            globalResultCache.remove(aweme.getAid())
            secondaryAwemeResultCache.remove(aweme.getAid())
        }
    }

    fun findComponentByBizType(aweme: Aweme?, bizType: Int?): CommentTopBarComponent? {
        if (bizType == null) return null
        val components = getComponents(aweme) ?: return null
        for (component in components) {
            if (component.bizType == bizType) {
                return component
            }
        }
        return null
    }

    /**
     * A null biz type is stored as -1 so "evaluated, none found" differs from "never evaluated".
     */
    fun cacheResult(aweme: Aweme?, bizType: Int?, local: Boolean) {
        if (aweme == null || (local && aweme.getAid() == null)) return
        val cache = if (local) secondaryAwemeResultCache else globalResultCache
        if (bizType == null) {
            cache[aweme.getAid()] = -1
        } else {
            cache[aweme.getAid()] = bizType
        }
    }

    /**
     * The entry source name and feed parameters are both null when the source is null.
     */
    fun evaluateForSource(c: HostActivity?, aweme: Aweme?, source: CommentContextSource?, component: CommentTopBarComponent, force: Boolean): Int {
        val enterFrom = source?.let { eventType(it) }
        val feedParam = source?.commonModel?.feedParam
        return evaluateComponent(c, aweme, enterFrom, feedParam, component, force)
    }

    /**
     * Returns 0 when the component may show, else the code of the first failed check. Settings
     * pass when the list contains -1, the mode-one gate allows it, the biz type is listed, or
     * force is set. A missing handler or service passes its check.
     */
    fun evaluateComponent(c: HostActivity?, aweme: Aweme?, enterFrom: String?, feedParam: FeedParam?, component: CommentTopBarComponent, force: Boolean): Int {
        val bizSettings = CommentTopBarBizHolder.getCommentTopBarBizSettings()
        val bizType = component.bizType
        val isMonitored = CommentTopBarBizHolder.getCommentTopBarBizSettings().bizTypeList?.contains(-1) == true || SettingModeOneGate.isModeOneAndAllowed()
        val isWhitelisted = bizType != null && bizSettings.bizTypeList?.contains(bizType) == true
        if (!isMonitored && !isWhitelisted && !force) {
            return CommentTopBarResultCode.OUT_OF_SETTINGS_CONFIG.value
        } else {
            val handler = CommentTopBarRegistry.handlers[CommentTopBarRegistry.buildKey(component.bizType, component.name)]
            if (handler != null && !handler.meetsStrategy(component.bizId, component.displayStrategy)) {
                return CommentTopBarResultCode.NOT_MEET_STRATEGY.value
            } else {
                val service = component.bizType?.let { CommentTopBarDelegate.resolveService(it) }
                if (service != null && !service.canShow(c, component, aweme, enterFrom, feedParam)) {
                    return CommentTopBarResultCode.NOT_MEET_BUSINESS_CONDITION.value
                } else {
                    return 0
                }
            }
        }
    }

    /**
     * Rejects null or empty ids. Unless force is set, it also returns null while the refactor gate
     * is off. The first component scoring 0 in list order wins.
     */
    fun findAvailableComponent(c: HostActivity?, aweme: Aweme?, enterFrom: String?, feedParam: FeedParam?, force: Boolean = false): CommentTopBarComponent? {
        if (aweme == null) return null
        if (aweme.getAid() == null) return null
        if (aweme.getAid()?.length == 0) return null
        if (!CommentTopBarRefactorGate.isEnabled() && !force) return null
        val components = getComponents(aweme)
        if (components == null || components.isEmpty()) return null
        for (component in components) {
            val resultCode = evaluateComponent(c, aweme, enterFrom, feedParam, component, force)
            if (resultCode == 0) {
                return component as CommentTopBarComponent
            }
        }
        return null
    }
}
