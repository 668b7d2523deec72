/*
 * Turns feed-video and product models into flat maps of analytics parameters for commerce anchors.
 * Values come from the video models, from the anchorsExtras JSON text, from per-video params held
 * in AnchorProductCache, and from the anchor and account services, which are looked up again on
 * every call. Most builders return a new map that callers merge, filling gaps with "", 0 or -1 so
 * that keys are present. buildAnchorTrackParams and buildEcToggleParams both use filterExtraParams
 * to flatten ec_relink_info and then add is_ec_relink defaults. The object holds no state of its
 * own.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilege
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilegeItem
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.AwemePruningModel
import com.ss.android.ugc.aweme.ecommerce.model.RelatedProductInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercebase.view.PromotionLogo
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.shopAdStruct
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import org.json.JSONObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * AnchorTrackHelper2 - 锚点埋点帮助类
 */
object AnchorTrackHelper2 {

    /**
     * buildAnchorTrackParams - 构建锚点通用埋点参数
     */
    fun buildAnchorTrackParams(
        awemeRaw: Aweme? = null,
        awemeSimply: AwemePruningModel? = null
    ): Map<String, Any?> {
        // When both awemeRaw and awemeSimply are passed, the awemeSimply block runs second and
        // overwrites shared keys such as group_id, author_id, is_ad, ad_id and request_id. When
        // neither is passed, the result is an empty map.
        val params = mutableMapOf<String, Any?>()

        if (awemeRaw != null) {
            // 添加电商重链参数
            params += parseEcRelinkParams(awemeRaw.anchorsExtras)
            // 添加视频ID
            params["group_id"] = awemeRaw.aid ?: ""
            // 添加作者ID
            params["author_id"] = awemeRaw.authorUid ?: ""
            // 添加是否为广告
            params["is_ad"] = if (AnchorBizUtils.isAdAweme(awemeRaw)) 1 else 0
            // 添加广告ID（如果是广告）
            params["ad_id"] = if (AnchorBizUtils.isAdAweme(awemeRaw)) awemeRaw.awemeRawAd?.adId?.toString() ?: "" else ""
            // 添加请求ID
            params["request_id"] = awemeRaw.requestId ?: ""
            // 添加缓存的参数
            AnchorProductCache.getCachedParams(awemeRaw.aid ?: "")?.let {
                // Cached params are merged after group_id, author_id, is_ad, ad_id and request_id,
                // so a cached key with the same name replaces them. page_name, follow_status and
                // source_page_type are written afterwards, so they win over the cache.
                params.putAll(it)
            }
            // 添加页面名
            params["page_name"] = "video"
            // 添加关注状态
            params["follow_status"] = getAnchorDependencyService().getFollowStatus(awemeRaw) ?: -1
            // 添加来源页面类型
            params["source_page_type"] = "video"
            // 添加视频类型
            if (awemeRaw.isPhotoMode()) {
                // Photo-mode posts are tagged with aweme_type 150. For other posts aweme_type is
                // not set at all.
                params["aweme_type"] = 150
                awemeRaw.photoModeImageInfo?.imageList?.let {
                    // pic_cnt is the image count, so 4 images give 4. The key is omitted when the
                    // image list is null.
                    params["pic_cnt"] = it.size
                }
            }
        }

        if (awemeSimply != null) {
            // The relink keys go in first, so the explicit fields below replace any inner relink
            // key that shares their name.
            params += parseEcRelinkParams(awemeSimply.anchorsExtras)
            // 添加视频ID
            params["group_id"] = awemeSimply.aid ?: ""
            // 添加作者ID
            params["author_id"] = awemeSimply.authorUid ?: ""
            // 添加入口路由
            params["enter_from"] = awemeSimply.eventType ?: ""
            // 添加是否为广告
            params["is_ad"] = if (AnchorBizUtils.isAdPruningModel(awemeSimply)) 1 else 0
            // 添加广告ID（如果是广告）
            params["ad_id"] = if (AnchorBizUtils.isAdPruningModel(awemeSimply)) awemeSimply.awemeRawAd?.adId?.toString() ?: "" else ""
            // 添加请求ID
            params["request_id"] = awemeSimply.requestId ?: ""
            // 添加缓存的参数
            AnchorProductCache.getCachedParams(awemeSimply.aid ?: "")?.let {
                // As in the awemeRaw block, cached keys replace group_id, author_id, enter_from,
                // is_ad, ad_id and request_id. They are in turn replaced by is_self, page_name,
                // follow_status and source_page_type, which are written later.
                params.putAll(it)
            }
            // 添加是否为自己主页
            params["is_self"] = if (awemeSimply.authorUid == getAccountDependencyService().getUserId()) 1 else 0
            // 添加页面名
            params["page_name"] = "video"
            // 添加关注状态
            if (awemeSimply.authorUid != getAccountDependencyService().getUserId()) {
                // follow_status is written only when the viewer is not the author. On the user's
                // own video the key is left to whatever the cache or the awemeRaw block put there.
                // Each getUserId call resolves the account service again.
                val author = awemeSimply.author
                // A null author maps to -1. An author whose followStatus is null leaves the key
                // unset because of the null check that follows.
                val followStatus: Int? = if (author != null) author.followStatus else -1
                if (followStatus != null) {
                    params["follow_status"] = followStatus
                }
            }
            // 添加来源页面类型
            params["source_page_type"] = "video"
        }

        return params
    }

