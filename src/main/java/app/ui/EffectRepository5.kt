/*
 * Looks up live billboard effects and prepares billboard template items for display. Resource ids
 * come from the banner and multi-billboard settings. Effect fetches go through the billboard
 * effect service, whose callbacks are bridged into suspend functions. Template items are copied
 * with overrides or new statuses, and status codes are mapped to text fields. resolveTemplateItem
 * is the main path: it reads a template and request params from the entrance cache, falls back to
 * the network through fetchRespTemplateItem, overlays product and price params onto the template
 * fields, and then converts the result into a TemplateItem.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BigSaleTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardGiveawayInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardTrackParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DiscountTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.FlashDealTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.LiveGiveawayTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.MultiTextTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ProductTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ShopBagTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.SingleTextTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.SizeChartTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveBannerResourceIdSettings
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.settings.TtecLiveMultiBillboardResourceIdSettings
import com.ss.android.ugc.aweme.live.ILiveOuterService

import java.lang.reflect.Type
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own, so each call re-reads the settings config and looks up services
 * again rather than caching them.
 */
object EffectRepository5 {

    /**
     * 是否为多元素素材ID
     * @param resourceId 素材ID
     */
    fun isMultiBillboardResourceId(resourceId: String?): Boolean {
        // The settings are read once, so both comparisons use the same config object. A null or
        // empty id is rejected before comparing, so it can never match a configured id that is
        // itself null.
        val settings = TtecLiveMultiBillboardResourceIdSettings.config
        return resourceId.isNotNullOrEmpty() && (resourceId == settings.templateResourceId || resourceId == settings.photoResourceId)
    }

    /**
     * 按类型获取多元素素材ID，0为专栏素材，其余为图片素材
     * @param type 多元素类型
     */
    fun getResourceIdForType(type: Int): String? {
        // Only 0 selects the template id; every other value, including unknown or negative types,
        // gets the photo id. For example, type 1 and type 7 both return photoResourceId.
        return if (type == 0) {
            getMultiBillboardTemplateResourceId()
        } else {
            TtecLiveMultiBillboardResourceIdSettings.config.photoResourceId
        }
    }

    /**
     * 是否已选中多元素素材
     */
    fun isMultiBillboardSelected(): Boolean {
        // Returns false instead of throwing when the live effect provider or its billboard service
        // is absent.
        val billboardService = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getLiveEffectProvider()?.getBillboardEffectService() ?: return false
        val resourceId = billboardService.currentResourceId
        // The id checked is the one on the effect found for the current id, so the result is false
        // when no effect is found.
        val resource = billboardService.getEffectByResourceId(resourceId)
        return isMultiBillboardResourceId(resource?.resourceId)
    }

    /**
     * 当前用户ID
     */
    fun getCurrentUserId(): String? {
        return ServiceManager.get().getService(IUserService::class.java).currentUserID
    }

    /**
     * 获取banner素材信息
     */
    suspend fun fetchBannerEffect(): Effect? {
        // Returns null when the billboard service is missing, before any settings are read.
        val billboardService = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getLiveEffectProvider()?.getBillboardEffectService() ?: return null
        val bannerConfig = TtecLiveBannerResourceIdSettings.config
        // No fetch is made without a configured resource id; only panel and category fall back to
        // fixed defaults when the settings leave them null.
        val resourceId = bannerConfig.resourceId ?: return null
        val panel = bannerConfig.panel ?: "live_ec_top_atmosphere"
        val category = bannerConfig.categoryId ?: "top_atmosphere"
        // The fetch starts on EffectDispatcher. suspendCoroutine waits until the callback resumes
        // it with it.data, so the callback must run exactly once. A second resume throws
        // IllegalStateException, and the wait cannot be cancelled while it is pending.
        return withContext(EffectDispatcher) {
            suspendCoroutine { continuation ->
                billboardService.fetchEffectDetail(
                    panel = panel,
                    category = category,
                    resourceId = resourceId,
                    callback = {
                        continuation.resume(it.data)
                    }
                )
            }
        }
    }

