/*
 * Routes clicks on e-commerce search, fallback, For You affiliate and live-profile shop-entrance
 * cards to the matching action. One listener class holds five untyped, mutable slots and a fixed
 * kind code. onThrottledClick switches on the kind, and each private handler casts the slots to
 * the types that kind expects. It then gathers a product, a product-id list, a request id and
 * tracking data, and passes them to EcSearchCardClickHandler, ProductCardRouter, SmartRouter or
 * the showcase service. Slots are read only at click time, so whoever builds the listener must
 * fill them in the layout that kind's handler casts, or the click ends in a ClassCastException.
 */
package app.ecommerce.clicks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AbsEcSearchFeedCard
import app.ui.ActionTextView
import app.ui.AffiliateCardHolder
import app.ui.AffiliateCardHolder2
import app.ui.AffiliateCardViewHolder2
import app.ui.BtmTokens
import app.ui.CardActionButton
import app.ui.EcCardDataHolder
import app.ui.EcFallbackCardHolder
import app.ui.EcSearchCardClickHandler
import app.ui.EcSearchFallbackCardViewHolder
import app.ui.EcSearchFeedCardBase
import app.ui.EcSearchFeedCardBase3
import app.ui.EcSearchFullScreenCard
import app.ui.EcSearchVoucherCardHolder
import app.ui.EcommerceEntranceHolder
import app.ui.FeedCardCacheRegistry
import app.ui.ListUtils17
import app.ui.ProductCardFrequency
import app.ui.ProductCardRouter
import app.ui.ProductCardTracker
import app.ui.ProductViewUtils
import app.ui.ThrottledClickListener7
import com.bytedance.android.livesdk.message.proto.EcommerceEntrance
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.FypCardCommonButton
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.ecommerce.ug.btm.BcmStandardTrackData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Throttled click listener shared by the e-commerce cards. [kind] selects the click handler;
 * the five slots hold that handler's arguments, whose types depend on the kind.
 */