    /**
     * parseEcRelinkParams - 解析电商重链参数
     */
    fun parseEcRelinkParams(anchorsExtras: String?): Map<String, String> {
        // Only the ec_relink_info entry of the extras is expanded, and its inner keys become
        // top-level keys of the result.
        val params = filterExtraParams(anchorsExtras, null, listOf("ec_relink_info")).toMutableMap()
        // If the relink info supplied no is_ec_relink (extras null, empty or unparsable, or the
        // key absent), both relink keys get defaults so that callers always see them.
        if (!params.containsKey("is_ec_relink")) {
            params["is_ec_relink"] = "0"
            params["ec_relink_reason"] = ""
        }

        // Each value is converted with toString so the result fits Map<String, String>. Nested
        // maps or lists become their toString text.
        return params.mapValues { it.value.toString() }
    }

    /**
     * filterExtraParams - 过滤额外参数
     */
    fun filterExtraParams(
        anchorsExtras: String?,
        keysDirect: List<String>?,
        keysAsJson: List<String>?
    ): MutableMap<String, Any> {
        // Keys listed in keysDirect are copied as they are, and keys in keysAsJson have their
        // value flattened into the result. All other keys are dropped. A key named in both lists
        // is handled as direct.
        val result = mutableMapOf<String, Any>()
        // Null or empty input, or input that parseMap cannot turn into a map, yields an empty map.
        if (anchorsExtras.isNullOrEmpty()) return result
        val map = anchorsExtras.parseMap() ?: return result

        for ((key, value) in map) {
            if (keysDirect?.contains(key) == true) {
                result[key] = value
            } else if (keysAsJson?.contains(key) == true) {
                // A value that is already a HashMap is merged directly, with an unchecked cast.
                // Any other value is turned to text and parsed again, and if that gives null the
                // key is skipped through continue. Merged inner keys overwrite earlier result keys
                // with the same name.
                when (value) {
                    is HashMap<*, *> -> result += value as HashMap<String, Any>
                    else -> result += value.toString().parseMap() ?: continue
                }
            }
        }

        return result
    }

    /**
     * getBizTypeString - 获取货架路由
     */
    fun getBizTypeString(anchorProductInfo : AnchorProductInfoModel?): String {
        // The bizType number is returned as text, so 2 becomes "2". An empty string is returned
        // when the model, its extraData or bizType is null.
        return anchorProductInfo?.extraData?.bizType?.toString() ?: ""
    }