    /**
     * 获取绿幕素材
     * @param isMulti 是否使用专栏素材，否则使用图片素材
     */
    suspend fun fetchGreenScreenEffect(isMulti: Boolean): Effect? {
        val billboardService = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getLiveEffectProvider()?.getBillboardEffectService() ?: return null
        // The choice matches getResourceIdForType: multi uses the template id (type 0) and
        // otherwise the photo id. A null id returns null without calling the service.
        val resourceId = if (isMulti) getMultiBillboardTemplateResourceId() else TtecLiveMultiBillboardResourceIdSettings.config.photoResourceId
        if (resourceId == null) return null
        // Suspends until the fetchEffect callback resumes with its data; the second argument
        // selects the green-screen fetch.
        return suspendCancellableCoroutine { continuation ->
            val currentResourceId = billboardService.currentResourceId
            billboardService.fetchEffect(resourceId, "greenscreen") {
                continuation.resume(it.data)
            }
        }
    }

    /**
     * 以新状态拷贝闪购或赠品活动，闪购活动转为过期时活动数减一
     * @param [item] 专栏活动对象
     * @param [status] 新的活动状态
     */
    fun updateActivityStatus(item: TemplateItem, status: Int): TemplateItem? {
        // Only the flash-deal and giveaway subclasses are handled, and each returns a new copy,
        // leaving the input unchanged; any other subclass gives null.
        return when (item) {
            is FlashDealTemplateItem -> {
                val oldStatus = item.activityInfo?.activityStatus
                var activityNum = item.activityInfo?.activityNum
                // The count drops only when the status moves into 3 from a different status. For
                // example, old 2 with count 5 becomes 4 when the new status is 3, while old 3
                // stays at 5, so a repeated expiry is not counted twice. Leaving 3 never adds the
                // count back. If either the old status or the count is missing, the count becomes
                // null.
                if (oldStatus != null && activityNum != null) {
                    if (oldStatus != 3 && status == 3) {
                        activityNum -= 1
                    }
                } else {
                    activityNum = null
                }
                // The id and times are carried over from the old info. If activityInfo was null,
                // the new info holds the new status and null for every other value.
                item.copy(
                    activityInfo = BillboardActivityInfo(
                        status,
                        activityNum,
                        item.activityInfo?.activityId,
                        item.activityInfo?.beginTime,
                        item.activityInfo?.endTime,
                    )
                )
            }
            is LiveGiveawayTemplateItem -> {
                // For giveaways only the status is replaced; there is no count to adjust.
                item.copy(
                    giveawayInfo = BillboardGiveawayInfo(
                        status,
                        item.giveawayInfo?.activityId,
                        item.giveawayInfo?.startTime,
                        item.giveawayInfo?.openTime,
                    )
                )
            }
            else -> null
        }
    }

    /**
     * 检查素材状态是否为无效
     * @param status 素材状态, null/预上线/过期视为无效
     */
    fun isInactiveStatus(status: Int?): Boolean {
        // Every value other than null, 0 and 3 counts as active, so unknown codes such as 5 return
        // false.
        return status == null || status == 0 || status == 3
    }

    /**
     * 获取素材状态文案
     * @param [status] 素材状态，优先取传入值，否则取[item]状态
     */
    fun getStatusText(item: TemplateItem, status: Int?): String? {
        // Only types 8 and 9 have status text, so any other type returns null even when a status
        // is passed.
        if (item.type != 8 && item.type != 9) return null
        // An explicit status wins over the item's own. For example, status 2 on a type 9 item
        // whose giveaway status is 3 looks up "status_launch".
        val value = status
            ?: when (item.type) {
                8 -> item.activityInfo?.activityStatus
                9 -> item.giveawayInfo?.activityStatus
                else -> null
            }
        // A null value, which happens when neither the argument nor the item carries a status,
        // shows the prelaunch text. Unrecognised codes such as 4 return null.
        val fieldName = when (value) {
            null, 0, 1 -> "status_prelaunch"
            2 -> "status_launch"
            3 -> "status_expire"
            else -> return null
        }
        // Uses the first field with that name; a missing field or any null along the chain gives
        // null.
        return item.fieldList.find { it.fieldName == fieldName }?.fieldData?.fieldText?.content
    }

