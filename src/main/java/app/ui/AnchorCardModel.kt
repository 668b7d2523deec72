/*
 * Supplies anchor card data for two anchor types, shop-mix and showcase, behind the AnchorInfo
 * interface. isValidFor stores the page, Aweme and anchor struct, and accepts only those two
 * types. Every later getter branches on anchorStruct.type. Titles and tags come either from the
 * first product that the e-commerce anchor service returns for the struct, or from the Aweme's
 * showcase content. fillExtraParams logs the click and then opens a route built from that same
 * data. Until isValidFor or the setters supply values, most getters return null.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AnchorCardModel : AnchorInfo {
    /**
     * These three fields are written by isValidFor and copied by clone; each getter and
     * fillExtraParams reads them on every call.
     */
    var sourcePage: String? = null
    var currentAweme: Aweme? = null
    var anchorStruct: AnchorCommonStruct? = null


    /**
     * The showcase content is read from currentAweme on first access and then kept for this
     * instance; a clone gets its own lazy and reads again.
     */
    private val showcaseContentLazy = lazy {
        currentAweme?.showcaseContent
    }

    /**
     * Each AnchorParams is built at most once per instance, and getAnchorKind picks between them
     * by anchor type.
     */
    private val defaultParamsLazy = lazy {
        AnchorParams(string("v1.1"))
    }

    private val showcaseParamsLazy = lazy {
        AnchorParams(string("v1.2"))
    }

    override fun getCommonStruct(): AnchorCommonStruct? {
        return anchorStruct
    }

    override fun getAweme(): Aweme? {
        return currentAweme
    }

    override fun getAnchorId(): String? {
        return null
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun getAnchorTag(): String? {
        // For shop-mix, the anchorsExtras JSON is parsed into AnchorsExtras. A null string or a
        // JsonParseException skips the block, and the method falls through to the final return
        // null.
        if (anchorStruct?.type == AnchorType.ANCHOR_SHOP_MIX.TYPE) {
            currentAweme?.anchorsExtras?.let { anchorsExtras ->
                val anchorExtras = try {
                    val gson = JsonMapUtils.getGson()
                    val settings = GsonTypeConfig.getSettings()
                    // The target type is resolved either through Kotlin reflection or a Gson TypeToken
                    val type = if (settings != null && settings.useKotlinReflectType) {
                        typeOf<AnchorsExtras>().javaType
                    } else {
                        object : TypeToken<AnchorsExtras>() {}.type
                    }
                    // The as? cast turns a result of another type into null instead of throwing;
                    // only JsonParseException is caught, so other exceptions propagate to the
                    // caller.
                    GsonProtectorUtils.fromJson(gson, anchorsExtras, type) as? AnchorsExtras
                } catch (e: JsonParseException) {
                    null
                }
                anchorExtras?.let {
                    // This return exits getAnchorTag itself, not just the let, so extras without
                    // ecAnchorInfo yield null.
                    val anchorInfo = it.ecAnchorInfo ?: return null
                    // Ads read adsAnchorTag and everything else reads anchorTag; the local name
                    // holds whichever was chosen.
                    val adsAnchorTag = anchorInfo.run {
                        when {
                            currentAweme?.isAd == true -> adsAnchorTag
                            else -> anchorTag
                        }
                    }
                    // With no tag, the first product's titles are tried in the same order as
                    // getShopMixTitle, but the types are compared through the AnchorType
                    // constants.
                    if (adsAnchorTag.isNonEmpty()) return adsAnchorTag

                    anchorStruct?.let {
                        val products = ServiceManager.get().getService(IECommerceAnchorService::class.java)
                            .getAnchorProductModels(it)
                        // An empty product list also falls through to null, while a non-empty list
                        // whose first product matches no branch returns "".
                        if (products.isNotEmpty()) {
                            val first = ListProtector.get(products, 0)
                            val videoAnchorTitle = first.extraData.videoAnchorTitle
                            if (first.extraData.videoAnchorTitle.hasText()) {
                                return videoAnchorTitle
                            } else {
                                if (first.type == AnchorType.ANCHOR_SHOP_WINDOW.TYPE) {
                                    val elasticTitle = first.extraData?.elasticTitle
                                    if (elasticTitle.isNullOrEmpty()) {
                                        // An empty or null elasticTitle falls back to the plain
                                        // title, and then to "".
                                        return first.extraData?.title ?: ""
                                    } else {
                                        return elasticTitle
                                    }
                                } else if (first.type == AnchorType.ANCHOR_SHOP_LINK.TYPE) {
                                    return first.keyword
                                }
                            }
                            return ""
                        }
                    }
                }
            }
        } else if (anchorStruct?.type == AnchorType.ANCHOR_SHOWCASE.TYPE) {
            // The property is copied to a local so the null check below smart-casts it.
            val currentAweme = currentAweme
            val anchors = currentAweme?.anchors
            // A single anchor uses the showcase's own anchorTag. Otherwise the text before the
            // first "·" is used: "Shop·12" gives "Shop", a title without "·" is returned whole,
            // and no title gives "".
            if (currentAweme != null && anchors != null && anchors.size == 1) {
                val showcaseContent = getShowcaseContent()
                return showcaseContent?.ecAnchorInfo?.anchorTag
            } else {
                return getShowcaseContent()?.shopShowcaseTitle?.split("·")?.firstOrNull() ?: ""
            }
        }
        return null
    }

    override fun getIconRes(): Int {
        // Motion states 2 and 4 select the cart icon; any other value, from this service call,
        // selects the bag icon.
        return when (ServiceManager.get().getService(IECommerceAnchorService::class.java)
            .getAnchorMotionState(currentAweme)) {
            2,
            4,
                -> R.raw.icon_shopping_cart_fill_ltr

            else -> {
                R.raw.icon_bag_fill
            }
        }
    }

    override fun getTitle(): String? {
        if (anchorStruct?.type == AnchorType.ANCHOR_SHOP_MIX.TYPE) {
            return getShopMixTitle()
        } else if (anchorStruct?.type == AnchorType.ANCHOR_SHOWCASE.TYPE) {
            return getShowcaseTitle()
        }
        return null
    }

    override fun getIconUrl(): UrlModel? {
        return null
    }

    /**
     * Returns null when there is no struct or the service finds no products. Otherwise the first
     * product's videoAnchorTitle wins when non-empty. Type 33 then uses elasticTitle, falling back
     * to title or "". Type 6 uses keyword. Any other type gives "".
     */
    fun getShopMixTitle(): String? {
        val struct = anchorStruct ?: return null
        val products = ServiceManager.get().getService(IECommerceAnchorService::class.java)
            .getAnchorProductModels(struct)
        if (products.isEmpty()) {
            return null
        }
        val first = ListProtector.get(products, 0)
        if (!TextUtils.isEmpty(first.extraData.videoAnchorTitle)) {
            // The elvis only matters to the type checker, since the isEmpty test above already
            // excludes null.
            return first.extraData.videoAnchorTitle ?: ""
        } else {
            if (first.type == 33) {
                val elasticTitle = first.extraData?.elasticTitle
                if (elasticTitle.isNullOrEmpty()) {
                    return first.extraData?.title ?: ""
                } else {
                    return elasticTitle
                }
            } else if (first.type == 6) {
                return first.keyword
            }
        }
        return ""
    }


    override fun fillExtraParams(logParams: ParamsBuilder) {
        // The click is logged before any check, so it is recorded even when the early return below
        // skips navigation.
        AnchorLogHelper.logClick(
            this@AnchorCardModel,
            sourcePage,
            currentAweme,
            logParams
        )
        if (currentAweme == null || anchorStruct == null) {
            return
        }
        if (anchorStruct?.type == AnchorType.ANCHOR_SHOP_MIX.TYPE) {
            val aweme = currentAweme ?: return
            val service = ServiceManager.get().getService(IECommerceAnchorService::class.java)
            // The !! relies on the null check above. Without a first product, nothing opens after
            // the log.
            val anchor = service.getAnchorProductModels(anchorStruct!!).firstOrNull() ?: return
            val url = service.buildAnchorMotionLink(anchor, aweme, sourcePage, sourcePage, true)
            // The request id prefers mobParams, then aweme.requestId, then "". For example,
            // mobParams without the key and requestId "r1" give "r1".
            val requestId = aweme.mobParams?.get("request_id") ?: aweme.requestId ?: ""
            val recSessionId = aweme.mobParams?.get("rec_session_id") ?: ""
            val args = Bundle()
            args.putBoolean("video_anchor", true)
            ViewUtils.putString("title", anchor.extraData.title.toString(), args)
            ViewUtils.putString("price", anchor.extraData.formatPrice.toString(), args)

            // The anchor status is passed as both the width and the height for the cover rewrite.
            // If the rewrite throws, cover keeps the unmodified URL.
            val status = ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorStatus()
            var cover = anchor.extraData.coverUrl.orEmpty()
            try {
                cover = cover.replaceCoordinatesAndReport(
                    orgWidth = status,
                    orgHeight = status,
                    scene = ImageScene.VIDEO_MULTI_ANCHOR
                )
            } catch (e: Exception) {
            }
            ViewUtils.putString("cover", cover, args)
            ViewUtils.putString("id", anchor.extraData.productId.toString(), args)
            // Empty ids are left out of the bundle rather than stored as empty strings.
            if (requestId.isNotEmpty()) {
                ViewUtils.putString("request_id", requestId, args)
            }
            if (recSessionId.isNotEmpty()) {
                ViewUtils.putString("rec_session_id", recSessionId, args)
            }

            val defaultSource = TrafficSourceUtils.defaultSource
            val trafficSource = TrafficSourceUtils.getTrafficSources(aweme)
            // The traffic source array is attached only when it has entries.
            if (trafficSource.isNotEmpty()) {
                args.putIntArray("traffic_source_list", trafficSource)
            }
            // The activity may be null and is passed to buildRoute as is.
            val activity = ActivityStack.getTopActivity()?.activity?.let { ActivityUtils.findActivity(it) }
            val route: SmartRoute = SmartRouter.buildRoute(activity, url)
            route.withParam(args)
            route.withCallback(AnchorRouteCallback())
            route.open()
        } else if (anchorStruct?.type == AnchorType.ANCHOR_SHOWCASE.TYPE) {
            currentAweme ?: return
            getShowcaseContent()?.apply {
                // Without a half-screen schema, the showcase branch opens nothing.
                if (shopShowcaseSchemaHalfScreen.isNullOrEmpty()) {
                    return
                }
                val trackParamsMap = mutableMapOf<String, Any?>().apply {
                    put("enter_from", sourcePage ?: "")
                    put("source_previous_page", sourcePage ?: "")
                    put("author_id", currentAweme?.getAuthorUid() ?: "")
                    // is_multi_anchor is true only for more than one anchor; null anchors give
                    // false.
                    put("is_multi_anchor", currentAweme?.anchors?.let { it.size > 1 } ?: false)
                    put("previous_page", sourcePage ?: "")
                    put("list_source_content_id", currentAweme?.aid ?: "")
                    // is_self is 1 when the author uid equals the current user id, and 0
                    // otherwise.
                    put("is_self", if (currentAweme?.getAuthorUid() == ServiceLocator.accountService().curUserId) 1 else 0)
                }
                var schema = shopShowcaseSchemaHalfScreen
                // Both conditions hold at this point, because the schema was checked above and the
                // map was just filled.
                if (!shopShowcaseSchemaHalfScreen.isNullOrEmpty() && trackParamsMap.isNotEmpty()) {
                    val uri = UriProtector.parse(schema)
                    // Keys already present in the schema's trackParams JSON are kept. Only missing
                    // keys are added, with null values stored as "". For example, an existing
                    // enter_from "feed" stays "feed".
                    val trackParamsMapNew = uri.getQueryParameterSafely("trackParams")?.let {
                        JsonMapUtils.parseMap(it)
                    } ?: mutableMapOf()
                    for ((key, value) in trackParamsMap) {
                        if (!trackParamsMapNew.containsKey(key)) {
                            trackParamsMapNew[key] = value ?: ""
                        }
                    }
                    // The merged map is serialized back to JSON and appended as the trackParams
                    // parameter to the URI returned by getBaseUri.
                    schema = uri.getBaseUri("trackParams")
                        .buildUpon()
                        .appendQueryParameter("trackParams", JsonMapUtils.toJson(trackParamsMapNew))
                        .toString()
                }
                val activity = ActivityStack.getTopActivity()?.activity?.let { ActivityUtils.findActivity(it) }
                SmartRouter.buildRoute(activity, schema).open()
            }
        }
    }

    override fun reportShow(logParams: ParamsBuilder) {
        AnchorLogHelper.logShow(
            this@AnchorCardModel,
            sourcePage,
            currentAweme,
            logParams
        )
    }

    /**
     * The arguments are stored even when the type is rejected, so a false result still replaces
     * the previous state.
     */
    override fun isValidFor(
        position: Int,
        anchorStruct: AnchorCommonStruct,
        aweme: Aweme?,
        pageBase: String?
    ): Boolean {
        sourcePage = pageBase
        currentAweme = aweme
        this.anchorStruct = anchorStruct
        return anchorStruct.type == AnchorType.ANCHOR_SHOP_MIX.TYPE
                || anchorStruct.type == AnchorType.ANCHOR_SHOWCASE.TYPE
    }

    override fun getAnchorKind(): AnchorParams {
        return if (anchorStruct?.type == AnchorType.ANCHOR_SHOWCASE.TYPE) {
            showcaseParamsLazy.value
        } else {
            defaultParamsLazy.value
        }
    }

    /**
     * Only the three references are copied, so both instances share the same Aweme and struct. The
     * lazy values are recomputed on the copy.
     */
    override fun clone(): AnchorInfo {
        val new = AnchorCardModel()
        new.sourcePage = sourcePage
        new.currentAweme = currentAweme
        new.anchorStruct = anchorStruct
        return new
    }

    fun getShowcaseContent(): ShowcaseContent? {
        return showcaseContentLazy.value
    }

    fun getShowcaseTitle(): String {
        // A null anchors list makes this false and takes the split branch.
        val hasFewerAnchor = currentAweme?.anchors?.size == 1
        if (hasFewerAnchor) {
            // With one anchor, the full showcase title is used, falling back to the struct's
            // keyword.
            return getShowcaseContent()?.shopShowcaseTitle ?: anchorStruct?.keyword.orEmpty()
        } else {
            return getShowcaseContent()?.shopShowcaseTitle?.split("·")?.first().orEmpty()
        }
    }


}