    /**
     * getPlatform - 根据商品扩展数据获取平台
     * @param combineProducts 商品列表
     * @return 平台
     */
    fun  getPlatform(combineProducts : List<AnchorProductInfoModel>?): Int {
        // Only the first product decides. A null or empty list, or a null platform, gives 0.
        return combineProducts?.firstOrNull()?.extraData?.platform ?: 0
    }

    /**
     * countAnchorItems - 计算锚点数量
     */
    fun countAnchorItems(anchorsExtras: List<Any>?): Int {
        if (anchorsExtras == null) return 0
        // The result is the raw list size plus the anchor items found in the combined extras,
        // minus one. For example, 2 extras whose combined form holds 3 items give 2 + 3 - 1 = 4. A
        // null list gives 0.
        return anchorsExtras.size + AnchorBizUtils.getAnchorItems(AnchorBizUtils.combineAnchorsExtras(anchorsExtras), false).size - 1
    }

    /**
     * buildPlatformFieldMap - 构建通用平台化字段
     */
    fun buildPlatformFieldMap(combineProducts : List<AnchorProductInfoModel>): Map<String, Any?> {
        // is_platform_product is "1" if any product in the list is a platform product, while every
        // other field comes from the first product only.
        val anchorProduct  = combineProducts.firstOrNull()?.extraData
        val map = mutableMapOf<String, Any?>()
        map["is_platform_product"] = if (combineProducts.any {
                it.extraData.isPlatformProduct() == true
            }) "1" else "0"
        map["sale_modes"] = anchorProduct?.saleModes?.joinToString(",") ?: ""
        // For a platform product, the seller ids come from the first SKU's supply info and the
        // platform ids from the product itself. Otherwise the product's own ids are reported as
        // seller ids and the platform ids are empty. getSkuItems receives null here, so no product
        // list is passed to it.
        if (anchorProduct?.isPlatformProduct() == true) {
            val skuItems = AnchorBizUtils.getSkuItems(anchorProduct, null)
            // The first SKU is read through ListProtector.get. A null anywhere along the chain
            // falls back to an empty string.
            map["seller_product_id"] = skuItems?.let { ListProtector.get(it, 0) }?.skuSupply?.productId ?: ""
            map["platform_product_id"] = anchorProduct?.productId?.toString() ?: ""
            map["seller_seller_id"] = skuItems?.let { ListProtector.get(it, 0) }?.skuSupply?.sellerId ?: ""
            map["platform_seller_id"] = anchorProduct?.sellerId ?: ""
        } else {
            map["seller_product_id"] = anchorProduct?.productId?.toString() ?: ""
            map["platform_product_id"] = ""
            map["seller_seller_id"] = anchorProduct?.sellerId ?: ""
            map["platform_seller_id"] = ""
        }
        return map
    }

    /**
     * buildProductFieldMap - 构建单品平台化字段
     */
    fun buildProductFieldMap(combineProducts : AnchorProductInfoModel, allCombineProducts : List<AnchorProductInfoModel>?): Map<String, Any?> {
        // The field layout matches buildPlatformFieldMap but covers one product:
        // is_platform_product reflects only this product, and allCombineProducts is passed on to
        // getSkuItems.
        val anchorProduct  = combineProducts.extraData
        val map = mutableMapOf<String, Any?>()
        map["is_platform_product"] = if (combineProducts.extraData.isPlatformProduct() == true) "1" else "0"
        map["sale_modes"] = anchorProduct?.saleModes?.joinToString(",") ?: ""
        if (anchorProduct?.isPlatformProduct() == true) {
            val skuItems = AnchorBizUtils.getSkuItems(anchorProduct, allCombineProducts)
            map["seller_product_id"] = skuItems?.let { ListProtector.get(it, 0) }?.skuSupply?.productId ?: ""
            map["platform_product_id"] = anchorProduct?.productId?.toString() ?: ""
            map["seller_seller_id"] = skuItems?.let { ListProtector.get(it, 0) }?.skuSupply?.sellerId ?: ""
            map["platform_seller_id"] = anchorProduct?.sellerId ?: ""
        } else {
            map["seller_product_id"] = anchorProduct?.productId?.toString() ?: ""
            map["platform_product_id"] = ""
            map["seller_seller_id"] = anchorProduct?.sellerId ?: ""
            map["platform_seller_id"] = ""
        }
        return map
    }

