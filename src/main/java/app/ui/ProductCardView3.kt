/*
 * Shows a product pop card: it inflates its layout when constructed, binds a SeaProductWrapper's
 * cover, title, labels and price through one presenter per section, and builds tracking parameters
 * for the card. Kotlin runs init blocks and property initialisers in textual order, so the first
 * init block must inflate the layout before the presenters below are built from views reached
 * through the caching FromXml getters. bindCardData is the entry point. It stores the model and
 * impression info, then calls bindPromotionLabels, which reads that impression info to bind
 * promotions. getTrackingParams later reads state left in those presenters and the stored model,
 * and detaching from the window disposes the registered presenters.
 */
package app.ui

import listener.MergedClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.tiktok.lite.R

class ProductCardView3(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : PopCardLayout(context, attrs, defStyleAttr) {

    /**
     * Last wrapper passed to bindCardData, kept even when its product is null; getTrackingParams
     * reads its track and DA info.
     */
    var productModel: SeaProductWrapper? = null

    var impressionInfo: ImpressionInfo2? = null

    // Views looked up lazily from the inflated layout
    private var mainImageLayout: ConstraintLayout? = null
    private var productDescView: ProductDescView? = null
    private var sellingPointOrUserRightView: PromotionLabelLayout? = null
    private var fansTagLayout: FrameLayout? = null
    private var promotionLayout: PromotionLabelLayout? = null
    private var priceLayout: PriceLayoutView? = null
    private var iconCloseView: TuxIconView? = null

    /**
     * Collects the presenters that need releasing; it is disposed when the view detaches from the
     * window.
     */
    private val disposables = ViewDestroyer()

    /**
     * Must stay above the presenter properties, whose constructors call the FromXml getters and so
     * need the inflated views.
     */
    init {
        val themeWrapper = ContextThemeWrapper(context, R.style.y6)
        ViewUtils2.inflate(R.layout.bxr, ViewUtils2.getInflater(themeWrapper), this)
        background = DrawableUtils.getDrawable(themeWrapper, R.drawable.bn4)
    }

    private val stickerHolder = PromotionStickerHolder(ecommerceliveProductMainImageLayoutFromXml, ImageDisplayConfig()).apply {
      bindModel(OutlinedStyle())
    }

    private val descPresenter = ProductInfoCompactViewHolder(ecommerceliveProductDescFromXml)

    private val sellingPointPresenter = SellingPointPresenter(sellingPointOrUserRightViewFromXml).apply {
      setStyles(ItemStyleVariantB(), ItemStyleSpec2())
    }

    private val fansTagPresenter = PromotionLabelHolder2(ecommerceliveFansTagFromXml)

    private val promotionPresenter = PromotionLabelBinder2(ecommercelivePromotionLayoutFromXml, null).apply {
      styles = PromotionStyleUtil.createDefaultStyles()
    }

    /**
     * The same TransparentPriceTag instance is attached to both the controller and its renderer,
     * so both work on one tag.
     */
    private val pricePresenter = PriceLayoutViewController(ecommerceliveProductPriceLayoutFromXml, PriceViewCreatorWithMargin()).apply {
      val tag = TransparentPriceTag()
      attachTag(tag)
      renderer.attachTag(tag)
    }

    init {
        // Only these two presenters are disposed on detach.
        disposables.register(promotionPresenter)
        disposables.register(stickerHolder)

        ViewUtils2.setClickListener(ecommerceliveIconCloseFromXml, MergedClickListener(this, 112))
    }

  override fun getItemId(view: View) = "c7998.d5945"

  /**
   * Keys written later replace earlier ones. The order is presenter params, card fields, BTM
   * report params, then the product's bcm track params and trans DA info. For example, a
   * trackParam entry card_type=2 would override the fixed value 1.
   */
  override fun getTrackingParams(view: View): MutableMap<String, String>? {
    val params = mutableMapOf<String, String>()
    with(sellingPointPresenter) {
      // active is matched by equality against the two presenters. If it is neither, no
      // selling-point or user-right params are added.
      when (active) {
        sellingPointView -> sellingPointView.fillSellingPointParams(params)
        userRightPresenter -> userRightPresenter.fillUserRightParams(params)
      }
    }
    params += promotionPresenter.getPrimaryParams()
    params["card_type"] = "1"
    with(descPresenter) {
      params += trackingInfo
      if (TextChecks.isNotEmpty(labelTypes)) {
        params["title_label"] = labelTypes
      }
      params["card_title"] = title
    }
    val reportParams = BtmSDK.createReportParams(getItemId(view), PageFinder.via(this))
    if (reportParams.isNotEmpty()) {
      reportParams.forEach {
        // Each report value is converted with toString because the params map holds only strings.
        params[it.key] = it.value.toString()
      }
    }
    productModel?.product?.bcmStandardTrack?.trackParam?.let {
      params.putAll(it)
    }
    productModel?.product?.commonDaInfo?.transDaInfo?.let {
      params.putAll(it)
    }
    return params
  }

  override fun getItemPosition(view: View): Int {
    return 3
  }

  /**
   * Sets impressionInfo before bindPromotionLabels reads it. If pair.product is null, only
   * productModel changes and the method returns.
   */
  override fun bindCardData(pair: SeaProductWrapper, curPrice: Long) {
    productModel = pair
    val product = pair.product ?: return
    impressionInfo = ImpressionInfo2(curPrice, type = 1)
    product.cover?.let { new ->
      if (StringUtils.isNotEmpty(new.url)) {
        // The cover is requested at 216 by 216 for the live pop card scene, and a null urlKey is
        // passed as an empty key. Loading is skipped when the URL is empty.
        stickerHolder.loadStickerImage(null, new.url.toSizedUrl(216, 216, ImageScene.LIVE_POP_CARD), new.urlKey ?: "")
      }
    }

    descPresenter.bindData(ProductInfo6(product.title, product.promotionInfo?.placementLabels))
    bindPromotionLabels(product)


    // 价格
    product.promotionInfo?.productPrice?.minPrice?.let { minPrice ->
      val config = minPrice.priceUiConfig?.configs?.get("preview_pin_card")
      // The style comes from the preview_pin_card entry; when that entry is missing, every style
      // field is null.
      val style = SecondaryPriceConfigHolder(config?.currency, config?.prefix, config?.formatOriginPrice, config?.formatAvailablePrice, config?.discount, config?.flashSaleDiscount, config?.exceedDisplayAvailablePrice, config?.exceedFormatOriginPrice, config?.exceedDiscount, config?.discountDisplayOrder)
      pricePresenter.setStyle(style)

      // Runs only when a min price exists; otherwise the price presenter gets no new style or data
      // here.
      val data = minPrice.run {
        SecondaryPriceFlagHolder(
          originPrice = buildSalePriceText(),
          salePrice = buildDisplayPriceText(),
          availableVoucher = "",
          pricePrefix = pricePrefix,
          discountFormat = discountFormat,
          isSinglePriceItem = false,
          isMultiPrice = false,
          priceDisplayMode = priceDisplayMode,
          priceDisplayText = priceHideInfo?.displayText
        )
      }
      pricePresenter.setData(data)
    }

    stickerHolder.setCoverVisible(true)
    stickerHolder.bindTagText(null, null, product.bagIndex, true)
  }

  /**
   * Splits the product's labels: a fans tag goes to fansTagPresenter and the rest become candidate
   * promotions. Each row actually shown adds one to labelSize, and promotions are bound only while
   * fewer than two rows are used.
   */
  fun bindPromotionLabels(product: Product) {
    val promotionLabels = mutableListOf<PromotionLabel>()
    var voucher: PromotionLabel? = null
    product.promotionInfo?.promotionLabels?.forEach {
      if (it.isFansTag()) {
        // If several labels are fans tags, the last one replaces the earlier ones.
        voucher = it
      } else {
        promotionLabels.add(it)
      }
    }
    fansTagPresenter.showPromotionLabel(voucher)
    var labelSize = 0
    if (fansTagPresenter.isLabelShown()) {
      labelSize++
    }
    if (sellingPointPresenter.bindSellingPointOrUserRight(product.userRightView, product.sellingView)) {
      labelSize++
    }
    // At most two label rows are shown. With both a fans tag and a selling point or user right,
    // promotions are cleared and the title gets one line. With a fans tag and a promotion,
    // labelSize is 2 and the title also gets one line. With one row or none, the title gets two
    // lines.
    if (labelSize < 2) {
      // When impressionInfo is missing, as when this is called before bindCardData, the price and
      // type fall back to 0.
      promotionPresenter.bind(PromotionListInfo(promotionLabels, impressionInfo?.curPrice ?: 0L, impressionInfo?.type ?: 0L, true))
      promotionPresenter.labelAction = ProductRemoveAction(this, product)
      if (promotionPresenter.isPromotionShown()) {
        labelSize++
      }
      if (labelSize < 2) {
        descPresenter.setTitleMaxLines(2)
      } else {
        descPresenter.setTitleMaxLines(1)
      }
    } else {
      // An empty list is still bound rather than skipping the bind, so the promotion presenter
      // receives no labels for this product.
      promotionPresenter.bind(PromotionListInfo(mutableListOf<PromotionLabel>(), impressionInfo?.curPrice ?: 0L, impressionInfo?.type ?: 0L, true))
      descPresenter.setTitleMaxLines(1)
    }
  }

  /**
   * Each FromXml getter caches the first findViewById result in its backing field, and each setter
   * replaces the cached view.
   */
  var ecommerceliveFansTagFromXml: FrameLayout
    get() = fansTagLayout ?: findViewById<FrameLayout>(R.id.g72).also { fansTagLayout = it }
    set(value) {
      fansTagLayout = value
    }

  var ecommerceliveIconCloseFromXml: TuxIconView
    get() = iconCloseView ?: findViewById<TuxIconView>(R.id.g7h).also { iconCloseView = it }
    set(value) {
      iconCloseView = value
    }

  var ecommerceliveProductDescFromXml: ProductDescView
    get() = productDescView ?: findViewById<ProductDescView>(R.id.g87).also { productDescView = it }
    set(value) {
      productDescView = value
    }

  var ecommerceliveProductMainImageLayoutFromXml: ConstraintLayout
    get() = mainImageLayout ?: findViewById<ConstraintLayout>(R.id.g8h).also { mainImageLayout = it }
    set(value) {
      mainImageLayout = value
    }

  var ecommerceliveProductPriceLayoutFromXml: PriceLayoutView
    get() = priceLayout ?: findViewById<PriceLayoutView>(R.id.g8n).also { priceLayout = it }
    set(value) {
      priceLayout = value
    }

  var ecommercelivePromotionLayoutFromXml: PromotionLabelLayout
    get() = promotionLayout ?: findViewById<PromotionLabelLayout>(R.id.g8u).also { promotionLayout = it }
    set(value) {
      promotionLayout = value
    }

  var sellingPointOrUserRightViewFromXml: PromotionLabelLayout
    get() = sellingPointOrUserRightView ?: findViewById<PromotionLabelLayout>(R.id.u24).also { sellingPointOrUserRightView = it }
    set(value) {
      sellingPointOrUserRightView = value
    }

  override fun onDestroy() {}

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Releases the registered presenters each time the view leaves the window.
    disposables.dispose()
  }
}
