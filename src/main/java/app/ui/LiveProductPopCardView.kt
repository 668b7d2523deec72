/*
 * Shows a product pop-up card on a live stream, built from one inflated layout and several
 * presenters that each own one region of it: the main image, the title and description, the fans
 * tag, the selling points, the promotion tags and the price. The init block inflates the layout
 * and then wires each presenter to its view. After that, bind pushes one product's data through
 * those presenters, and bindPromotionAndSelling decides how many title lines fit.
 * getContentShowParams builds the show-tracking map from what the presenters currently display.
 * Detaching from the window destroys the presenters registered with disposables.
 */
package app.ui

import app.listeners.CloseClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.tiktok.lite.R

class LiveProductPopCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseLiveCardView(context, attrs, defStyleAttr) {

    /**
     * Every presenter is assigned once in init and keeps the view reference it was given there, so
     * the layout must be inflated before any presenter is built.
     */
    val mainImagePresenter: PromotionStickerHolder<ConstraintLayout>
    val descPresenter: ProductInfoCompactViewHolder
    val sellingPointPresenter: SellingPointTagsPresenter
    val fansTagPresenter: FansTagPresenter // 粉丝标presenter
    val promotionPresenter: PromotionTagPresenter
    val pricePresenter: PriceLayoutPresenter<ProductPriceLayout>

    /**
     * Set on each bind, even when the product inside is null; getContentShowParams reads its feed
     * product for extra tracking entries.
     */
    var productItemData: ProductWrapper? = null
    /**
     * Holds the room id and a screen style of 1 from the last bind that had a product;
     * bindPromotionAndSelling falls back to 0 for both while it is null.
     */
    var exposureParams: ExposureParams? = null
    /**
     * Only the promotion and main image presenters are registered here, so only they are torn down
     * on detach.
     */
    val disposables = ViewDestroyer()

    // Views are looked up lazily and cached on first access
    var ecommerceliveFansTagFromXml: FrameLayout? = null
        get() {
            // A null result is not cached, so an access made before inflation simply looks the
            // view up again on the next access.
            if (field == null) {
                field = findViewById(R.id.g72)
            }
            return field
        }

    var ecommerceliveIconCloseFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g7h)
            }
            return field
        }

    var ecommerceliveProductDescFromXml: ProductDescView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g87)
            }
            return field
        }

    var ecommerceliveProductMainImageLayoutFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g8h)
            }
            return field
        }

    var ecommerceliveProductPriceLayoutFromXml: ProductPriceLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g8n)
            }
            return field
        }

    var ecommercelivePromotionLayoutFromXml: TagFlowLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g8u)
            }
            return field
        }

    var sellingPointViewFromXml: TagFlowLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.u24)
            }
            return field
        }

    init {
        val themedContext = ContextThemeWrapper(context, R.style.y6)
        // Inflation has to come first, because every lazy view getter below depends on the
        // inflated children.
        ViewUtils.inflate(R.layout.bwy, ViewUtils.getLayoutInflater(themedContext), this)
        // set background
        background = DrawableUtils.getDrawable(themedContext, R.drawable.bn3)
        // 初始化MainImagePresenter
        val mainImageView = ecommerceliveProductMainImageLayoutFromXml
        mainImagePresenter = PromotionStickerHolder(mainImageView, ImageDisplayConfig())
        mainImagePresenter.bindModel(DefaultPanelStyle())
        // 初始化详情和标题
        descPresenter = ProductInfoCompactViewHolder(ecommerceliveProductDescFromXml)
        // 初始化卖点标
        sellingPointPresenter = SellingPointTagsPresenter(sellingPointViewFromXml)
        // The selling point style is applied once here, before any items are bound.
        sellingPointPresenter.updateFlowState(SellingPointStyle())

        fansTagPresenter = FansTagPresenter(ecommerceliveFansTagFromXml)
        promotionPresenter = PromotionTagPresenter(ecommercelivePromotionLayoutFromXml, null)
        promotionPresenter.labelStyles = PromotionStyleUtil.createDefaultStyles()
        // 初始化价格栏
        pricePresenter = PriceLayoutPresenter(ecommerceliveProductPriceLayoutFromXml, PriceViewCreatorWithMargin())
        // The same config object drives both the price animation helper and the view factory, so
        // the two stay consistent.
        val t = PriceLayoutConfig()
        pricePresenter.animationHelper(t)
        pricePresenter.viewFactory.setConfig(t)

        disposables.register(promotionPresenter)
        disposables.register(mainImagePresenter)

        // Tapping the close icon is handled by CloseClickListener, which gets this card and the
        // value 138.
        ViewUtils.setOnClickListener(ecommerceliveIconCloseFromXml, CloseClickListener(this, 138))
    }

    override fun bind(
        itemData: ProductWrapper,
        roomId: Long,
        goLiveCard: GoLiveCard?,
        reason: Int?
    ) {
        productItemData = itemData
        // With no feed product, the method returns here: the wrapper is stored, but the image,
        // text, tags and price keep whatever the previous bind left.
        val productData = itemData.feedProduct ?: return
        exposureParams = ExposureParams(roomId, 1)
        val coverUrl = productData.cover
        if (coverUrl != null && StringUtils.isNotEmpty(coverUrl.url)) {
            // The cover URL is resized to 216 by 216 for this scene; an empty URL skips the image
            // load, and a missing key is passed as an empty string.
            val regex = ImageUrlUtils.resizeUrl(
                coverUrl.url, 216, 216, ImageScene.LIVE_POP_CARD
            )
            mainImagePresenter.loadStickerImage(null, regex, coverUrl.urlKey ?: "")
        }
        // 绑定详情和tag
        val title = productData.title
        val labels = productData.promotionInfo?.placementLabels
        descPresenter.bindData(ProductDescInfo(title, labels))
        // 绑定卖点和promotion tag
        bindPromotionAndSelling(productData)
        // The price row is updated only when a minimum price exists; otherwise the price presenter
        // keeps its earlier state.
        val productPriceObj = productData.promotionInfo?.productPrice?.minPrice
        if (productPriceObj != null) {
            val priceUiConfig2 = productPriceObj.priceUiConfig
            val curConfig = priceUiConfig2?.configs
            // Only the "preview_pin_card" entry of the price UI configs is used; if it is missing,
            // every style field below is null.
            val configContent = curConfig?.get("preview_pin_card")
            val config = PriceStyleConfig(
                currency = configContent?.currency,
                pricePrefix = configContent?.prefix,
                priceFormat = configContent?.formatOriginPrice,
                availablePriceFormat = configContent?.formatAvailablePrice,
                discountFormat = configContent?.discount,
                flashSaleDiscountFormat = configContent?.flashSaleDiscount,
                exceedDisplayAvailablePrice = configContent?.exceedDisplayAvailablePrice,
                exceedFormatOriginPrice = configContent?.exceedFormatOriginPrice,
                exceedDiscount = configContent?.exceedDiscount,
                discountDisplayOrder = configContent?.discountDisplayOrder
            )
            pricePresenter.setStyle(config)
            // The price is shown as a single value rather than a range: maxPrice is empty and both
            // after-range flags are false.
            val price3 = PriceDisplayInfo(
                price = PriceTextBuilder.getPriceText(productPriceObj),
                originPrice = PriceTextBuilder.getOriginPriceText(productPriceObj),
                maxPrice = "",
                priceMaxPrefix = productPriceObj.pricePrefix ,
                discountFormat = productPriceObj.discountFormat,
                showPriceAfterRange = false,
                showOriginPriceAfterRange = false,
                priceDisplayMode = productPriceObj.priceDisplayMode,
                priceHideReminder = productPriceObj.priceHideInfo?.displayText
            )
            pricePresenter.setData(price3)
        }
        mainImagePresenter.setCoverVisible(true)
        mainImagePresenter.bindTagText(null, null, productData.bagIndex, true)
    }

    /**
     * Allows at most two tag rows in total among the fans tag, the selling points and the
     * promotion tags, and sets the title to 1 line when two are showing, or 2 lines otherwise.
     */
    fun bindPromotionAndSelling(productData: Product) {
        // 先拿到粉丝标
        val otherLabels = mutableListOf<PromotionLabel>()
        var fansTag: PromotionLabel? = null
        productData.promotionInfo?.promotionLabels?.forEach {
            // 符合条件的tag取出作为粉丝标
            if (PromotionTextUtil.isFansTag(it)) {
                // If several labels qualify as fans tags, the last one wins, and the earlier ones
                // are dropped rather than moved to otherLabels.
                fansTag = it
            } else {
                otherLabels.add(it)
            }
        }
        fansTagPresenter.showPromotionLabel(fansTag)

        var visibleTagCount = 0
        if (fansTagPresenter.isVisible) {
            visibleTagCount++
        }

        productData.sellingView?.sellingItems?.let {
            sellingPointPresenter.bindSellingItems(SellingItemListInfo(it))
        }
        if (sellingPointPresenter.isVisible) {
            visibleTagCount++
        }
        // When both the fans tag and the selling points are visible, the promotion tags are not
        // rebound on this call, and the title falls through to 1 line.
        if (visibleTagCount < 2) {
            // 每个tag都绑定过后，统一更新UI和textLines
            promotionPresenter.bindLabels(
                PromotionListInfo(
                    list = otherLabels,
                    liveRoomId = exposureParams?.live_room_id ?: 0,
                    screenStyle = exposureParams?.screen_style ?: 0,
                    enablePromotionLabel = true
                )
            )
            promotionPresenter.addAction = ProductAddAction(this, productData)
            // Example: fans tag visible, selling points hidden, promotion visible gives a count of
            // 1, and 1 + 1 < 2 is false, so the title gets 1 line; with no tags visible, the count
            // is 0 and the title gets 2 lines.
            if (!promotionPresenter.isVisible || visibleTagCount + 1 < 2) {
                descPresenter.setMaxLines(2)
                return
            }
        }
        descPresenter.setMaxLines(1)
    }

    override fun unbind() {

    }

    /**
     * Keys are written in order, so later entries overwrite earlier ones with the same key; the
     * report params, the standard track params and the transfer info applied last take precedence
     * over card_type and card_title.
     */
    override fun getContentShowParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        sellingPointPresenter.appendTrackParams(params)
        params.putAll(promotionPresenter.getTrackParams())
        // 固定了是商品卡
        params["card_type"] = "1"
        params.putAll(descPresenter.trackingInfo)
        if (StringParser.isNotEmpty(descPresenter.labelTypes)) {
            params["title_label"] = descPresenter.labelTypes
        }
        params["card_title"] = descPresenter.title
        // 只统计已显示在容器中的promotion tag，用 "|||" 连接
        val builder = StringBuilder()
        for ((key, value) in promotionPresenter.labelViews) {
            // A label counts only if its view is still a child of the promotion container and has
            // been laid out with a nonzero width.
            if (value.parent == promotionPresenter.container && value.width > 0) {
                val daInfo = key.daInfo
                if (daInfo != null) {
                    builder.append(daInfo.toString())
                    builder.append("|||")
                }
            }
        }
        if (builder.length > 0 && builder.length > 3) {
            // Each entry is followed by "|||", so deleting from the last separator removes only
            // the trailing one: "a|||b|||" becomes "a|||b".
            builder.delete(builder.lastIndexOf("|||"), builder.length)
        }
        params["product_promotion_tag"] = builder.toString()
        // add btm
        BtmSDK.createReportParams(
            "c7998.d5945",
            PageFinder.via(this)
        ).run {
            // Report param values are converted with toString, because the result map holds only
            // strings.
            if (this.isNotEmpty()) {
                this.entries.forEach { entry ->
                    params[entry.key] = entry.value.toString()
                }
            }
        }
        productItemData?.feedProduct?.bcmStandardTrack?.trackParam?.let {
            params.putAll(it)
        }
        productItemData?.feedProduct?.commonDaInfo?.transDaInfo?.let {
            params.putAll(it)
        }
        return params
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the superclass detach, and releases the registered presenters; the card is
        // not rebound afterwards here.
        disposables.destroyAll()
    }

}