    /**
     * buildSellerFieldMap - 构建商单平台化字段
     */
    fun buildSellerFieldMap(combineProducts : AnchorProductInfo?, allCombineProducts : List<AnchorProductInfoModel>?): Map<String, Any?> {
        // A null product returns an empty map, so none of the keys below appear.
        val anchorProduct  =  combineProducts ?: return mutableMapOf()
        val map = mutableMapOf<String, Any?>()
        map["seller_id"] = anchorProduct.sellerId ?: ""
        // Unlike the two builders above, is_platform_product is an Int 1 or 0 here, and sale_modes
        // is wrapped in brackets, so modes 1 and 3 become "[1,3]".
        map["is_platform_product"] = if (anchorProduct.isPlatformProduct() == true) 1 else 0
        map["sale_modes"] = anchorProduct.saleModes?.joinToString(",", prefix = "[", postfix = "]") ?: ""
        // trackParam is merged after seller_id, is_platform_product and sale_modes, so it can
        // replace them. The id fields written below in turn replace any same-named trackParam
        // keys.
        anchorProduct.bcmStandardTrack?.trackParam?.let {
            map.putAll(it)
        }

        if (anchorProduct.isPlatformProduct() == true) {
            val skuItems = AnchorBizUtils.getSkuItems(anchorProduct, allCombineProducts)
            map["seller_product_id"] = skuItems?.let { ListProtector.get(it, 0) }?.skuSupply?.productId ?: ""
            map["platform_product_id"] = anchorProduct.productId?.toString() ?: ""
            map["seller_seller_id"] = skuItems?.let { ListProtector.get(it, 0) }?.skuSupply?.sellerId ?: ""
            map["platform_seller_id"] = anchorProduct.sellerId ?: ""
        } else {
            map["seller_product_id"] = anchorProduct.productId?.toString() ?: ""
            map["platform_product_id"] = ""
            map["seller_seller_id"] = anchorProduct.sellerId ?: ""
            map["platform_seller_id"] = ""
        }
        return map
    }

    /**
     * getPrefixDaInfo - 获取前缀da_info
     */
    fun getPrefixDaInfo(awemeRaw: Aweme?): String {
        // Only the first anchor product info counts. No products, or a null at any step, gives an
        // empty string.
        return AnchorBizUtils.getAnchorProductInfos(awemeRaw).firstOrNull()?.anchorPrefixInfo?.anchorPrefixDaInfo ?: ""
    }

    /**
     * getSuffixDaInfo - 获取后缀da_info
     */
    fun getSuffixDaInfo(awemeRaw: Aweme?): String {
        // Reads the suffix info of the first product in the same way the prefix reader does.
        return AnchorBizUtils.getAnchorProductInfos(awemeRaw).firstOrNull()?.anchorSuffixInfo?.anchorSuffixDaInfo ?: ""
    }

    /**
     * getMultiAnchorDisplay - 获取multi_anchor_display
     */
    fun getMultiAnchorDisplay(aweme: Aweme?, paramsBuilder: ParamsBuilder?, combineProducts : List<AnchorProductInfoModel>?): Int {
        // When multi-anchor is enabled for this aweme, the value comes from matching the products.
        // Otherwise the builder's multi_anchor_display text is parsed, and a missing builder, a
        // missing key or non-numeric text gives 1.
        return if (AnchorConfig4.isMultiAnchorEnabled(aweme)) {
            if (AnchorConfig4.isMultiAnchorMatched(aweme, combineProducts)) 1 else 0
        } else {
            paramsBuilder?.params?.get("multi_anchor_display")?.toIntOrNull() ?: 1
        }
    }

