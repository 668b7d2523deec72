/*
 * Builds request parameters and JSON payload strings for an e-commerce search video-guide
 * entrance, and parses the entrance config and diversion resources the server sends back. Shared
 * state lives on the singleton: commentTopWord is assigned from outside and read by
 * buildAfterWatchWords, and saleIntentCache memoises getSaleIntent results per video aid. The
 * request builders turn a video and its interest model into constructor arguments or JSON strings.
 * The VideoEntranceBinding methods read the holder's feed info and diversion params. Both
 * diversion and mall params take at most three related-product clusters from the product list.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoEntranceConfig
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideAfterWatchWord
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideConfigData
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetRes
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feedbar.EcSearchFeedBarAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import org.json.JSONObject
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal object EcSearchVideoGuideHelper {
    /**
     * Caps how many non-null relatedProducts lists are taken as clusters for the cluster pid
     * lists, joined ids and product counts.
     */
    private const val MAX_RELATED_PRODUCTS = 3
    private const val SALE_INTENT_CACHE_SIZE = 30
    /**
     * Default passed to optInt so that an absent "dev_sale_intent" key can be told apart from a
     * real value; a stored value equal to Int.MIN_VALUE also counts as absent.
     */
    private const val MISSING_SALE_INTENT = Int.MIN_VALUE
    private const val DEFAULT_SALE_INTENT = 0

    /**
     * Used to cut the playback progress to two decimals before it is sent as a string.
     */
    private const val MAX_PERCENT = 100

    /**
     * Read once per buildAfterWatchWords call; null or empty means no "comment_top" word is sent.
     */
    @JvmField
    var commentTopWord: String? = null

    /**
     * Keyed by video aid. It has no per-entry eviction: getSaleIntent clears it all once it holds
     * more than SALE_INTENT_CACHE_SIZE entries.
     */
    @JvmField
    val saleIntentCache: MutableMap<String, Int> = LinkedHashMap()

    @JvmStatic
    fun buildRequestParams(
        video: Aweme,
        query: String?,
        interestModel: VideoInterestModel,
        productKeys: List<EcSearchFeedVideoDurationRequest>?,
        devicePerf: Int,
        magnifyPolaris: Int,
        progressPercent: Float,
        afterWordsJson: String?
    ): EcSearchFeedVideoGuideRequestParams {
        // Priority order: if the tab framework switch is on, this is whether the MALL tab is
        // shown; otherwise a positive MallTabExperiment group decides (group 2 means true);
        // otherwise the legacy experiment group 2 decides. The result is sent as 1 or 0.
        val isLocationCityNantong = if (TabFrameworkSwitch.isEnabled()) {
            TabFrameworkManager.isTabShown(BottomTabType.MALL, null)
        } else if (MallTabExperiment.getGroup() > 0) {
            MallTabExperiment.getGroup() == 2
        } else {
            MallTabLegacyExperiment.getGroup() == 2
        }
        // Only the interest sub-level is sent, wrapped as a one-element list.
        val items = listOf(interestModel.subLevel)
        val installId = InstallIdHelper.getInstallId(null)

        val feedHelperService = ServiceManager.get().getService(ISearchService::class.java)
        val appearedProductId = feedHelperService.getAppearedProductIds(20)

        // Missing growth info or rec info becomes an empty string, so the constructor always gets
        // a non-null value.
        val rawVideoSearchRecInfo =
            video.ecSearchGrowthInfo?.videoSearchRecInfo
                ?: ""

        // Arguments are positional and must match the constructor order. Progress is truncated,
        // not rounded: 0.4567 becomes 45.67, then 45, then "0.45".
        return EcSearchFeedVideoGuideRequestParams(
            1,
            video.aid ?: "",
            getAuthorUid(video) ?: "",
            if (isLocationCityNantong) 1 else 0,
            items,
            installId,
            appearedProductId,
            productKeys,
            query,
            devicePerf,
            rawVideoSearchRecInfo,
            magnifyPolaris.toString(),
            ((progressPercent * MAX_PERCENT).toInt() / MAX_PERCENT.toFloat()).toString(),
            afterWordsJson,
            null,
            0,
            0,
            null,
            null,
            null
        )
    }

    @JvmStatic
    fun buildProductKey(productKeyInfo: EcSearchFeedVideoDurationRequest, timesPlayed: Int): String {
        // For example, duration 15, source 3 and timesPlayed 2 give "15-3-2".
        return "${productKeyInfo.duration}-${productKeyInfo.source}-${timesPlayed}"
    }

    @JvmStatic
    fun buildAfterWatchWords(
        video: Aweme,
        feedBarAbility: FeedBarSearchAbility?,
        feedBarCommentAbility: EcSearchFeedBarAbility?
    ): List<EcSearchFeedVideoGuideAfterWatchWord> {
        // Feed-bar word first, then the comment top word. The list may come back empty.
        val result = ArrayList<EcSearchFeedVideoGuideAfterWatchWord>()

        val feedBarInfo = feedBarAbility?.getFeedBarWordInfo()
        // The feed-bar word counts only if it exists, belongs to this video and is non-empty. In
        // every other case, including a null feedBarAbility, the comment ability is told through
        // onFeedBarWordUnavailable.
        val feedBarWord = if (feedBarInfo == null || video.aid != feedBarInfo.awemeId || feedBarInfo.word.length <= 0) {
            feedBarCommentAbility?.onFeedBarWordUnavailable()
            null
        } else {
            feedBarInfo.word
        }

        if (StringParser.isNotEmpty(feedBarWord)) {
            feedBarWord?.let {
                result.add(
                    EcSearchFeedVideoGuideAfterWatchWord(
                        "feed_bar",
                        it
                    )
                )
            }
        }

        // Copied into a local so the emptiness check and the add both see the same value of the
        // shared field.
        val commentTopWord = this.commentTopWord
        if (StringParser.isNotEmpty(commentTopWord)) {
            commentTopWord?.let {
                result.add(
                    EcSearchFeedVideoGuideAfterWatchWord(
                        "comment_top",
                        it
                    )
                )
            }
        }

        return result
    }

    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun parseEntranceConfig(responseString: String): EcSearchFeedVideoEntranceConfig? {
        // The inner catch maps exceptions of type s to null. The outer catch turns any other
        // Throwable into null, so callers get null rather than an exception.
        return try {
            val response = try {
                val gson = JsonMapUtils.getGson()
                // The settings flag picks Kotlin reflection or a Gson TypeToken to describe the
                // same target type.
                val type: Type = if (GsonTypeSettings.getConfig()?.useKotlinReflectType == true) {
                    typeOf<EcSearchFeedVideoGuideConfigData>().javaType
                } else {
                    object : TypeToken<EcSearchFeedVideoGuideConfigData>() {}.type
                }
                val parsed: Any? = gson.fromJson(responseString, type)
                // The safe cast makes a null or mismatched parse result yield null.
                parsed as? EcSearchFeedVideoGuideConfigData
            } catch (e: s) {
                null
            }
            // Only the first entrance resource's config is used; an empty resource list gives
            // null.
            response?.entranceResources?.firstOrNull()?.config
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun buildDiversionParams(
        holder: VideoEntranceBinding,
        video: Aweme
    ): Pair<String, String> {
        val videoProductInfo = holder.feedInfo.videoProductInfo
        val products = videoProductInfo?.productList

        // Null relatedProducts lists are dropped before take, so the clusters are the first three
        // non-null lists, not the lists of the first three products.
        val topProductIds = products?.mapNotNull { product ->
            product.relatedProducts
        }?.take(MAX_RELATED_PRODUCTS)

        // Joins the first product of each cluster and skips empty clusters; a null productId
        // becomes an empty slot, as in "p1,,p3".
        val refreshRelatedIds = topProductIds?.mapNotNull { topProducts ->
            topProducts.firstOrNull()
        }?.joinToString(",") { item ->
            item.productId ?: ""
        }

        // The category comes only from the first product's first related category.
        val firstLevel1Category = products?.firstOrNull()?.relatedCategories?.firstOrNull()
        val recParams = JsonObject().apply {
            JsonPropertyUtils.addString(this, "non_ecom_video", "list_entrance")
            JsonPropertyUtils.addList(this, "context_video_ids", listOf(video.aid))
            // Cluster lists go in by index; a missing cluster passes null.
            JsonPropertyUtils.addList(this, "cluster1_pid_list", topProductIds?.getOrNull(0)?.map { it.productId })
            JsonPropertyUtils.addList(this, "cluster2_pid_list", topProductIds?.getOrNull(1)?.map { it.productId })
            JsonPropertyUtils.addList(this, "cluster3_pid_list", topProductIds?.getOrNull(2)?.map { it.productId })
        }

        val homepageParams = JsonObject().apply {
            JsonPropertyUtils.addNumber(this, "product_relation_type", videoProductInfo?.relationType)
        }

        val searchParams = JsonObject().apply {
            JsonPropertyUtils.addString(this, video.aid, "from_group_id")
            JsonPropertyUtils.addString(this, refreshRelatedIds, "refresh_related_ids")
            if (firstLevel1Category != null) {
                JsonPropertyUtils.addString(
                    this, firstLevel1Category.categoryId, "category_leaf_id"
                )
                JsonPropertyUtils.addString(
                    this, firstLevel1Category.categoryName, "category_leaf_name"
                )
                // The key is built from the category level; level 1 gives "lv1_category".
                JsonPropertyUtils.addString(
                    recParams, firstLevel1Category.categoryId, "lv${firstLevel1Category.level}_category"
                )
            }
        }

        // Both nested objects are embedded as JSON strings. The returned pair is the diversion
        // JSON first and the search JSON second.
        val diversionParams = JsonObject().apply {
            JsonPropertyUtils.addString(this, recParams.toString(), "diversion_params_for_rec")
            JsonPropertyUtils.addString(this, homepageParams.toString(), "diversion_params_for_homepage")
        }

        return Pair(diversionParams.toString(), searchParams.toString())
    }

    @JvmStatic
    fun buildMallParams(holder: VideoEntranceBinding, video: Aweme): String = JsonObject().apply {
        JsonPropertyUtils.addString(this, "homepage_hot_no_anchor_video", "mall_out_source")
        // Falls back to "mall_homepage" when the feed info has no landing page.
        JsonPropertyUtils.addString(this, holder.feedInfo.mallLandingPage ?: "mall_homepage", "mall_landing_page")
        JsonPropertyUtils.addString(this, "2", "mall_homepage_visited_type")
        JsonPropertyUtils.addNumber(
            this,
            "mall_direct_type",
            holder.feedInfo.videoProductInfo?.relationType
        )
        // Trigger label from level and sub-level. Level 1 maps sub-levels 1–2, and level 2 maps
        // sub-levels 3–10, with labels not in numeric order (9 gives "Mid_5", 7 gives "Mid_7").
        // Any other combination sends null.
        JsonPropertyUtils.addString(
            this, when (holder.interestModel.level) {
                1 -> {
                    when (holder.interestModel.subLevel) {
                        1 -> "Strong_1"
                        2 -> "Strong_2"
                        else -> null
                    }
                }

                2 -> {
                    when (holder.interestModel.subLevel) {
                        3 -> "Mid_1"
                        4 -> "Mid_2"
                        5 -> "Mid_3"
                        6 -> "Mid_4"
                        7 -> "Mid_7"
                        8 -> "Mid_8"
                        9 -> "Mid_5"
                        10 -> "Mid_6"
                        else -> null
                    }
                }

                else -> null
            },
            "mall_direct_trigger"
        )
        JsonPropertyUtils.addString(this, video.aid, "group_id")
        JsonPropertyUtils.addString(this, getAuthorUid(video), "author_id")
        JsonPropertyUtils.addNumber(this, "follow_status", video.author?.followStatus)
        JsonPropertyUtils.addString(this, video.requestId, "request_id")
        JsonPropertyUtils.addString(this, "7547160765371908353", "bcm_nova_delivery_id")
        // Same three-cluster selection as in buildDiversionParams.
        val productRelation = holder.feedInfo.videoProductInfo?.productList
        val topProducts = productRelation?.mapNotNull { product ->
            product.relatedProducts
        }?.take(MAX_RELATED_PRODUCTS)
        val productIds = topProducts?.mapNotNull { it.firstOrNull() }?.joinToString(",") { item ->
            item.productId ?: ""
        }
        // Counts every product in the chosen clusters, so sizes 2, 4 and 1 give 7. product_id
        // lists only the first product of each cluster.
        JsonPropertyUtils.addNumber(this, "product_cnt", topProducts?.sumOf { it.size })
        JsonPropertyUtils.addNumber(this, "product_show_cnt", 0)
        JsonPropertyUtils.addString(this, productIds ?: "", "product_id")
    }.toString()

    /**
     * Returns the cached value, or parses the sale intent from the video's rec info; any failure
     * inside runCatching yields DEFAULT_SALE_INTENT.
     */
    @JvmStatic
    fun EcSearchVideoGuideHelper.getSaleIntent(video: Aweme?): Int {
        // A null video returns the default without touching the cache.
        if (video == null) return DEFAULT_SALE_INTENT

        // The dev override applies only when the config flag is on and the rec info parsed to an
        // object.
        fun obtainDevSaleIntent(extracted: JSONObject?, aid: String): Int? {
            if (!DiversionSaleIntentConfig.devSaleIntentEnabled || extracted == null) return null
            val devSaleIntent =
                extracted.optInt("dev_sale_intent", MISSING_SALE_INTENT)
            if (devSaleIntent == MISSING_SALE_INTENT) {
                return null
            }
            "step: obtainDevSaleIntent, aid: $aid, devSaleIntent: $devSaleIntent"
            return devSaleIntent
        }

        return runCatching {
            val aid = video.aid
            // An empty aid is neither looked up nor cached.
            if (aid.isNullOrEmpty()) return@runCatching DEFAULT_SALE_INTENT

            // On a hit, `return` leaves getSaleIntent itself, since runCatching is inline.
            saleIntentCache[aid]?.let { return it }

            val extracted = JsonObjectUtils.parse(video.ecSearchGrowthInfo?.videoSearchRecInfo)

            // A missing key or unparseable rec info falls back to DEFAULT_SALE_INTENT.
            var saleIntent = extracted?.optInt("sale_intent", DEFAULT_SALE_INTENT) ?: DEFAULT_SALE_INTENT
            obtainDevSaleIntent(extracted, aid)?.let { saleIntent = it }

            // The size check runs before the insert: at 30 entries an insert makes 31, and the
            // next miss clears the map and leaves it with 1.
            if (saleIntentCache.size > SALE_INTENT_CACHE_SIZE) {
                saleIntentCache.clear()
            }
            saleIntentCache[aid] = saleIntent

            saleIntent
        }.getOrDefault(DEFAULT_SALE_INTENT)
    }

    @JvmStatic
    fun isWithoutCartRouteScene(holder: VideoEntranceBinding): Boolean {
        val withoutCartSearchStruct = holder.feedInfo.toWithoutCartSearchStruct()
        // Only route scene 1 returns true; 0, null or any other value returns false.
        return when (withoutCartSearchStruct?.routeScene) {
            0 -> {
                false
            }

            1 -> {
                true
            }

            else -> false
        }
    }

    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun getMallSparkviewSchema(holder: VideoEntranceBinding): String? {
        val diversionParams =
            holder.diversionParams
        // Parses the holder's diversion params and reads "diversion_target_resources" through
        // LJJIIJ; a failed parse leaves topList null.
        val topList = GsonProtectorUtils.parse(
            JsonParser(),
            diversionParams
        )?.asJsonObject?.LJJIIJ("diversion_target_resources")
        val targetResources = try {
            val gson = JsonMapUtils.getGson()
            val type: Type = if (GsonTypeSettings.getConfig()?.useKotlinReflectType == true) {
                typeOf<List<DiversionTargetRes>>().javaType
            } else {
                object : TypeToken<List<DiversionTargetRes>>() {}.type
            }
            // Exceptions of type s during conversion give null targetResources, which is then
            // treated as an empty list.
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, topList, type)
            @Suppress("UNCHECKED_CAST")
            parsed as? List<DiversionTargetRes>
        } catch (e: s) {
            null
        }
        // The first resource whose name matches the mall sparkview value supplies the schema; no
        // match gives null.
        return (targetResources ?: emptyList()).firstOrNull {
            it.name == DiversionTargetName.MALL_SPARKVIEW.value
        }?.config?.schema
    }

}