    /**
     * 是否有装饰文本，类型4始终视为有
     * @param [item] 专栏活动对象
     */
    fun hasDecorationText(item: TemplateItem?): Boolean {
        // Only the first decoration in the list is checked.
        val text = item?.templateDecorationList?.firstOrNull()?.decorationTitle?.text
        // Type 4 returns true even with a null or empty decoration list, while a null item returns
        // false.
        return text.isNotNullOrEmpty() || item?.type == 4
    }

    /**
     * 是否为样式1的装饰文本
     * @param [item] 专栏活动对象
     */
    fun isTitleDecorationTypeOne(item: TemplateItem?): Boolean {
        val text = item?.templateDecorationList?.firstOrNull()?.decorationTitle?.text
        // Both checks use the first decoration, so a type 1 decoration with an empty title still
        // returns false.
        return text.isNotNullOrEmpty() && item?.templateDecorationList?.firstOrNull()?.decorationType == 1
    }

    /**
     * 获取多元素直播的专栏素材ID
     */
    fun getMultiBillboardTemplateResourceId(): String? {
        // getResourceIdForType(0) and fetchGreenScreenEffect(true) both read the template id
        // through this function.
        return TtecLiveMultiBillboardResourceIdSettings.config.templateResourceId
    }

    /**
     * 根据[item]获取商品ID
     * @param item 专栏素材
     */
    fun getProductId(
        item: TemplateItem
    ): String? {
        // Only type 8 reads a product, and it takes the product from the first field whatever that
        // field's name is; an empty field list gives null.
        return if (item.type == 8) {
            item.fieldList.getOrNull(0)?.fieldData?.fieldProduct?.productId
        } else {
            null
        }
    }

    /**
     * 获取商品推品上限，取首个含推品信息的字段配置值，否则默认为2
     */
    fun getPromotionMaxCount(fieldList: List<TemplateField>): Int {
        // find stops at the first field whose promotion info is non-null. If that info's maxCount
        // is null, the result is 2, even when a later field has a count. For example, counts
        // [none, null, 5] give 2.
        return fieldList
            .find { it.fieldData.fieldPromotionInfo != null }
            ?.fieldData
            ?.fieldPromotionInfo
            ?.maxCount ?: 2
    }

    /**
     * 转换[BaseTemplateItem]
     */
    fun TemplateItem.toBaseTemplateItem(
        isDisplayEnable: Boolean,
        timestamp: Long,
        isLiveTakeDefault: Boolean,
        trackParams: BillboardTrackParams?,
    ): BaseTemplateItem {
        // The arguments are positional, so their order must match the BaseTemplateItem
        // constructor; swapping two values of the same type would compile but put them in the
        // wrong fields. isDisplayEnable, the timestamp, isLiveTakeDefault and trackParams come
        // from the parameters, not from the receiver.
        return BaseTemplateItem(
            this.type,
            this.subType,
            this.templateId,
            this.bgImgUrl,
            this.templateImgUrl,
            this.keyMessage,
            this.introduction,
            this.fieldList,
            this.isChanged,
            this.supportAutoDisplay,
            isDisplayEnable,
            this.isUsing,
            this.activityInfo,
            this.giveawayInfo,
            this.templateDecorationList,
            timestamp,
            isLiveTakeDefault,
            trackParams,
        )
    }