    /**
     * getPromotionLogosStringEncode - 获取logo字段
     */
    fun getPromotionLogosStringEncode(key: String, map : Map<String,Any?>?):String{
        // The map value is cast unchecked to a list of PromotionLogo. Null entries and entries
        // without daInfo are skipped, each daInfo is rendered as JSON text through JSONObject, and
        // the pieces are joined with "|||", so two logos produce two JSON texts with "|||" between
        // them.
        return (map?.get(key) as List<PromotionLogo?>?)?.mapNotNull {
            it?.daInfo
        }?.map {
            JSONObject(it).toString()
        }?.joinToString(separator = "|||") ?: ""
    }

    /**
     * getDaAdsAnchorTag - 获取daads_anchor_tag
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getDaAdsAnchorTag(awemeRaw: Aweme?, hasAnchors: Boolean): String {
        // A false hasAnchors or a null anchorsExtras returns an empty string before any parsing
        // happens.
        if (!hasAnchors) return ""
        val anchorsExtras = awemeRaw?.anchorsExtras ?: return ""
        val extras = try {
            val gson = defaultGson()
            // The config flag selects how the Gson target type is built: either Kotlin typeOf
            // converted to a Java type, or an anonymous TypeToken subclass. Both describe
            // AnchorsExtras.
            val type = if (ECommerceSaas.getConfig()?.useTypeOf == true) {
                typeOf<AnchorsExtras>().javaType
            } else {
                object : TypeToken<AnchorsExtras>() {}.type
            }
            // The result is checked with as?, so a parse that yields another type or null ends in
            // an empty string. A thrown s is caught and also yields null.
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, anchorsExtras, type)
            parsed as? AnchorsExtras
        } catch (e: s) {
            null
        }
        // Ad videos read daAdsAnchorTag and other videos read daAnchorTag, both from ecAnchorInfo.
        // A null at any step returns an empty string.
        return extras
            ?.ecAnchorInfo
            ?.run { if (AnchorBizUtils.isAdAweme(awemeRaw)) daAdsAnchorTag else daAnchorTag }
            ?: ""
    }

    /**
     * getEcDaInfo - 获取ec_da_info
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getEcDaInfo(awemeRaw: Aweme?): String {
        // Parses anchorsExtras the same way getDaAdsAnchorTag does, but without the hasAnchors
        // gate, and returns ecAnchorInfo.daInfo or an empty string.
        val anchorsExtras = awemeRaw?.anchorsExtras ?: return ""
        val extras = try {
            val gson = defaultGson()
            val type = if (ECommerceSaas.getConfig()?.useTypeOf == true) {
                typeOf<AnchorsExtras>().javaType
            } else {
                object : TypeToken<AnchorsExtras>() {}.type
            }
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, anchorsExtras, type)
            parsed as? AnchorsExtras
        } catch (e: s) {
            null
        }
        return extras
            ?.ecAnchorInfo
            ?.daInfo ?: ""
    }

    /**
     * buildEcToggleParams - 构建电商开关历史参数
     */
    fun buildEcToggleParams(aweme :Aweme?): Map<String, Any?> {
        // product_cnt and is_ec_video are copied from the extras unchanged, and ec_relink_info is
        // flattened into top-level keys.
        val originEcToggleParams = filterExtraParams(aweme?.anchorsExtras, listOf("product_cnt", "is_ec_video"), listOf("ec_relink_info"))
        val mut = originEcToggleParams.toMutableMap()
        // 如果是电商视频
        val isEcVideo = (originEcToggleParams["is_ec_video"] as? Boolean) ?: false
        // The stored is_ec_video counts as true only when it is a Boolean true. Text or numbers
        // read as false, though the aweme check can still make the result true.
        val isEcVideoUpdated = isEcVideo || AnchorBizUtils.isEcommerceVideo(aweme)
        if (isEcVideoUpdated) {
            // The toggle style and the hashtag text are added only for commerce videos.
            mut["ec_bc_toggle_style"] = ToggleStyleSettings.getToggleStyle()
            mut["ec_bc_toggle_content"] = aweme?.commerceVideoAuthInfo?.bCHashtag ?: ""
        }
        // is_ec_video is rewritten as "1" or "0", replacing whatever value the extras held.
        mut["is_ec_video"] = if (isEcVideoUpdated) "1" else "0"
        // aweme 没有重链字段时填默认值
        if (!mut.containsKey("is_ec_relink")) {
            // The defaults mirror parseEcRelinkParams, but here the other values are not converted
            // to text.
            mut["is_ec_relink"] = "0"
            mut["ec_relink_reason"] = ""
        }
        return mut
    }

