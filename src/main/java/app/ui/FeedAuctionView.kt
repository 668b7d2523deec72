/*
 * Shows an auction product as a feed card. The constructor wraps the context in a theme, inflates
 * a big or compact layout, and builds holders for price, title, promo image and the winning-bidder
 * row. bind reads auction data from a ProductWrapper, shows or hides the main image, fills those
 * holders, and keeps the wrapper so getContentShowParams can later build tracking params from the
 * same data. Child views are found through lazily cached properties that init already uses.
 */
package app.ui

import listener.DispatchClickListener
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException

class FeedAuctionView constructor(
    style: Int, context: Context, showAsBig: Boolean
) : BaseLiveCardView(
    context,
    /* attrs = */null,
    /* defStyleAttr = */0
) {
    /**
     * These cache fields must stay declared above init: init calls the caching getters, and a
     * field initializer placed after init would run later and reset the cached view to null.
     */
    private var productDescView: ProductDescView? = null
    private var productMainImageLayout: ConstraintLayout? = null
    private var iconClose: TuxIconView? = null
    private var productWrapper: ProductWrapper? = null

    private val bidderFrame: FrameLayout?
    private var bidderView: AuctionWinnerInfoView? = null
    private val priceHolder:PriceLayoutViewHolder<ViewGroup>
    private val productInfoHolder:ProductInfoThemedViewHolder
    private val promotionStickerHolder:PromotionStickerHolder<ConstraintLayout>
    init {
        val ctx: Context =
            ContextThemeWrapper(context, R.style.y5)
        val inflater: LayoutInflater = ViewUtils.getInflater(ctx)
        LiveLogger.log("FeedAuctionView init ,style = $style , showAsBig = $showAsBig")
        // The layout choice decides which child ids exist, so later lookups may come back null in
        // one layout.
        if (showAsBig) {
            ViewUtils.inflateInto(R.layout.bww, inflater, this)
        } else {
            ViewUtils.inflateInto(R.layout.bwr, inflater, this)
        }
        setBackground(DrawableUtils.loadDrawable(ctx, R.drawable.bn2))

        priceHolder = PriceLayoutViewHolder(this, PriceViewFinder(), if (showAsBig) 1 else 2)

        productInfoHolder = ProductInfoThemedViewHolder(ecommerceliveProductDescFromXml)
        productInfoHolder.setMaxLines(2)

        promotionStickerHolder =
            PromotionStickerHolder(
                ecommerceliveProductMainImageLayoutFromXml,
                ProfileViewFactory(showAsBig)
            )
        promotionStickerHolder.bindModel(CompactPanelStyle())

        // When the inflated layout has no such frame, bidderView stays null and bind skips bidder
        // data without failing.
        bidderFrame = findViewById<FrameLayout?>(R.id.b1q)

        bidderFrame?.let {
            bidderView = AuctionWinnerInfoView(it, 0, 6)
        }

        // The close icon's clicks are forwarded to a DispatchClickListener holding this card;
        // nothing happens if the icon is missing.
        ViewUtils.bindClick(
            ecommerceliveIconCloseFromXml, DispatchClickListener(
                this, 140
            )
        )

    }

    @Throws(IOException::class)
    override fun bind(productWrapper: ProductWrapper, liveRoomId: Long, priData: GoLiveCard?, cardIndex: Int?) {
        this.productWrapper = productWrapper
        val auctionData = productWrapper.resolveAuctionData()
        // The image is hidden only for auction type 2 with the no-image flag true; for example
        // type 2 with the flag false or null keeps it visible. Visibility 8 is View.GONE and 0 is
        // View.VISIBLE.
        val shouldHideImg = auctionData != null && auctionData.auctionType == 2 &&
                auctionData.regularAuctionData?.noImgModeOptimization == true
        if (shouldHideImg) {
            ecommerceliveProductMainImageLayoutFromXml?.let {
                ViewUtils.setVisibility(8, it)
            }
        } else {
            ecommerceliveProductMainImageLayoutFromXml?.let {
                ViewUtils.setVisibility(0, it)
            }
            // An image is loaded only when its URL is non-empty, after resizing it to 216 by 216;
            // a null url key is passed as an empty string.
            auctionData?.regularAuctionData?.auctionImg?.let { img ->
                if (StringParser.isNotEmpty(img.url)) {
                    val width = 216
                    val height = 216
                    val finalUrl =
                        ImageOptimizer.resizeUrl(img.url, width, height, ImageScene.FYP_AUCTION_CARD_PRODUCT_IMAGE)
                    promotionStickerHolder.loadStickerImage(null, finalUrl, img.urlKey ?: "")
                }
            }
        }
        // With no auction data the title falls back to an empty string and placement labels to
        // null.
        productInfoHolder.bindData(
            UsProductInfo(
                auctionData?.auctionTitle ?: "",
                false,
                auctionData?.regularAuctionData?.placementLabels,
                28
            )
        )
        // third argument is true unless the currency symbol is placed first
        val rmbPriceWithCurrency =
            PriceInfo(
                auctionData?.currentBidPrice?.salePriceFormat,
                auctionData?.currentBidPrice?.currency(),
                auctionData?.currentBidPrice?.symbolPosition != 0
            )
        priceHolder.bind(rmbPriceWithCurrency)
        // Bidder fields may each be null individually; without auction data the bidder row is not
        // updated at all.
        auctionData?.let {
            bidderView?.bindData(
                AuctionUserInfoPowerItem(
                    it.bidderInfo?.userId, it.bidderInfo?.nickName, it.bidderInfo?.avatar?.url,
                    it.bidderInfo?.isWinner, it.auctionStatusText,  false, it.auctionStatus,
                    it.auctionTextType, true, null, it.isCarousel,it.carouselCfg, 1536)
            )
        }
    }
    /**
     * Does nothing, so the stored productWrapper stays and getContentShowParams keeps reporting
     * it.
     */
    override fun unbind() {
    }

    /**
     * Later writes win on duplicate keys: auction fields go in first, then SDK report params, then
     * the feed product's track params; for example a track param named auction_status replaces the
     * computed one. The linked map keeps insertion order.
     */
    override fun getContentShowParams(): Map<String, String> {
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        productWrapper?.resolveAuctionData()?.let { auctionData ->
            params["auction_status"] = AuctionTrackUtils.getStatusFromData(auctionData.auctionStatus)
            // card_name and auction_type both get the same value derived from the auction type.
            params["card_name"] = AuctionTrackUtils.getTypeFromData(auctionData.auctionType)
            params["auction_type"] = AuctionTrackUtils.getTypeFromData(auctionData.auctionType)
            auctionData.auctionId?.let { params["auction_id"] = java.lang.String.valueOf(it) }
            params["is_extended_auction"] = AuctionTrackUtils.getExtendedTextFromData(auctionData.extendAuctionCfg)
        }

        // Report values are stored as their toString text since the returned map holds only
        // strings.
        val reportParams = BtmSDK.createReportParams("c7998.d5945", PageFinder.via(this))
        if (!reportParams.isEmpty()) {
            for (entry in reportParams.entries) {
                params[entry.key] = entry.value.toString()
            }
        }

        productWrapper?.feedProduct?.bcmStandardTrack?.trackParam?.let { trackParam ->
            params.putAll(trackParam)
        }
        return params
    }

    /**
     * This card reports no selling-point or discount-tag parameters; both methods return empty
     * maps.
     */
    override fun getSellingPointEventParams(): Map<String, String> {
        return MapUtils.emptyMap()
    }

    override fun getDiscountTagEventParams(): Map<String, String> {
        return MapUtils.emptyMap()
    }

    /**
     * Looks the icon up on first read and caches it; a null lookup is not cached, so the search
     * repeats on the next read.
     */
    var ecommerceliveIconCloseFromXml: TuxIconView?
        get() {
            if (iconClose == null) {
                iconClose = this.findViewById<TuxIconView?>(R.id.g7h)
            }
            return iconClose
        }
        set(iconClose) {
            this.iconClose = iconClose
        }

    var ecommerceliveProductDescFromXml: ProductDescView?
        get() {
            if (productDescView == null) {
                productDescView = this.findViewById<ProductDescView?>(R.id.g87)
            }
            return productDescView
        }
        set(productDescView) {
            this.productDescView = productDescView
        }

    /**
     * Same caching as the getters above, written with elvis; a null result is stored and looked up
     * again next time.
     */
    var ecommerceliveProductMainImageLayoutFromXml: ConstraintLayout?
        get() = productMainImageLayout ?: findViewById<ConstraintLayout?>(R.id.g8h).also {
            productMainImageLayout = it
        }
        set(layout) {
            productMainImageLayout = layout
        }
}