class ProductCardClickListener2(
    @JvmField var holder: Any?,
    @JvmField var container: Any?,
    @JvmField var item: Any?,
    @JvmField var config: Any?,
    @JvmField var style: Any?,
    @JvmField val kind: Int,
) : ThrottledClickListener7(700L) {

    /**
     * Kind codes 0 to 21, one per branch of onThrottledClick. kind is a val, so a listener keeps
     * its handler for life, while the five slots it reads can still be reassigned.
     */
    companion object {
        const val KIND_SEARCH_FEED_DETAIL = 0
        const val KIND_SEARCH_FEED_TUX_DETAIL = 1
        const val KIND_SEASON_SHOWCASE_SEARCH_FEED = 2
        const val KIND_SEASON_SHOWCASE_SEARCH_FEED_HIDE = 3
        const val KIND_SEASON_SHOWCASE_SEARCH = 4
        const val KIND_SEASON_ENT_H5 = 5
        const val KIND_SEASON_REFERENCE = 6
        const val KIND_SEASON_ENTRANCE = 7
        const val KIND_SEASON_ENTRANCE_TUX = 8
        const val KIND_FYP_PRODUCT_CARD = 9
        const val KIND_FYP_ADD_PRODUCT_2 = 10
        const val KIND_FYP_ADD_PRODUCT = 11
        const val KIND_FYP_ADS = 12
        const val KIND_PROFILE_PRODUCT_CARD2 = 13
        const val KIND_PROFILE_PRODUCT_CARD = 14
        const val KIND_PROFILE_PRODUCT_CARD_TUX = 15
        const val KIND_PROFILE_PRODUCT_CARD_RECORD = 16
        const val KIND_PROFILE_PRODUCT_CARD_TUX2 = 17
        const val KIND_PROFILE_PRODUCT_CARD_ENTRANCE = 18
        const val KIND_PROFILE_PRODUCT_CARD_VOUCHER = 19
        const val KIND_PROFILE_PRODUCT_CARD_VOUCHER2 = 20
        const val KIND_SHOP_ENTRANCE = 21
    }

    /**
     * Each handler receives this listener as l and reads every slot through it at the moment of
     * the click. A kind outside 0 to 21 falls through to the base class handler.
     */
    override fun onThrottledClick(view: View?) {
        when (kind) {
            KIND_SEARCH_FEED_DETAIL -> openProductDetail(this, view)
            KIND_SEARCH_FEED_TUX_DETAIL -> openProductTuxDetail(this, view)
            KIND_SEASON_SHOWCASE_SEARCH_FEED -> openShowcaseProduct(this, view)
            KIND_SEASON_SHOWCASE_SEARCH_FEED_HIDE -> openProductDetailAndHide(this, view)
            KIND_SEASON_SHOWCASE_SEARCH -> openVoucherCopy(this, view)
            KIND_SEASON_ENT_H5 -> openVoucherCopyAlt(this, view)
            KIND_SEASON_REFERENCE -> openProductDetailFallback(this, view)
            KIND_SEASON_ENTRANCE -> openProductConstraint(this, view)
            KIND_SEASON_ENTRANCE_TUX -> openProductTuxFallback(this, view)
            KIND_FYP_PRODUCT_CARD -> openPdpSelect(this, view)
            KIND_FYP_ADD_PRODUCT_2 -> openLandingPageFyp(this, view)
            KIND_FYP_ADD_PRODUCT -> openAddProductRoute(this, view)
            KIND_FYP_ADS -> openLandingPageNoTrack(this, view)
            KIND_PROFILE_PRODUCT_CARD2 -> openFallbackProduct(this, view)
            KIND_PROFILE_PRODUCT_CARD -> openFallbackProductView(this, view)
            KIND_PROFILE_PRODUCT_CARD_TUX -> openFallbackProductTux(this, view)
            KIND_PROFILE_PRODUCT_CARD_RECORD -> openProductCardRecord(this, view)
            KIND_PROFILE_PRODUCT_CARD_TUX2 -> openProductCardTux(this, view)
            KIND_PROFILE_PRODUCT_CARD_ENTRANCE -> openProductCardConstraint(this, view)
            KIND_PROFILE_PRODUCT_CARD_VOUCHER -> openVoucherWithValue(this, view)
            KIND_PROFILE_PRODUCT_CARD_VOUCHER2 -> openDiscountCard(this, view)
            KIND_SHOP_ENTRANCE -> openShopEntrance(this, view)
            else -> super.onThrottledClick(view)
        }
    }

    /**
     * Kind 0: holder is an AbsEcSearchFeedCard, container a CardActionButton, item an Aweme,
     * config a FeedEcCardConfig and style a FeedEcCardStyle. Product ids come from the registry
     * entry for the Aweme, created if absent. Product and tracking data come from the holder's
     * current state. All of it goes to onSeeMoreClick.
     */
    private fun openProductDetail(l: ProductCardClickListener2, view: View?) {
        // With no clicked view the handler does nothing at all, including no tracking; every
        // handler below starts the same way.
        view ?: return
        // A card that is not shown ignores the click entirely.
        if (!(l.holder as AbsEcSearchFeedCard).isCardShown) return
        val ctx = (l.container as View).context
        val container = l.container as CardActionButton
        val item = l.item as Aweme?
        val productIds = FeedCardCacheRegistry.getOrCreate(item).productIds
        val c = AbsEcSearchFeedCard.getAwemeRequestId(item)
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val product: EcSearchProductInfo? = (l.holder as AbsEcSearchFeedCard).currentProduct
        val q: EcCardDataHolder? = (l.holder as AbsEcSearchFeedCard).queryProgressResult
        // bcmData is null when the holder has no query result or the result has no card; the null
        // is still passed on.
        val bcmData: BcmStandardTrackData? = q?.card?.bcmStandardTrack
        EcSearchCardClickHandler.onSeeMoreClick(ctx, container as View, product,
            bcmData, cfg, style, item, c, productIds)
    }

    /**
     * Kind 1: the same data as kind 0, but the container is a TuxTextView and the call is
     * onTitleClick.
     */
    private fun openProductTuxDetail(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as AbsEcSearchFeedCard).isCardShown) return
        val ctx = (l.container as View).context
        val item = l.item as Aweme?
        val productIds = FeedCardCacheRegistry.getOrCreate(item).productIds
        val product = (l.holder as AbsEcSearchFeedCard).currentProduct
        val c = AbsEcSearchFeedCard.getAwemeRequestId(l.item as Aweme?)
        val q: EcCardDataHolder? = (l.holder as AbsEcSearchFeedCard).queryProgressResult
        val bcmData: BcmStandardTrackData? = q?.card?.bcmStandardTrack
        val container = l.container as TuxTextView
        val act = l.item as Aweme?
        val style = l.config as FeedEcCardStyle
        // In this kind the config slot carries the FeedEcCardStyle and the style slot the
        // FeedEcCardConfig, the reverse of kind 0, so the builder must fill them that way or the
        // casts fail.
        val cfg = l.style as FeedEcCardConfig
        EcSearchCardClickHandler.onTitleClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 2: a ConstraintLayout container routed to onOtherClick. The product-id list comes from
     * the holder's query result instead of the registry.
     */
    private fun openShowcaseProduct(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as AbsEcSearchFeedCard).isCardShown) return
        val ctx = (l.container as View).context
        val container = l.container as ConstraintLayout
        val act = l.item as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val product = (l.holder as AbsEcSearchFeedCard).currentProduct
        val q2: EcCardDataHolder? = (l.holder as AbsEcSearchFeedCard).queryProgressResult
        // productIds is null when the holder has no query result yet, unlike kinds 0 and 1, whose
        // registry lookup always yields an entry.
        val productIds = q2?.productIds
        val c = AbsEcSearchFeedCard.getAwemeRequestId(l.item as Aweme?)
        val q3: EcCardDataHolder? = (l.holder as AbsEcSearchFeedCard).queryProgressResult
        val q4 = q3?.card
        val bcmData: BcmStandardTrackData? = q4?.bcmStandardTrack
        EcSearchCardClickHandler.onOtherClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 3: the same arguments as kind 0, but read from an EcSearchFullScreenCard holder.
     */
    private fun openProductDetailAndHide(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFullScreenCard).isCardShown) return
        val ctx = (l.container as View).context
        val container = l.container as CardActionButton
        val item = l.item as Aweme?
        val productIds = FeedCardCacheRegistry.getOrCreate(item).productIds
        val c = AbsEcSearchFeedCard.getAwemeRequestId(item)
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val product = (l.holder as EcSearchFullScreenCard).currentProduct
        val q: EcCardDataHolder? = (l.holder as EcSearchFullScreenCard).queryProgressResult
        val bcmData: BcmStandardTrackData? = q?.card?.bcmStandardTrack
        // The holder's timer is cancelled only after onSeeMoreClick returns.
        EcSearchCardClickHandler.onSeeMoreClick(ctx, container as View, product,
            bcmData, cfg, style, item, c, productIds)
        (l.holder as EcSearchFullScreenCard).cancelTimer()
    }

    /**
     * Kind 4: a voucher card whose promotion click is always labelled "voucher_copywriting". The
     * voucher state is taken from the holder's observer.
     */
    private fun openVoucherCopy(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchVoucherCardHolder).isCardShown) return
        val ctx = (l.container as View).context
        val product = (l.holder as EcSearchVoucherCardHolder).currentProduct
        val q1: EcCardDataHolder? = (l.holder as EcSearchVoucherCardHolder).queryProgressResult
        val productIds = q1?.productIds
        val c = AbsEcSearchFeedCard.getAwemeRequestId(l.item as Aweme?)
        val q2: EcCardDataHolder? = (l.holder as EcSearchVoucherCardHolder).queryProgressResult
        val card = q2?.card
        val bcmData: BcmStandardTrackData? = card?.bcmStandardTrack
        // The voucher state is read once, at click time, so the handler gets a snapshot, which may
        // be null.
        val voucherState = (l.holder as EcSearchVoucherCardHolder).voucherObserver.voucherState.value
        val container = l.container as TuxTextView
        val act = l.item as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        EcSearchCardClickHandler.onPromotionClick(ctx, "voucher_copywriting", container,
            act, productIds, c, cfg, style, product, bcmData, voucherState)
    }

    /**
     * Kind 5: the slots are laid out differently here. The container slot holds the Aweme and the
     * item slot holds the ActionTextView, whose context is used. The promotion label is derived
     * from the cached click target's discount type.
     */
    private fun openVoucherCopyAlt(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchVoucherCardHolder).isCardShown) return
        // The registry entry is keyed by the Aweme in the container slot and is created if absent,
        // so actData is never null here.
        val actData: EcCardDataHolder = FeedCardCacheRegistry.getOrCreate(l.container as Aweme?)
        val clickTarget = actData.clickTarget
        // With no click target the label is "other". Otherwise discountType 0 gives
        // "discount_amount", 1 gives "discount_ratio", and null params or any other value give
        // "other". For example, discountType 1 yields "discount_ratio".
        val res: String = if (clickTarget == null) {
            "other"
        } else {
            when (clickTarget.params?.discountType) {
                0 -> "discount_amount"
                1 -> "discount_ratio"
                else -> "other"
            }
        }
        // The context comes from the item slot's view, not from the container slot as in the other
        // search kinds.
        val ctx = (l.item as View).context
        val product = (l.holder as EcSearchVoucherCardHolder).currentProduct
        val q1: EcCardDataHolder? = (l.holder as EcSearchVoucherCardHolder).queryProgressResult
        val productIds = q1?.productIds
        val c = AbsEcSearchFeedCard.getAwemeRequestId(l.container as Aweme?)
        val q2: EcCardDataHolder? = (l.holder as EcSearchVoucherCardHolder).queryProgressResult
        val card = q2?.card
        val bcmData: BcmStandardTrackData? = card?.bcmStandardTrack
        val voucherState = (l.holder as EcSearchVoucherCardHolder).voucherObserver.voucherState.value
        val container = l.item as ActionTextView
        val act = l.container as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        EcSearchCardClickHandler.onPromotionClick(ctx, res, container,
            act, productIds, c, cfg, style, product, bcmData, voucherState)
    }

    /**
     * Kind 6: an EcSearchFeedCardBase3 holder. The product is the first entry chosen by
     * ListUtils17.firstProduct from the query result's product list, and the request id comes from
     * EcSearchFeedCardBase3.
     */
    private fun openProductDetailFallback(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFeedCardBase3).isCardShown) return
        val ctx = (l.container as View).context
        val container = l.container as CardActionButton
        val act = l.item as Aweme?
        val productIds = FeedCardCacheRegistry.getOrCreate(act).productIds
        val c = EcSearchFeedCardBase3.getAwemeRequestId(act)
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val q1: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val list = q1?.productInfos
        // let skips firstProduct when there is no query result or no list, so product stays null
        // in that case.
        val product = list?.let { ListUtils17.firstProduct(it) }
        val q2: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val card = q2?.card
        val bcmData: BcmStandardTrackData? = card?.bcmStandardTrack
        EcSearchCardClickHandler.onSeeMoreClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 7: the ConstraintLayout variant of kind 6, routed to onOtherClick. It takes both the
     * product list and the id list from the holder's query result.
     */
    private fun openProductConstraint(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFeedCardBase3).isCardShown) return
        val ctx = (l.container as View).context
        val container = l.container as ConstraintLayout
        val act = l.item as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val q1: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val list = q1?.productInfos
        val product = list?.let { ListUtils17.firstProduct(it) }
        val q2: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val productIds = q2?.productIds
        val c = EcSearchFeedCardBase3.getAwemeRequestId(act)
        val q3: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val card = q3?.card
        val bcmData: BcmStandardTrackData? = card?.bcmStandardTrack
        EcSearchCardClickHandler.onOtherClick(ctx, container as View, product, bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 8: the title-click variant of kind 6. The id list comes from the registry, and the
     * product is the first entry of the query result's list.
     */
    private fun openProductTuxFallback(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFeedCardBase3).isCardShown) return
        val ctx = (l.container as View).context

        val productIds = FeedCardCacheRegistry.getOrCreate(l.item as Aweme?).productIds
        val q: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val list = q?.productInfos
        val product = list?.let { ListUtils17.firstProduct(it) }
        val c = EcSearchFeedCardBase3.getAwemeRequestId(l.item as Aweme?)
        val q2: EcCardDataHolder? = (l.holder as EcSearchFeedCardBase3).queryProgressResult
        val card = q2?.card
        val bcmData: BcmStandardTrackData? = card?.bcmStandardTrack
        val container = l.container as TuxTextView
        val act = l.item as Aweme?
        val style = l.config as FeedEcCardStyle
        // As in kind 1, the config slot holds the style and the style slot holds the config.
        val cfg = l.style as FeedEcCardConfig
        EcSearchCardClickHandler.onTitleClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 9: For You affiliate product card. The holder slot holds the Aweme used for the
     * card-click report, the item slot the AffiliateCardViewHolder2 whose container gives the
     * context, config the ProductSelectInfo and style the Aweme used for routing.
     */
    private fun openPdpSelect(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val a = l.holder as Aweme?
        val params = LinkedHashMap<String, String>()
        // Marks the click as a positive click on the product detail area; the map is sent with the
        // card-click report before navigation.
        params["click_area"] = "PDP"
        params["is_positive_click"] = "1"
        ProductCardTracker.reportFypCardClick(a, params)
        val ctx = (l.item as AffiliateCardViewHolder2).container.context
        val cfg = l.config as ProductSelectInfo?
        val a2 = l.style as Aweme?
        ProductCardRouter.openProductSelect(ctx, cfg, a2, 0)
        // The product click is reported after the select page has been requested. A null
        // ProductSelectInfo passes a null product id.
        ProductCardTracker.reportProductClick(l.style as Aweme?, 0,
            (l.config as ProductSelectInfo?)?.productId, "product_card", true, null)
    }

    /**
     * Kind 10: opens the view-more button's link. The holder slot holds the Aweme for the
     * card-click report, item the FypCardCommonButton, config the Aweme for the entry, view-more
     * and frequency records, and style the AffiliateCardViewHolder2.
     */
    private fun openLandingPageFyp(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val a = l.holder as Aweme?
        val params = LinkedHashMap<String, String>()
        params["click_area"] = "Landing page"
        params["is_positive_click"] = "1"
        ProductCardTracker.reportFypCardClick(a, params)
        val btn = (l.item as FypCardCommonButton?)?.viewMoreBtn
        // u is null when the button or its viewMoreBtn is missing, and it is handed to openUrl
        // unchanged.
        val u = btn?.linkUrl
        ProductCardTracker.reportCardEntry(l.config as Aweme?)
        val ctx = (l.style as AffiliateCardViewHolder2).container.context
        ProductCardRouter.openUrl(ctx, u)
        ProductCardTracker.reportViewMoreClick(l.config as Aweme?, btn)
        // Records a click against this Aweme with ProductCardFrequency, after all the reports.
        ProductCardFrequency.recordClickAction(l.config as Aweme?, true)
    }

    /**
     * Kind 11: builds the link from the view-more button with request, author, session and channel
     * values attached, then opens it through SmartRouter. Here the config slot holds the
     * AffiliateCardHolder and the style slot the Aweme.
     */
    private fun openAddProductRoute(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val a = l.holder as Aweme?
        val params = LinkedHashMap<String, String>()
        params["click_area"] = "Landing page"
        params["is_positive_click"] = "1"
        ProductCardTracker.reportFypCardClick(a, params)
        val btn = (l.item as FypCardCommonButton?)?.viewMoreBtn
        val ctx = (l.config as AffiliateCardHolder).container.context
        val act = l.style as Aweme?
        runCatching {
            val baseUrl = btn?.linkUrl
            // A null or empty link skips navigation, but the reports below still run.
            if (!baseUrl.isNullOrEmpty()) {
                val geccMap = LinkedHashMap<String, String?>()
                // request_id and author_id are null when the Aweme is null. session_id is always
                // the empty string and channel is always "fyp_add_product".
                geccMap["request_id"] = act?.requestId
                geccMap["author_id"] = act?.getAuthorUid()
                geccMap["session_id"] = ""
                geccMap["channel"] = "fyp_add_product"
                // The map goes to ProductViewUtils.appendQueryParams with the link under the name
                // geccTeaParams, and the resulting URL is routed.
                val url = ProductViewUtils.appendQueryParams(baseUrl, "geccTeaParams", geccMap)
                SmartRouter.buildRoute(ctx, url).open()
            }
        }.onFailure { if (it is CancellationException) throw it }
        // The runCatching block above swallows every failure except CancellationException, which
        // it rethrows. So these two reports run whether or not building or opening the route
        // succeeded.
        ProductCardTracker.reportViewMoreClick(l.style as Aweme?, btn)
        ProductCardFrequency.recordClickAction(l.style as Aweme?, true)
    }

    /**
     * Kind 12: the same as kind 10 without reportCardEntry. The config slot holds an
     * AffiliateCardHolder2 for the context and the style slot the Aweme for the reports.
     */
    private fun openLandingPageNoTrack(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val a = l.holder as Aweme?
        val params = LinkedHashMap<String, String>()
        params["click_area"] = "Landing page"
        params["is_positive_click"] = "1"
        ProductCardTracker.reportFypCardClick(a, params)
        val btn = (l.item as FypCardCommonButton?)?.viewMoreBtn
        val ctx = (l.config as AffiliateCardHolder2).container.context
        val u = btn?.linkUrl
        ProductCardRouter.openUrl(ctx, u)
        ProductCardTracker.reportViewMoreClick(l.style as Aweme?, btn)
        ProductCardFrequency.recordClickAction(l.style as Aweme?, true)
    }

    /**
     * Kind 13: a fallback card with no shown check. The holder slot is the CardActionButton,
     * container the Aweme and item the EcFallbackCardHolder, whose bound card supplies products,
     * ids and tracking data.
     */
    private fun openFallbackProduct(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val ctx = (l.holder as View).context
        val container = l.holder as CardActionButton
        val act = l.container as Aweme?
        val productIds = (l.item as EcFallbackCardHolder).boundCard?.fallbackData
            ?.productInfo?.mapNotNull { it.productId }?.let { ArrayList(it) }
        // The request id here comes from EcFallbackCardHolder rather than from a search-card
        // helper.
        val c = EcFallbackCardHolder.getRequestIdOf(act)
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val product = (l.item as EcFallbackCardHolder).boundCard?.fallbackData
            ?.productInfo?.let { ListUtils17.firstProduct(it) }
        val bcmData = (l.item as EcFallbackCardHolder).boundCard?.fallbackData?.bcmStandardTrack
        EcSearchCardClickHandler.onSeeMoreClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 14: onOtherClick for a fallback card. holder is the clicked View, container the Aweme,
     * item the FeedEcCardConfig, config the FeedEcCardStyle and style the EcFallbackCardHolder.
     */
    private fun openFallbackProductView(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val ctx = (l.holder as View).context
        val container = l.holder as View
        val act = l.container as Aweme?
        val cfg = l.item as FeedEcCardConfig
        val style = l.config as FeedEcCardStyle
        // The product is the first entry of the bound card's product list chosen by
        // ListUtils17.firstProduct, or null when there is no bound card or list.
        val product = (l.style as EcFallbackCardHolder).boundCard?.fallbackData
            ?.productInfo?.let { ListUtils17.firstProduct(it) }
        val productIds = (l.style as EcFallbackCardHolder).boundCard?.fallbackData
            ?.productInfo?.mapNotNull { it.productId }?.let { ArrayList(it) }
        val c = EcFallbackCardHolder.getRequestIdOf(l.container as Aweme?)
        val bcmData = (l.style as EcFallbackCardHolder).boundCard?.fallbackData?.bcmStandardTrack
        EcSearchCardClickHandler.onOtherClick(ctx, container, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 15: onTitleClick for a fallback card. holder is the TuxTextView, container the
     * EcFallbackCardHolder, item the Aweme, config the FeedEcCardStyle and style the
     * FeedEcCardConfig.
     */
    private fun openFallbackProductTux(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val ctx = (l.holder as View).context
        val container = l.holder as TuxTextView
        val productIds = (l.container as EcFallbackCardHolder).boundCard?.fallbackData
            ?.productInfo?.mapNotNull { it.productId }?.let { ArrayList(it) }
        val product = (l.container as EcFallbackCardHolder).boundCard?.fallbackData
            ?.productInfo?.let { ListUtils17.firstProduct(it) }
        val c = EcFallbackCardHolder.getRequestIdOf(l.item as Aweme?)
        val bcmData = (l.container as EcFallbackCardHolder).boundCard?.fallbackData?.bcmStandardTrack
        val act = l.item as Aweme?
        val style = l.config as FeedEcCardStyle
        val cfg = l.style as FeedEcCardConfig
        EcSearchCardClickHandler.onTitleClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 16: an EcSearchFeedCardBase holder. The product comes from currentProductInfo, the ids
     * from the registry, and the tracking data from the holder's fallbackCard. The result goes to
     * onSeeMoreClick.
     */
    private fun openProductCardRecord(l: ProductCardClickListener2, view: View?) {
        view ?: return
        // Proceeds only while the holder reports a pending load; otherwise the click is ignored.
        if (!(l.holder as EcSearchFeedCardBase).hasPendingLoad) return
        val ctx = (l.container as View).context
        val container = l.container as CardActionButton
        val act = l.item as Aweme?
        val productIds = FeedCardCacheRegistry.getOrCreate(act).productIds
        // The value passed in the request-id position comes from EcSearchFeedCardBase.getAwemeId.
        val c = EcSearchFeedCardBase.getAwemeId(act)
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val product = (l.holder as EcSearchFeedCardBase).currentProductInfo
        val bcmData = (l.holder as EcSearchFeedCardBase).fallbackCard
            ?.fallbackData?.bcmStandardTrack
        EcSearchCardClickHandler.onSeeMoreClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 17: the title-click variant of kind 16, with a TuxTextView container.
     */
    private fun openProductCardTux(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFeedCardBase).hasPendingLoad) return
        val ctx = (l.container as View).context
        val productIds = FeedCardCacheRegistry.getOrCreate(l.item as Aweme?).productIds
        val product = (l.holder as EcSearchFeedCardBase).currentProductInfo
        val c = EcSearchFeedCardBase.getAwemeId(l.item as Aweme?)
        val bcmData = (l.holder as EcSearchFeedCardBase).fallbackCard
            ?.fallbackData?.bcmStandardTrack
        val container = l.container as TuxTextView
        val act = l.item as Aweme?
        val style = l.config as FeedEcCardStyle
        // As in the other title kinds, the config slot holds the style and the style slot holds
        // the config.
        val cfg = l.style as FeedEcCardConfig
        EcSearchCardClickHandler.onTitleClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 18: the ConstraintLayout variant of kind 16, routed to onOtherClick. The id list comes
     * from the holder's fallbackCard instead of the registry, so it is null when there is no
     * fallbackCard.
     */
    private fun openProductCardConstraint(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFeedCardBase).hasPendingLoad) return
        val ctx = (l.container as View).context
        val container = l.container as ConstraintLayout
        val act = l.item as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        val product = (l.holder as EcSearchFeedCardBase).currentProductInfo
        val productIds = (l.holder as EcSearchFeedCardBase).fallbackCard?.productIds
        val c = EcSearchFeedCardBase.getAwemeId(act)
        val bcmData = (l.holder as EcSearchFeedCardBase).fallbackCard
            ?.fallbackData?.bcmStandardTrack
        EcSearchCardClickHandler.onOtherClick(ctx, container as View, product,
            bcmData, cfg, style, act, c, productIds)
    }

    /**
     * Kind 19: a voucher promotion on an EcSearchFallbackCardViewHolder, labelled
     * "voucher_copywriting". Product, ids and tracking data come from the holder and its
     * fallbackCard, and the voucher state from its viewModel.
     */
    private fun openVoucherWithValue(l: ProductCardClickListener2, view: View?) {
        view ?: return
        if (!(l.holder as EcSearchFallbackCardViewHolder).hasPendingLoad) return
        val ctx = (l.container as View).context
        val product = (l.holder as EcSearchFallbackCardViewHolder).currentProductInfo
        val productIds = (l.holder as EcSearchFallbackCardViewHolder).fallbackCard?.productIds
        val c = EcSearchFeedCardBase.getAwemeId(l.item as Aweme?)
        val bcmData = (l.holder as EcSearchFallbackCardViewHolder).fallbackCard
            ?.fallbackData?.bcmStandardTrack
        // Read once at click time, so later state changes do not affect this click.
        val voucherState = (l.holder as EcSearchFallbackCardViewHolder).viewModel.voucherState.value
        val container = l.container as TuxTextView
        val act = l.item as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        EcSearchCardClickHandler.onPromotionClick(ctx, "voucher_copywriting", container,
            act, productIds, c, cfg, style, product, bcmData, voucherState)
    }

    /**
     * Kind 20: a discount promotion on an EcSearchFallbackCardViewHolder. The label comes from the
     * fallbackCard's click target, and the slot layout matches kind 19 with an ActionTextView
     * container.
     */
    private fun openDiscountCard(l: ProductCardClickListener2, view: View?) {
        view ?: return
        val holder = l.holder as EcSearchFallbackCardViewHolder
        if (!holder.hasPendingLoad) return
        val produceData: EcCardDataHolder? = holder.fallbackCard
        val clickTarget = produceData?.clickTarget
        // The mapping is the same as in kind 5: 0 gives "discount_amount", 1 gives
        // "discount_ratio", and a missing card, target, params or any other value gives "other".
        val res: String = when (clickTarget?.params?.discountType) {
            1 -> "discount_ratio"
            0 -> "discount_amount"
            else -> "other"
        }
        val ctx = (l.container as View).context
        val product = (l.holder as EcSearchFallbackCardViewHolder).currentProductInfo
        val productIds = (l.holder as EcSearchFallbackCardViewHolder).fallbackCard?.productIds
        val c = EcSearchFeedCardBase.getAwemeId(l.item as Aweme?)
        val bcmData = (l.holder as EcSearchFallbackCardViewHolder).fallbackCard
            ?.fallbackData?.bcmStandardTrack
        val voucherState = (l.holder as EcSearchFallbackCardViewHolder).viewModel.voucherState.value
        val container = l.container as ActionTextView
        val act = l.item as Aweme?
        val cfg = l.config as FeedEcCardConfig
        val style = l.style as FeedEcCardStyle
        EcSearchCardClickHandler.onPromotionClick(ctx, res, container,
            act, productIds, c, cfg, style, product, bcmData, voucherState)
    }

    /**
     * Kind 21: the shop entrance in the live profile sheet. holder is the EcommerceEntranceHolder,
     * container the EcommerceEntrance, item its ShopEntranceInfo, and config and style two maps
     * passed to the showcase service.
     */
    private fun openShopEntrance(l: ProductCardClickListener2, view: View?) {
        // A null view returns before anything happens. Otherwise the sheet's dialog closes first,
        // then the showcase opens and the click is reported.
        view ?: return
        (l.holder as EcommerceEntranceHolder).sheet.dialog.dismiss()
        val entrance = l.container as EcommerceEntrance
        // The view token built from the clicked view and the fixed string is appended to the
        // entrance schema as a source token. The result is passed as the showcase entry argument.
        val token = BtmTokens.appendSourceToken(entrance.schema,
            BtmTokens.buildViewToken(view, "c2505.d1818"))
        // When the service lookup yields null, ?. skips opening the showcase, but the click report
        // below still runs.
        pluggableSpi(IECommerceShowcaseService::class.java)?.openShowcaseFromProfile(
            view.context, token, (l.item as EcommerceEntrance.ShopEntranceInfo).shopId,
            (l.holder as EcommerceEntranceHolder).isLiveRoomMode, "live_half_screen_profile",
            null, null, l.config as Map<*, *>?, l.style as Map<*, *>?)
        // Reported against the holder's sheet, whose dialog has already been dismissed above.
        EcommerceEntranceHolder.reportProfileCardClick((l.holder as EcommerceEntranceHolder).sheet)
    }
}