    /**
     * buildProductTrackParams - 构建商品通用埋点参数
     */
    fun buildProductTrackParams(
        awemeRaw: Aweme?,
        baseProductExtraData: RelatedProductInfo?,
        entranceForm: String?,
        videoShoppingListStyle: Int?,
        bizType: String?,
    ): Map<String, Any?> {
        // A new map is built on each call. follow_status falls back to -1, and is_self compares
        // the author uid with the signed-in user id.
        return mutableMapOf<String, Any?>().apply {
            this["group_id"] = awemeRaw?.aid ?: ""
            this["product_id"] = baseProductExtraData?.productIdList?.joinToString(",") ?: ""
            this["entrance_form"] = entranceForm ?: ""
            this["author_id"] = awemeRaw?.authorUid ?: ""
            this["follow_status"] = getAnchorDependencyService().getFollowStatus(awemeRaw) ?: -1
            this["is_ad"] = if (AnchorBizUtils.isAdAweme(awemeRaw)) 1 else 0
            this["request_id"] = awemeRaw?.requestId ?: ""
            // The list fields are left out only for the video_single_anchor form. Every other
            // form, including a null one, gets them.
            if (entranceForm != "video_single_anchor") {
                this["video_shopping_list_style"] = videoShoppingListStyle ?: 0
                // product_cnt counts productIdList and product_show_cnt counts expoProductIdList.
                // A null list gives 0.
                this["product_cnt"] =
                    if (baseProductExtraData == null) 0
                    else baseProductExtraData.productIdList?.toList()?.size ?: 0
                this["product_show_cnt"] =
                    if (baseProductExtraData == null) 0
                    else baseProductExtraData.expoProductIdList?.toList()?.size ?: 0
            }
            this["is_self"] = if (awemeRaw?.authorUid == getAccountDependencyService().getUserId()) 1 else 0
            this["biz_type"] = bizType ?: ""// 货架路由
            // With entranceForm "x", no clicks and exposed ids 11 and 12, track_id is "x&12". With
            // nothing available at all it is "&".
            val productId = baseProductExtraData?.clickProductIdList?.firstOrNull() ?: baseProductExtraData?.expoProductIdList?.lastOrNull()
            this["track_id"] = "${entranceForm ?: ""}&${productId ?: ""}" // track_id：点击商品的第一个ID，否则曝光商品的最后一个ID
        }
    }

    /**
     * getBizTypeSummary - 获取货架路由汇总
     */
    fun  getBizTypeSummary(combineProducts : List<AnchorProductInfoModel>?): String {
        // A null or empty list, or a list where no product has a bizType, gives an empty string.
        if (combineProducts.isNullOrEmpty()) return ""
        val hasTarget = combineProducts.any { it.extraData.bizType != null }
        if (!hasTarget) return ""
        // 多个货架路由就在埋点里显示为「99」
        return when {
            // All 0 gives "0", all 2 gives "2", and anything else gives "99". For example,
            // bizTypes 0 and null give "99" because null is not 0.
            combineProducts.all { it.extraData.bizType == 0 } -> 0
            combineProducts.all { it.extraData.bizType == 2 } -> 2
            else -> 99
        }.toString()
    }