    /**
     * 拷贝[TemplateItem]
     * @param [item] 专栏活动对象
     * @param [isUsing] 是否使用中
     * @param [isDisplayEnable] 是否可展示
     */
    fun copyTemplateItem(item: TemplateItem, isUsing: Boolean? = null, isDisplayEnable: Boolean? = null, isLiveTakeDefault: Boolean? = null, templateId: String? = null, trackParams: BillboardTrackParams? = null): TemplateItem? {
        // copy is declared separately on each subclass, so each type needs its own branch even
        // though the bodies are the same; a subclass not listed returns null. A null argument
        // keeps the current value, so this cannot clear templateId or trackParams to null.
        return when (item) {
            is MultiTextTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is SingleTextTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is ProductTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is DiscountTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is SizeChartTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is ShopBagTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is BigSaleTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is FlashDealTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            is LiveGiveawayTemplateItem -> {
                item.copy(
                    templateId = templateId ?: item.templateId,
                    isUsing = isUsing ?: item.isUsing,
                    isDisplayEnable = isDisplayEnable ?: item.isDisplayEnable,
                    isLiveTakeDefault = isLiveTakeDefault ?: item.isLiveTakeDefault,
                    trackParams = trackParams ?: item.trackParams,
                )
            }
            else -> null
        }
    }

