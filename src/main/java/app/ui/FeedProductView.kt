/*
 * Shows one product, or one auction lot, as a card, filling its image, title, price, promotion
 * labels and selling points from a FeedCardData. The constructor inflates one of four layouts
 * chosen by style and showAsBig, then wraps the child views in holder and binder objects; the
 * child views are found lazily through getter properties that cache findViewById results. bind
 * takes either an auction path or a product path, and the product path either hands off to
 * bindProduct (label show style 3) or fills sellingPointHolder directly. The event-parameter
 * methods read state that bind leaves behind (cardData, shownItemCount, the holder's shown labels,
 * selling item and cached report maps), so their values describe the most recent bind.
 */
package app.ui

import Y.ACListenerS147S0100000_29
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.data.FeedProduct
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FeedProductView(
    style: Int,
    context: Context,
    showAsBig: Boolean
) : BaseLiveCardView(context, null, 0) {

    /**
     * Backing caches for the child views that the lazy getter properties further down return; each
     * is filled on the first read of its property and stays null while the inflated layout has no
     * view with that id.
     */
    var productDescView: ProductDescView? = null
    var productMainImageLayoutView: ConstraintLayout? = null
    var promotionSellingPointLayoutView: SingleLineFlowLayout? = null
    var firstPromotionLayoutView: SingleLineFlowLayout? = null
    var secondPromotionLayoutView: SingleLineFlowLayout? = null
    var sellingPointLayoutView: SingleLineFlowLayout? = null
    var sellerBrandView: SellerBrandLogoView? = null
    var iconCloseView: TuxIconView? = null

    /**
     * The data from the last bind call; the event-parameter methods read auction and product
     * fields from it.
     */
    var cardData: FeedCardData? = null
    /**
     * Set by bind's product path when a brand logo is shown. bindProduct reserves one promotion
     * row for it, so bind must finish its brand step before it calls bindProduct.
     */
    var hasSellerBrand = false
    /**
     * Number of promotion or selling rows the last bindProduct rendered, added to the title's line
     * count for "lines_of_info". Only bindProduct writes it, so the non-style-3 bind path leaves
     * whatever value an earlier bindProduct set (0 at first).
     */
    var shownItemCount = 0

    /**
     * Groups the selling-point holder and both promotion views, which are added in init, so that
     * onDetachedFromWindow releases them together.
     */
    val viewGroupManager = ViewBinderGroup()
    val priceBinder: PriceLayoutViewHolder<ViewGroup>
    val productTextBinder: ProductInfoThemedViewHolder
    val stickerHolder: PromotionStickerHolder<ConstraintLayout>
    val sellingPointHolder: PromotionViewHolder<ViewGroup>
    val sellingItemBinder: SellingPointItemsController
    val firstPromotionBinder: PromotionItemsView
    val secondPromotionBinder: PromotionItemsView
    /**
     * Frame that holds the auction winner info; it is null when the inflated layout has no
     * R.id.b1q, and then productWinnerInfoBinder stays null and bind skips the winner info.
     */
    val productWinnerInfoLayout: FrameLayout?
    var productWinnerInfoBinder: AuctionWinnerInfoView? = null

    /**
     * The order of steps matters: the layout is inflated first, because every holder built below
     * receives views that the lazy getters find with findViewById on this view.
     */
    init {
        // Inflating through this wrapper makes the layouts resolve their theme attributes against
        // R.style.y5 instead of the caller's theme.
        val contextWrapper = ContextThemeWrapper(context, R.style.y5)
        val inflater = ViewUtils.getLayoutInflater(contextWrapper)
        Logger.log("FeedProductView init ,style = $style , showAsBig = $showAsBig")
        val lineCount: Int
        val factory: PromotionViewFactory
        val placementStyle: PromotionCardStyle
        // Picks the layout, the promotion factory and card style, and the title's line cap. Style
        // 2 caps the title at one line and style 1 at two lines. Example: style 1 with showAsBig
        // false inflates R.layout.bwz, uses 61 for both the factory and the card style, and lets
        // the title wrap to two lines.
        when (style) {
            2 -> {
                if (showAsBig) {
                    ViewUtils.inflate(R.layout.bwx, inflater, this)
                    factory = PromotionViewFactory(31)
                    placementStyle = PromotionCardStyle(31, showAsBig)
                } else {
                    ViewUtils.inflate(R.layout.bx0, inflater, this)
                    factory = PromotionViewFactory(71)
                    placementStyle = PromotionCardStyle(71, showAsBig)
                }
                lineCount = 1
            }
            1 -> {
                if (showAsBig) {
                    ViewUtils.inflate(R.layout.bww, inflater, this)
                    factory = PromotionViewFactory(31)
                    placementStyle = PromotionCardStyle(31, showAsBig)
                } else {
                    ViewUtils.inflate(R.layout.bwz, inflater, this)
                    factory = PromotionViewFactory(61)
                    placementStyle = PromotionCardStyle(61, showAsBig)
                }
                lineCount = 2
            }
            else -> {
                factory = PromotionViewFactory(61)
                placementStyle = PromotionCardStyle(61, showAsBig)
                lineCount = 1
            }
        }
        // The background is set after inflation and is resolved through the themed wrapper.
        background = DrawableUtils.getDrawable(contextWrapper, R.drawable.bn2)
        // The third argument is 2 for small cards and 1 for big ones.
        priceBinder = PriceLayoutViewHolder<ViewGroup>(
            this,
            PriceViewFinder(),
            if (!showAsBig) 2 else 1
        )
        productTextBinder = ProductInfoThemedViewHolder(ecommerceliveProductDescFromXml)
        // Starting title cap from the style switch; bind and bindProduct later lower it to 1 or
        // set it to 2, depending on the brand, the after-coupon price and the rows shown.
        productTextBinder.setMaxLines2(lineCount)

        // The main-image holder is given CompactPanelStyle before it is stored, so every later
        // bindImage and bindIndex call uses that style.
        val holder =
            PromotionStickerHolder<ConstraintLayout>(ecommerceliveProductMainImageLayoutFromXml, ProfileViewFactory(showAsBig))
        holder.bindModel(CompactPanelStyle())
        stickerHolder = holder

        // The single container that bind's non-style-3 path fills with promotion labels and one
        // selling item; its factory and card style come from the style switch.
        sellingPointHolder = PromotionViewHolder<ViewGroup>(
            ecommercelivePromotionSellingpointLayoutFromXml,
            factory,
            placementStyle
        )

        // Selling-point row used only by bindProduct; its theme is set once here.
        sellingItemBinder = SellingPointItemsController(ecommerceliveSellingPointLayoutFromXml)
            .apply {
                bindStyle(DismissibleThemeConfig())
            }

        // Both promotion views get the same label styles for the default, flash-sale and
        // first-order label types.
        firstPromotionBinder = PromotionItemsView(ecommerceliveFirstPromotionLayoutFromXml).apply {
            styles = EmptyStyleMap.newMap().apply {
                put(PromotionLabelType.DEFAULT, DefaultLabelStyle())
                put(PromotionLabelType.FLASH_SALE, FlashSaleLabelStyle())
                put(PromotionLabelType.FIRST_ORDER, FirstOrderLabelStyle())
            }
        }

        secondPromotionBinder = PromotionItemsView(ecommerceliveSecondPromotionLayoutFromXml).apply {
            styles = EmptyStyleMap.newMap().apply {
                put(PromotionLabelType.DEFAULT, DefaultLabelStyle())
                put(PromotionLabelType.FLASH_SALE, FlashSaleLabelStyle())
                put(PromotionLabelType.FIRST_ORDER, FirstOrderLabelStyle())
            }
        }

        // These three are the binders that onDetachedFromWindow releases through viewGroupManager.
        viewGroupManager.add(sellingPointHolder)
        viewGroupManager.add(firstPromotionBinder)
        viewGroupManager.add(secondPromotionBinder)

        // Looked up directly rather than through a cached getter, so it is resolved once at
        // construction.
        productWinnerInfoLayout = findViewById<FrameLayout>(R.id.b1q)
        if (productWinnerInfoLayout != null) {
            productWinnerInfoBinder = AuctionWinnerInfoView(productWinnerInfoLayout, 0, 6)
        }
        // The close icon's click listener is built from this view and 137.
        ViewUtils.setClickListener(ecommerceliveIconCloseFromXml, ACListenerS147S0100000_29(this, 137))
    }

    override fun unbind() {

    }

    @Throws(IOException::class)
    override fun bind(data: FeedCardData, timestamp: Long, goLiveCard: GoLiveCard?, scene: Int?) {
        // Stored before any early return, so the event-parameter methods see this data even when
        // nothing else is bound.
        cardData = data
        // Auction cards show the current bid and bidder instead of the product details.
        if (data.resolveAuctionData() != null && scene != null && scene == 99) {
            // Hides every promotion and selling-point row, leaving the image, title, price and
            // winner info.
            sellingPointHolder.setLabelsVisible(false)
            firstPromotionBinder.setVisible(false)
            secondPromotionBinder.setVisible(false)
            sellingItemBinder.setVisible(false)
            // No image is bound when the auction image or its url is missing or empty; otherwise
            // the url is resized to 216 by 216.
            data.resolveAuctionData()?.regularAuctionData?.auctionImg?.let { auctionImg ->
                if (StringUtilsKt.isNotEmpty(auctionImg.url)) {
                    val imageUrl = ImageUrlHelper.resize(auctionImg.url, 216, 216, ImageScene.FYP_POP_CARD_PRODUCT_IMAGE)
                    stickerHolder.bindImage(null, imageUrl, auctionImg.urlKey ?: "")
                }
            }
            val auctionTitle = data.resolveAuctionData()?.auctionTitle ?: ""
            val placementLabels = data.resolveAuctionData()?.regularAuctionData?.placementLabels
            // A missing auction title binds an empty string.
            productTextBinder.bind(ProductTitleInfo(auctionTitle, false, placementLabels, 28))
            val salePriceFormat = data.resolveAuctionData()?.currentBidPrice?.salePriceFormat
            val currency = data.resolveAuctionData()?.currentBidPrice?.currency()
            // The price's third argument is the negation of this check. Example: symbolPosition 0
            // passes false; any other value, including a null price, passes true.
            val isSymbolAtStart = data.resolveAuctionData()?.currentBidPrice?.symbolPosition == 0
            priceBinder.bindPrice(PriceDisplayInfo(salePriceFormat, currency, !isSymbolAtStart))
            // Winner info is bound only when both auction data and the winner binder exist; each
            // bidder field may be null and is passed through as null.
            data.resolveAuctionData()?.let { auctionData ->
                productWinnerInfoBinder?.let { winnerInfoBinder ->
                    val bidderInfo = auctionData.bidderInfo
                    winnerInfoBinder.bind(
                        AuctionWinnerInfo(
                            bidderInfo?.userId,
                            bidderInfo?.nickName,
                            bidderInfo?.avatar?.url,
                            bidderInfo?.isWinner,
                            auctionData.auctionStatusText,
                            false,
                            auctionData.auctionStatus,
                            auctionData.auctionTextType,
                            true,
                            null,
                            auctionData.isCarousel,
                            auctionData.carouselCfg,
                            1536
                        )
                    )
                }
            }
            // Returns so that none of the product fields below overwrite the auction content.
            return
        }

        // Without a feedProduct nothing below runs, and the views keep whatever an earlier bind
        // put in them.
        val product = data.feedProduct ?: return
        val sellerBrand = ecommerceliveSellerBrandFromXml
        val enhancedBrandLogo = product.enhancedBrandLogo
        // A logo is shown only when the product has one and the layout has the brand view;
        // hasSellerBrand records the result for bindProduct.
        val showBrand = enhancedBrandLogo != null && sellerBrand != null
        hasSellerBrand = showBrand
        if (showBrand) {
            // 12 dp converted to pixels and rounded to an integer logo height.
            val logoHeight = MathUtils.round(UnitUtils.dp2px(12))
            sellerBrand!!.bindLogo(
                enhancedBrandLogo,
                LogoSizeConfig(logoHeight, 3),
                ImageScene.FYP_PREVIEW_CARD_ICON_SELLER_LOGO,
                ImageScene.FYP_PREVIEW_CARD_ICON_BLUE_V
            )
            // The brand line takes space, so the title is cut to one line.
            productTextBinder.setMaxLines2(1)
        } else if (sellerBrand != null) {
            // The monitor gets the old and new visibility so it can see the change to GONE.
            val oldVisibility = sellerBrand.visibility
            sellerBrand.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, sellerBrand)
        }

        // For show style 3 the price style comes from the min price's "preview_pin_card" config.
        // When that key is missing, config is null and every field is null. When minPrice is null,
        // priceStyle keeps the value from an earlier bind.
        if (product.promotionInfo?.promotionLabelsShowStyle == 3) {
            product.promotionInfo?.productPrice?.minPrice?.let { minPrice ->
                val config = minPrice.priceUiConfig?.configs?.get("preview_pin_card")
                priceBinder.priceStyle = PriceStyleConfig(
                    config,
                    config?.currency,
                    config?.prefix,
                    config?.formatOriginPrice,
                    config?.formatAvailablePrice,
                    config?.discount,
                    config?.flashSaleDiscount,
                    config?.exceedDisplayAvailablePrice,
                    config?.exceedFormatOriginPrice,
                    config?.exceedDiscount,
                    config?.discountDisplayOrder,
                    config?.afterCouponPrice
                )
            }
        }
        // Only show style 3 passes a discount format to the price; any other style passes null.
        val discountFormat = if (product.promotionInfo?.promotionLabelsShowStyle == 3) {
            product.promotionInfo?.productPrice?.minPrice?.discountFormat
        } else {
            null
        }

        val priceInfo = product.priceInfo
        // displayStyle 2 passes false as the fourth price argument; any other value, including a
        // null priceInfo, passes true.
        val usesSecondDisplayStyle = priceInfo?.displayStyle == 2
        priceBinder.bindPrice(
            PriceDisplayInfo(
                priceInfo?.originPrice,
                priceInfo?.availablePrice,
                priceInfo?.currency,
                !usesSecondDisplayStyle,
                priceInfo?.pricePrefix,
                priceInfo?.priceDisplayMode,
                priceInfo?.priceHideInfo,
                priceInfo?.depositPrice,
                discountFormat,
                priceInfo?.afterCouponPriceContent
            )
        )
        // productType 2 sets the title flag and also selects the auction image scene below.
        productTextBinder.bind(
            ProductTitleInfo(product.title, product.productType == 2, product.placementLabels, 12)
        )

        // A missing cover or an empty cover url skips image binding; otherwise the url is resized
        // to 216 by 216 with a scene that depends on productType.
        val cover = product.cover
        if (cover != null && StringUtilsKt.isNotEmpty(cover.url)) {
            val imageScene = if (product.productType == 2) {
                ImageScene.FYP_AUCTION_CARD_PRODUCT_IMAGE
            } else {
                ImageScene.FYP_POP_CARD_PRODUCT_IMAGE
            }
            val imageUrl = ImageUrlHelper.resize(cover.url, 216, 216, imageScene)
            stickerHolder.bindImage(null, imageUrl, cover.urlKey ?: "")
        }
        // The bag index is bound even when no cover image was bound.
        stickerHolder.bindIndex(null, null, product.bagIndex, true)

        // Show style 3 renders its labels through the two promotion views and the selling-item
        // binder in bindProduct. sellingPointHolder is not cleared or updated on this path.
        if (product.promotionInfo?.promotionLabelsShowStyle == 3) {
            bindProduct(product, timestamp)
            return
        }

        val holder = sellingPointHolder
        val promotionItem = product.promotionView?.promotion_items?.firstOrNull()
        val promotionInfo = product.promotionInfo
        val firstSellingItem = product.sellingView?.sellingItems?.firstOrNull()
        // priceDisplayMode 1 makes the card price-only: promotion labels are skipped, but the
        // selling item is still added below.
        val priceOnly = product.priceInfo?.priceDisplayMode == 1
        val bindInfo = PromotionBindInfo(promotionItem, promotionInfo, firstSellingItem, product.itemId, timestamp, priceOnly)
        // Cancelling the old countdown and clearing the container before adding new views keeps a
        // rebind from stacking views next to the old ones or leaving an earlier timer running.
        holder.countDown?.cancel()
        ViewUtils.clearChildren(holder.container)
        if (!priceOnly) {
            if (promotionInfo != null) {
                // Show style 0 binds the first primary label; style 1 binds the first primary and
                // the first secondary label; style 2 binds up to two primary labels. Any other
                // value binds none. Example: style 2 with three primary labels shows the first
                // two. Each bound label is also added to shownLabels for product_promotion_tag.
                when (promotionInfo.promotionLabelsShowStyle) {
                    0 -> {
                        promotionInfo.promotionLabels?.firstOrNull()?.let { label ->
                            holder.shownLabels.add(label)
                            val item = PromotionItemConverter.fromLabel(label)
                            holder.bindPromotionItem(item, bindInfo, label.countdown?.showStyle)
                        }
                    }
                    1 -> {
                        promotionInfo.promotionLabels?.firstOrNull()?.let { label ->
                            holder.shownLabels.add(label)
                            val item = PromotionItemConverter.fromLabel(label)
                            holder.bindPromotionItem(item, bindInfo, label.countdown?.showStyle)
                        }
                        promotionInfo.secondPromotionLabels?.firstOrNull()?.let { label ->
                            holder.shownLabels.add(label)
                            val item = PromotionItemConverter.fromLabel(label)
                            holder.bindPromotionItem(item, bindInfo, label.countdown?.showStyle)
                        }
                    }
                    2 -> {
                        promotionInfo.promotionLabels?.let { labels ->
                            for (label in labels.take(2)) {
                                holder.shownLabels.add(label)
                                val item = PromotionItemConverter.fromLabel(label)
                                holder.bindPromotionItem(item, bindInfo, label.countdown?.showStyle)
                            }
                        }
                    }
                }
            } else if (promotionItem != null) {
                holder.promotionItem = promotionItem
                holder.bindPromotionItem(promotionItem, bindInfo, 0)
            }
        }
        // This is the firstSellingItem given to PromotionBindInfo. It is appended after the
        // labels, so it sits at the end of the container. The cast throws ClassCastException if
        // the holder's factory is any other type.
        val boundSellingItem = bindInfo.sellingItem
        if (boundSellingItem != null) {
            holder.sellingItem = boundSellingItem
            val container = holder.container
            container.addView(
                (holder.sellingViewFactory as SellingItemViewFactory).createView(container, boundSellingItem),
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        // The label row is shown only when at least one label or selling item view was added.
        holder.setLabelsVisible(holder.container.childCount > 0)

        // The title is cut to one line only when the holder shows content, an after-coupon price
        // text exists, and the price is not price-only (mode 1).
        if (sellingPointHolder.hasShownContent()) {
            if (StringExt.isNotEmpty(product.priceInfo?.afterCouponPriceContent)) {
                if (product.priceInfo?.priceDisplayMode != 1) {
                    productTextBinder.setMaxLines2(1)
                    return
                }
            }
        }
    }

    /**
     * Opt-in is needed for typeOf(...).javaType, used in the coupon branch.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun getContentShowParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            val holder = sellingPointHolder
            // The selling-item report map is built on the first call and cached on the holder;
            // later calls reuse the cached map.
            if (holder.daInfoParams == null) {
                var extra = holder.sellingItem?.daInfo?.extra
                // An empty extra string is treated the same as a missing one.
                if (!StringUtilsKt.isNotEmpty(extra)) {
                    extra = null
                }
                var extraParams: HashMap<String, String>? = if (extra != null) {
                    try {
                        // Malformed JSON gives an empty map instead of an exception, so the two
                        // defaults below are still added.
                        GsonProvider.getGson().fromJson<HashMap<String, String>>(
                            extra,
                            object : TypeToken<HashMap<String, String>>() {}.type
                        )
                    } catch (e: Exception) {
                        HashMap()
                    }
                } else {
                    null
                }
                if (extraParams == null) {
                    extraParams = HashMap()
                }
                // "sellingpoint_cnt" is always written: "0" without a selling item and "1" with
                // one. "sold_amt_type" defaults to "no_volume" only when the extra did not supply
                // it.
                extraParams["sellingpoint_cnt"] = if (holder.sellingItem == null) "0" else "1"
                if (!extraParams.containsKey("sold_amt_type")) {
                    extraParams["sold_amt_type"] = "no_volume"
                }
                holder.daInfoParams = extraParams
            }
            holder.daInfoParams?.let {
                putAll(it)
            }
            // With a countdown label shown, a countdown-type holder with a live countdown reports
            // flash-sale status and time bucket; otherwise the coupon and campaign keys are
            // reported.
            if (holder.isCountDownShown) {
                if (holder.countDown != null && holder.isCountDownType) {
                    Logger.log("add flash sale da info")
                    // Status 2 maps to "on_sale" and 4 to "warm_up"; any other status adds no
                    // "flashsale_status" key.
                    val countdownStatus =
                        if (holder.isCountDownType) holder.countDown?.status?.let {
                            when (it) {
                                2 -> {
                                    "on_sale"
                                }
                                4 -> {
                                    "warm_up"
                                }
                                else -> {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    countdownStatus?.let {
                        put("flashsale_status", it)
                    }

                    // Buckets the remaining time: more than 86,400,000 ms is "gt_24", more than
                    // 3,600,000 is "in_24", more than 0 is "in_1", and otherwise "no_countdown".
                    // Example: 90 minutes is 5,400,000 ms, so the key is "in_24". A null
                    // remainingMillis adds no key.
                    val countdownTypeKey =
                        if (holder.isCountDownType) holder.countDown?.remainingMillis?.let {
                            when {
                                it > TimeUnit.DAYS.toMillis(1) -> {
                                    "gt_24"
                                }
                                it > TimeUnit.HOURS.toMillis(1) -> {
                                    "in_24"
                                }
                                it > 0 -> {
                                    "in_1"
                                }
                                else -> {
                                    "no_countdown"
                                }
                            }
                        } else {
                            null
                        }

                    countdownTypeKey?.let {
                        put("countdown_type", it)
                    }
                } else {
                    // Keys copied from the promotion item's log_extra into the event when their
                    // values are strings.
                    val list = listOf(
                        "coupon_id",
                        "coupon_type_id",
                        "coupon_type_info",
                        "coupon_cost_role",
                        "coupon_name",
                        "coupon_type",
                        "campaign_id",
                        "campaign_type",
                        "campaign_user_tag",
                        "campaign_channel"
                    )
                    // log_extra is parsed once and cached on the holder. The target type comes
                    // from the Kotlin type or a TypeToken, depending on the global config. A parse
                    // failure or a non-map result caches an empty map, so parsing is not tried
                    // again.
                    if (holder.reportParams == null) {
                        val promotionListMap: Map<*, *>? =
                            try {
                                val logExtra = holder.promotionItem?.log_extra
                                val gson = GsonHelper.getGson()
                                val config = GsonTypeSettings.getConfig()
                                val type: Type = if (config != null && config.useKotlinType) {
                                    typeOf<Map<String, Any>>().javaType
                                } else {
                                    object : TypeToken<Map<String, Any>>() {}.type
                                }
                                gson.fromJson<Any?>(logExtra, type) as? Map<*, *>
                            } catch (e: Exception) {
                                null
                            }

                        holder.reportParams =
                            promotionListMap ?: HashMap<String, String>()
                    }
                    val sellingPointExtra = holder.reportParams
                    // Only string values are copied. Example: with log_extra
                    // {"coupon_id":"12","campaign_id":5}, Gson parses 5 as a Double, so only
                    // coupon_id is added.
                    sellingPointExtra?.takeIf { it.isNotEmpty() }?.let { params ->
                        list.forEach { key ->
                            (params[key] as? String)?.let { value ->
                                put(key, value)
                            }
                        }
                    }
                }
            }
            // The selling-item binder writes its keys straight into this map.
            sellingItemBinder.setExtraParams(this)
            putAll(
                MapUtils.merge(firstPromotionBinder.getExtraParams(), secondPromotionBinder.getExtraParams())
            )

            // The title's current rendered line count plus the rows bindProduct showed. Example: a
            // two-line title with one promotion row gives "3". TextView.getLineCount is 0 before
            // the text has been laid out.
            put("lines_of_info", ((productTextBinder.view as TextView).lineCount + shownItemCount).toString())
            putAll(productTextBinder.extraInfo)
            if (StringUtilsKt.isNotEmpty(productTextBinder.labelTypes)) {
                put("title_label", productTextBinder.labelTypes)
            }
            put("card_title", productTextBinder.title)
            val list = arrayListOf<String>()
            val labelDaInfos = arrayListOf<String>()
            // Each shown label's daInfo becomes JSON; when no labels were shown, the fallback
            // item's log_extra (or "") is used instead. The title's daInfo strings are appended,
            // and everything is joined with "|||". Example: labels a and b with title string c
            // give "a|||b|||c".
            if (sellingPointHolder.shownLabels.isNotEmpty()) {
                for (label in sellingPointHolder.shownLabels) {
                    label.daInfo?.let { daInfo ->
                        GsonHelper.toJson(daInfo)?.let { json ->
                            labelDaInfos.add(json)
                        }
                    }
                }
            } else {
                labelDaInfos.add(sellingPointHolder.promotionItem?.log_extra ?: "")
            }
            list.addAll(labelDaInfos)
            list.addAll(productTextBinder.daInfoStrings)
            put("product_promotion_tag", list.joinToString("|||"))

            // Auction keys are added only when the last bound data resolves auction data;
            // "card_name" and "auction_type" get the same formatted value.
            cardData?.resolveAuctionData()?.let { auctionData ->
                put("auction_status", AuctionFormatter.formatStatus(auctionData.auctionStatus))
                put("card_name", AuctionFormatter.formatType(auctionData.auctionType))
                put("auction_type", AuctionFormatter.formatType(auctionData.auctionType))
                auctionData.auctionId?.let { put("auction_id", it.toString()) }
                put("is_extended_auction", AuctionFormatter.formatExtended(auctionData.extendAuctionCfg))
            }

            // Page-tracking params are located from this view and stringified; they overwrite any
            // same-named keys added above.
            val btmParams = BtmSDK.createReportParams("c7998.d5945", PageFinder.via(this@FeedProductView))
            if (btmParams.isNotEmpty()) {
                for ((key, value) in btmParams) {
                    put(key, value.toString())
                }
            }
            // Added last, so the product's track params override any key set earlier in this map.
            cardData?.let { t ->
                t.feedProduct?.let { feedProduct ->
                    feedProduct.bcmStandardTrack?.let { bcmStandardTrack ->
                        bcmStandardTrack.trackParam?.let {
                            putAll(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Parameters for the discount-tag event; source and bag index become "" when missing, then the
     * promotion views' and the title's params are added on top.
     */
    override fun getDiscountTagEventParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("product_source", cardData?.sourceType()?.toString().orEmpty())
            put("item_order", cardData?.feedProduct?.bagIndex?.toString().orEmpty())
            putAll(MapUtils.merge(firstPromotionBinder.getExtraParams(), secondPromotionBinder.getExtraParams()))
            putAll(productTextBinder.extraInfo)
        }
    }

    /**
     * Same as the discount-tag parameters, but with the selling-item binder's params in place of
     * the promotion views'.
     */
    override fun getSellingPointEventParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("product_source", cardData?.sourceType()?.toString().orEmpty())
            put("item_order", cardData?.feedProduct?.bagIndex?.toString().orEmpty())
            putAll(sellingItemBinder.getExtraParams())
            putAll(productTextBinder.extraInfo)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the three binders grouped in init.
        viewGroupManager.release()
    }

    /**
     * Each lazy getter calls findViewById on its first read and caches the result; a null result
     * is not cached, so the lookup runs again on the next read. The setter replaces the cached
     * view.
     */
    var ecommerceliveProductDescFromXml: ProductDescView?
        get() {
            if (productDescView == null) {
                productDescView = findViewById<ProductDescView>(R.id.g87)
            }
            return productDescView
        }
        set(value) {
            productDescView = value
        }

    var ecommerceliveProductMainImageLayoutFromXml: ConstraintLayout?
        get() {
            if (productMainImageLayoutView == null) {
                productMainImageLayoutView = findViewById<ConstraintLayout>(R.id.g8h)
            }
            return productMainImageLayoutView
        }
        set(value) {
            productMainImageLayoutView = value
        }

    var ecommercelivePromotionSellingpointLayoutFromXml: SingleLineFlowLayout?
        get() {
            if (promotionSellingPointLayoutView == null) {
                promotionSellingPointLayoutView = findViewById<SingleLineFlowLayout>(R.id.g8y)
            }
            return promotionSellingPointLayoutView
        }
        set(value) {
            promotionSellingPointLayoutView = value
        }

    /**
     * Read-only and private; used only to build sellingItemBinder in init.
     */
    private val ecommerceliveSellingPointLayoutFromXml: SingleLineFlowLayout?
        get() {
            if (sellingPointLayoutView == null) {
                sellingPointLayoutView = findViewById<SingleLineFlowLayout>(R.id.g94)
            }
            return sellingPointLayoutView
        }

    var ecommerceliveFirstPromotionLayoutFromXml: SingleLineFlowLayout?
        get() {
            if (firstPromotionLayoutView == null) {
                firstPromotionLayoutView = findViewById<SingleLineFlowLayout>(R.id.g7b)
            }
            return firstPromotionLayoutView
        }
        set(value) {
            firstPromotionLayoutView = value
        }

    var ecommerceliveSecondPromotionLayoutFromXml: SingleLineFlowLayout?
        get() {
            if (secondPromotionLayoutView == null) {
                secondPromotionLayoutView = findViewById<SingleLineFlowLayout>(R.id.g8z)
            }
            return secondPromotionLayoutView
        }
        set(value) {
            secondPromotionLayoutView = value
        }

    var ecommerceliveIconCloseFromXml: TuxIconView?
        get() {
            if (iconCloseView == null) {
                iconCloseView = findViewById<TuxIconView>(R.id.g7h)
            }
            return iconCloseView
        }
        set(value) {
            iconCloseView = value
        }

    /**
     * The brand view may be absent from the layout, which is why bind checks it for null.
     */
    var ecommerceliveSellerBrandFromXml: SellerBrandLogoView?
        get() {
            if (sellerBrandView == null) {
                sellerBrandView = findViewById<SellerBrandLogoView>(R.id.g91)
            }
            return sellerBrandView
        }
        set(value) {
            sellerBrandView = value
        }

    /**
     * Rebinds through bindProduct only when the product has primary or secondary labels that the
     * matching promotion view currently does not hold; any such list is replaced by an empty list.
     * Example: primary labels present, firstPromotionBinder without items and no secondary labels:
     * the product is rebound with an empty primary list. When neither condition holds, nothing is
     * rebound.
     */
    fun bindFilteredProduct(feedProduct: FeedProduct, timestamp: Long) {
        val currentFirstPromotion = feedProduct.promotionInfo?.promotionLabels
        val hasFirstPromotion = CollectionUtils.isNotEmpty(currentFirstPromotion)
        val currentSecondPromotion = feedProduct.promotionInfo?.secondPromotionLabels
        val hasSecondPromotion = CollectionUtils.isNotEmpty(currentSecondPromotion)
        val currentSellingItem = feedProduct.sellingView?.sellingItems
        CollectionUtils.isNotEmpty(currentSellingItem)

        val filteredFirstPromotion = if (!hasFirstPromotion || firstPromotionBinder.hasItems()) feedProduct.promotionInfo?.promotionLabels else emptyList()
        val filteredSecondPromotion = if (!hasSecondPromotion || secondPromotionBinder.hasItems()) feedProduct.promotionInfo?.secondPromotionLabels else emptyList()

        if ((hasFirstPromotion && !firstPromotionBinder.hasItems()) || (hasSecondPromotion && !secondPromotionBinder.hasItems())) {
            val filteredPromotionInfo = feedProduct.promotionInfo?.copy(
                promotionLabels = filteredFirstPromotion,
                secondPromotionLabels = filteredSecondPromotion
            )

            // A new product with the same fields as the input except promotionInfo, which carries
            // the filtered label lists.
            val newFeedProduct = FeedProduct(
                productId = feedProduct.productId,
                title = feedProduct.title,
                cover = feedProduct.cover,
                priceInfo = feedProduct.priceInfo,
                productType = feedProduct.productType,
                promotionView = feedProduct.promotionView,
                promotionInfo = filteredPromotionInfo,
                sellingView = feedProduct.sellingView,
                placementLabels = feedProduct.placementLabels,
                bagIndex = feedProduct.bagIndex,
                daInfo = feedProduct.daInfo,
                schema = feedProduct.schema,
                source = feedProduct.source,
                platform = feedProduct.platform,
                bcmStandardTrack = feedProduct.bcmStandardTrack,
                itemId = feedProduct.itemId,
                componentData = feedProduct.componentData,
                auctionData = feedProduct.auctionData,
                enhancedBrandLogo = feedProduct.enhancedBrandLogo
            )

            bindProduct(newFeedProduct, timestamp)
        }
    }

    /**
     * Hides all three promotion rows, then fills up to maxPromotionCount of them in priority
     * order: primary labels, secondary labels, selling items. Finally it records the count and
     * sets the title's line cap.
     */
    fun bindProduct(product: FeedProduct, timestamp: Long) {
        firstPromotionBinder.setVisible(false)
        secondPromotionBinder.setVisible(false)
        sellingItemBinder.setVisible(false)

        // An after-coupon price takes a row unless the price is price-only (mode 1).
        val hasAfterCouponPrice =
            StringExt.isNotEmpty(product.priceInfo?.afterCouponPriceContent) &&
                    product.priceInfo?.priceDisplayMode != 1

        // Rows left for promotions once the seller brand and the after-coupon price are shown.
        val maxPromotionCount = 2 - ((if (hasSellerBrand) 1 else 0) + (if (hasAfterCouponPrice) 1 else 0))

        // Example: brand shown and no after-coupon price gives a limit of 1, so only the first
        // available list is rendered.
        var renderedCount = 0

        val hasFirstPromotion = CollectionUtils.isNotEmpty(product.promotionInfo?.promotionLabels)
        val hasSecondPromotion = CollectionUtils.isNotEmpty(product.promotionInfo?.secondPromotionLabels)
        val hasSellingItem = CollectionUtils.isNotEmpty(product.sellingView?.sellingItems)
        // Primary labels are bound whenever they are present, without checking the limit, and they
        // count as one row.
        if (hasFirstPromotion) {
            val promotionLabelsList = product.promotionInfo?.promotionLabels ?: emptyList()
            firstPromotionBinder.bindPromotionItems(
                UsPromotionListInfo(
                    promotionLabelsList,
                    product.itemId,
                    timestamp,
                    product.priceInfo?.priceDisplayMode == 1,
                    24
                )
            )
            renderedCount++
        }

        if (renderedCount < maxPromotionCount && hasSecondPromotion) {
            val secondPromotions = product.promotionInfo?.secondPromotionLabels ?: emptyList()
            // Without primary labels, the secondary labels move up into the first promotion view,
            // so the top row is not left empty.
            if (!hasFirstPromotion) {
                firstPromotionBinder.bindPromotionItems(
                    UsPromotionListInfo(secondPromotions, product.itemId, timestamp, product.priceInfo?.priceDisplayMode == 1, 24)
                )
            } else {
                secondPromotionBinder.bindPromotionItems(
                    UsPromotionListInfo(secondPromotions, product.itemId, timestamp, product.priceInfo?.priceDisplayMode == 1, 24)
                )
            }
            renderedCount++
        }

        // Selling items take a row only if one is still free after the label rows.
        if (renderedCount < maxPromotionCount && hasSellingItem) {
            product.sellingView?.sellingItems?.let {
                sellingItemBinder.renderItems(UsSellingItemListInfo(it))
            }
            sellingItemBinder.reset()
            renderedCount++
        }

        // Click actions are set on both promotion views even when they were left hidden.
        firstPromotionBinder.clickAction = ProductClickAction(this, product, timestamp)
        secondPromotionBinder.clickAction = SecondProductClickAction(this, product, timestamp)

        // Kept for the "lines_of_info" event parameter.
        shownItemCount = renderedCount

        // The title gets two lines only when no brand is shown and a row is left unused. Example:
        // no brand and no after-coupon price (limit 2) with only primary labels gives count 1, so
        // two lines; with a brand it is always one line.
        if (!hasSellerBrand && renderedCount < maxPromotionCount) {
            this.productTextBinder.setMaxLines2(2)
        } else {
            this.productTextBinder.setMaxLines2(1)
        }
    }

}