    /**
     * buildPrivilegeItemParams - 获取锚点价格标签埋点参数
     */
    fun buildPrivilegeItemParams(itemList: List<AnchorPrivilegeItem>?): Map<String, Any?> {
        // Only the first two items are read. Each item's daInfo.extra is parsed and merged, and
        // keys from the second item overwrite the same keys from the first. A null list, missing
        // items or unparsable extra add nothing.
        val ret = mutableMapOf<String, Any?>()
        if (itemList == null) {
            return ret
        }
        val prePrice = itemList.getOrNull(0)?.daInfo?.extra
        val preMap = prePrice.parseMap()
        preMap?.let { ret.putAll(it) }
        val finalPrice = itemList.getOrNull(1)?.daInfo?.extra
        val finalMap = finalPrice.parseMap()
        finalMap?.let { ret.putAll(it) }
        return ret
    }

    /**
     * buildPrivilegeExtras - 获取锚点价格标签埋点参数
     */
    fun buildPrivilegeExtras(privilege: AnchorPrivilege?): Map<String, Any?> {
        // A null privilege passes null down and yields an empty map.
        return buildPrivilegeItemParams(privilege?.anchorPrivilegeItems)
    }

    /**
     * countDistinctTypes - 计算去重后的锚点数量
     */
    fun countDistinctTypes(anchorsExtras: List<AnchorCommonStruct>?): Int {
        if (anchorsExtras == null) return 0
        // Anchors are grouped by type, so types 1, 1 and 3 count as 2. All anchors with a null
        // type form a single group.
        return anchorsExtras.distinctBy { it.type }.size
    }

    /**
     * countAnchorTypes - 计算去重后的锚点数量
     */
    fun countAnchorTypes(awemeRaw: Aweme?): Int {
        // A null aweme or a null anchors list gives 0.
        return countDistinctTypes(awemeRaw?.anchors)
    }

    /**
     * buildSellingPointMap - 获取营销标签信息
     */
    fun buildSellingPointMap(privilege: List<AnchorPrivilegeItem>?): Map<String, Any?> {
        // Only the first two items are checked, and an item counts as a selling point when its
        // itemType equals 2.
        val ret = mutableMapOf<String, Any?>()
        val first = privilege?.firstOrNull()
        val second = privilege?.getOrNull(1)
        var posSellingPoint = ""
        var sellingpointCnt = 0
        if (first != null && first.itemType != null && first.itemType == 2) {
            sellingpointCnt++
            posSellingPoint = first.daInfo?.name.toString()
        }
        // Names are joined with a comma, so two selling points "A" and "B" give "A,B" with a count
        // of 2. A null name becomes the text "null" through toString or the string template.
        if (second != null && second.itemType != null && second.itemType == 2) {
            sellingpointCnt++
            posSellingPoint = if (posSellingPoint.isEmpty()) {
                second.daInfo?.name.toString()
            } else {
                "$posSellingPoint,${second.daInfo?.name}"
            }
        }
        ret["has_sellingpoint"] = if (sellingpointCnt > 0) 1 else 0
        ret["sellingpoint_cnt"] = sellingpointCnt
        ret["pos_selling_point"] = posSellingPoint
        return ret
    }

    /**
     * joinPromotionLabels - 将PromotionLabel列表中的内容拼接起来
     */
    fun joinPromotionLabels(key: String, map : Map<String, Any?>?): String {
        // Works like getPromotionLogosStringEncode, but casts the map value to a list of
        // PromotionLabel.
        return (map?.get(key) as List<PromotionLabel?>?)?.mapNotNull {
            it?.daInfo
        }?.map { JSONObject(it).toString() }?.joinToString(separator = "|||") ?: ""
    }