    /**
     * 解码[RespTemplateItem]，优先取入口缓存，否则请求接口
     * @param [templateId] 专栏活动ID
     * @param [resourceId] 专栏素材ID
     * @param [entranceId] 专栏入口
     * @param [productId] 活动ID
     * @param [status] 专栏类型
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun resolveTemplateItem(
        templateId: String?,
        resourceId: String?,
        entranceId: String?,
        productId: String?,
        status: Int?,
        isOpenView: Boolean,
    ): TemplateItem? {
        // Both values stay null unless an entranceId is given, in which case the cache is
        // consulted before the network.
        var cacheTemplate: RespTemplateItem? = null
        var requestParams: Map<String, String>? = null
        if (entranceId.isNotNullOrEmpty()) {
            // The inner catch handles parse failures and the outer catch handles anything else
            // thrown while reading the cache. CancellationException is rethrown so coroutine
            // cancellation still propagates, and any other failure gives null, which falls through
            // to the network fetch.
            cacheTemplate = try {
                // The keys are derived from the entrance id, for example "abc" gives
                // "abc_template" here and "abc_params" below.
                val templateKey = "${entranceId}_template"
                EcomCacheManager.getCachedValue(templateKey, null)?.let { cached ->
                    try {
                        val gson = GsonProvider.getGson()
                        // The flag only chooses how the target type is built, either through
                        // Kotlin reflection or through a Gson TypeToken. The as? cast turns a
                        // result of another shape into null.
                        val type: Type = if (JsonTypeSettings.getConfig()?.useKotlinType == true) {
                            typeOf<RespTemplateItem>().javaType
                        } else {
                            object : TypeToken<RespTemplateItem>() {}.type
                        }
                        gson.fromJson<Any?>(cached, type) as? RespTemplateItem
                    } catch (e: s) {
                        null
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // The params are parsed the same way. If parsing fails, requestParams stays null,
            // which turns off all field overlays below.
            requestParams = try {
                val paramsKey = "${entranceId}_params"
                EcomCacheManager.getCachedValue(paramsKey, null)?.let { content ->
                    try {
                        val gson = GsonProvider.getGson()
                        val type: Type = if (JsonTypeSettings.getConfig()?.useKotlinType == true) {
                            typeOf<Map<String, String>>().javaType
                        } else {
                            object : TypeToken<Map<String, String>>() {}.type
                        }
                        @Suppress("UNCHECKED_CAST")
                        gson.fromJson<Any?>(content, type) as? Map<String, String>
                    } catch (e: s) {
                        null
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        }
        // The network is used only on a cache miss, and fetchRespTemplateItem returns null when
        // status is null.
        if (cacheTemplate == null) {
            cacheTemplate = fetchRespTemplateItem(status, templateId, resourceId, productId)
        }
        // With neither a cached nor a fetched template, there is nothing to resolve.
        cacheTemplate ?: return null
        // The mutable copy receives the replaced fields, while each original field is read back
        // from cacheTemplate by the same index. The indexes stay aligned because entries are only
        // replaced, never inserted or removed.
        var fieldList = cacheTemplate.fieldList.toMutableList()
        val productIndex = fieldList.indexOfFirst { it.fieldName == "product_image" }
        // The product overlay needs the product_image field and a non-empty product_image_url
        // param. Any other missing product keys become empty strings.
        if (productIndex >= 0 && requestParams?.get("product_image_url").isNotNullOrEmpty()) {
            cacheTemplate.fieldList.getOrNull(productIndex)?.let { field ->
                fieldList[productIndex] = field.withProduct(
                    productId = requestParams?.get("product_id") ?: "",
                    productUrl = requestParams?.get("product_image_url") ?: "",
                    productIndex = requestParams?.get("product_index") ?: "",
                    productName = requestParams?.get("product_name") ?: ""
                )
            }
        }
        // Each price overlay runs on its own and needs both the named field and a non-empty param.
        // For example, params holding only available_price "9.9" replace just the available_price
        // field.
        val availablePriceIndex = fieldList.indexOfFirst { it.fieldName == "available_price" }
        val availablePrice = requestParams?.get("available_price")
        if (availablePriceIndex >= 0 && availablePrice.isNotNullOrEmpty()) {
            cacheTemplate.fieldList.getOrNull(availablePriceIndex)?.let { field ->
                fieldList[availablePriceIndex] = field.withPrice(availablePrice)
            }
        }
        val originPriceIndex = fieldList.indexOfFirst { it.fieldName == "origin_price" }
        val originPrice = requestParams?.get("origin_price")
        if (originPriceIndex >= 0 && originPrice.isNotNullOrEmpty()) {
            cacheTemplate.fieldList.getOrNull(originPriceIndex)?.let { field ->
                fieldList[originPriceIndex] = field.withPrice(originPrice)
            }
        }
        // For type 8 with a product id, the id is parsed to a Long, so a non-numeric id gives a
        // null activityId; the status defaults to 0. For type 9, isOpenView forces status 2,
        // otherwise the cached status or 0 is used, and the id is kept as a string.
        return RespTemplateItem.toTemplateItem(
            cacheTemplate.copy(
                fieldList = fieldList,
                activityInfo = if (cacheTemplate.type == 8 && productId.isNotNullOrEmpty()) {
                    BillboardActivityInfo(
                        cacheTemplate.activityInfo?.activityStatus ?: 0,
                        cacheTemplate.activityInfo?.activityNum,
                        productId.toLongOrNull(),
                        cacheTemplate.activityInfo?.beginTime,
                        cacheTemplate.activityInfo?.endTime,
                    )
                } else {
                    cacheTemplate.activityInfo
                },
                giveawayInfo = if (cacheTemplate.type == 9 && productId.isNotNullOrEmpty()) {
                    BillboardGiveawayInfo(
                        if (isOpenView) 2 else cacheTemplate.giveawayInfo?.activityStatus ?: 0,
                        productId,
                        cacheTemplate.giveawayInfo?.startTime,
                        cacheTemplate.giveawayInfo?.openTime,
                    )
                } else {
                    cacheTemplate.giveawayInfo
                }
            )
        )
    }

    /**
     * 按专栏类型请求模板，失败时返回null
     */
    suspend fun fetchRespTemplateItem(
        status: Int?,
        templateId: String?,
        resourceId: String?,
        productId: String?,
    ): RespTemplateItem? {
        // A null status returns null without making a request.
        if (status == null) return null
        // A new net service is created on each call.
        val netService = BillboardNetService()
        // Any exception thrown by the request or while reading the response becomes null, as does
        // a missing response, data or template.
        return runCatching {
            // productId is sent only when status is 9; the fourth and fifth arguments are always
            // null and false.
            netService.repository.remoteSource.api.getTemplateByType(
                templateId,
                resourceId,
                status,
                null,
                false,
                if (status == 9) productId else null
            ).response?.data?.template
        }.getOrNull()
    }
}