    /**
     * fillAdInfo - 填充广告信息
     */
    fun fillAdInfo(event: AnchorEventParams, aweme: Aweme) {
        // A shop ad struct with isAd "1" takes precedence: the ad and creative ids are copied from
        // it and the method returns early. Otherwise only isAd is set from the aweme, and adId and
        // creativeId are left untouched.
        if (aweme.shopAdStruct != null && aweme.shopAdStruct?.isAd == "1") {
            event.isAd = 1
            event.adId = aweme.shopAdStruct?.adId
            event.creativeId = aweme.shopAdStruct?.creativeId
            return
        }
        event.isAd = if (aweme.isAd) 1 else 0
    }

    /**
     * fillVolumeParams - 填充音量参数
     */
    fun fillVolumeParams(aid: String, event: AnchorEventParams) {
        // Without cached params for the aid, the event is left unchanged. Each volume field is set
        // only when its key is present, and the value is converted with toString.
        val params = AnchorProductCache.getCachedParams(aid) ?: return
        params["volume"]?.let { event.volume = it.toString() }
        params["volume_type"]?.let { event.volumeType = it.toString() }
        params["inherited_volume"]?.let { event.inheritedVolume = it.toString() }
    }

    /**
     * putVolumeParams - 添加音量参数
     */
    fun putVolumeParams(aid: String, params: MutableMap<String, String>) {
        // Uses the same keys as fillVolumeParams but writes into the caller's string map. Entries
        // are overwritten only for keys present in the cache.
        val cached = AnchorProductCache.getCachedParams(aid) ?: return
        cached["volume"]?.let { params["volume"] = it.toString() }
        cached["volume_type"]?.let { params["volume_type"] = it.toString() }
        cached["inherited_volume"]?.let { params["inherited_volume"] = it.toString() }
    }

    /**
     * buildProductIdTrackParams - 构建商品ID及标准埋点参数
     */
    fun buildProductIdTrackParams(combineProducts: List<AnchorProductInfoModel>?): Map<String, Any?> {
        // A null list returns an empty map, while an empty list still goes through both steps
        // below.
        if (combineProducts == null) return emptyMap()
        val map = mutableMapOf<String, Any?>()
        // Each product's standard track params (an empty map when absent) are merged through
        // BcmTrackUtils.mergeTrackParams and put after product_id, so a merged product_id key
        // would replace it.
        map["product_id"] = AnchorBizUtils.getProductIds(combineProducts)
        map.putAll(BcmTrackUtils.mergeTrackParams(combineProducts.map {
            it.extraData.bcmStandardTrack?.trackParam ?: emptyMap()
        }))
        return map
    }

    /**
     * getAnchorDependencyService - 获取锚点依赖服务
     */
    private fun getAnchorDependencyService(): IAnchorDependencyService {
        // The service is resolved on every call and is not kept here. Both paths call ensureInit
        // first. With the plugin switch on, the service is created through the plugin factory and
        // the creation is reported with startTime, the class names and whether a service was
        // returned. Otherwise it comes from the service container.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceSaas.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            service = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(startTime, 1, IAnchorDependencyService::class.java.name, service?.javaClass?.name, service != null)
        } else {
            ECommerceSaas.ensureInit()
            service = ECommerceSaas.serviceContainer.getService(IAnchorDependencyService::class.java)
        }
        // The cast to a non-null type throws if the resolved service is null or does not implement
        // IAnchorDependencyService.
        return service as IAnchorDependencyService
    }

    /**
     * getAccountDependencyService - 获取账号依赖服务
     */
    private fun getAccountDependencyService(): IAccountDependencyService {
        // The account service is resolved the same way as the anchor service.
        // buildAnchorTrackParams can call this twice for one aweme, and each call resolves the
        // service again.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ECommerceSaas.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(startTime, 1, IAccountDependencyService::class.java.name, service?.javaClass?.name, service != null)
        } else {
            ECommerceSaas.ensureInit()
            service = ECommerceSaas.serviceContainer.getService(IAccountDependencyService::class.java)
        }
        return service as IAccountDependencyService
    }
}
