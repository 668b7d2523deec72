/*
 * Renders one product as a fixed-height carousel row: a cover image, the title, the prices and at
 * most one promotion, taken from the product's first promotion item. A style flag decided at
 * construction picks the theme wrapper, text colors and placeholders, which both init and bindItem
 * use. bindItem is called once per product and rebinds every view. It first cancels any flash-sale
 * tick left from an earlier bind, then stores a new timer and runnable when a countdown applies.
 * The attach and detach callbacks share those two fields to restart and stop the tick. Child views
 * are found lazily by the FromXml properties and cached in the public fields.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ecommerce.clicks.MultiActionClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct
import com.ss.android.ugc.aweme.ecommercebase.view.coupon.FlashSaleModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

/**
 * Instances can be reused for different products, because bindItem resets the texts, the promotion
 * visibility and the timer fields on each call.
 */
class ProductCardView(context: Context) : RelativeLayout(context, null, 0),
    ProductCarouselItem {

    /**
     * Cached cover view; it stays null until ivProductCoverFromXml first looks it up or a caller
     * assigns it. The other view fields below follow the same pattern through their own getters.
     */
    @JvmField
    var ivProductCover: SmartImageView? = null

    @JvmField
    var tvProductTitle: TuxTextView? = null

    @JvmField
    var tvProductCurrency: TuxTextView? = null

    @JvmField
    var tvProductSalesPrice: TuxTextView? = null

    @JvmField
    var tvProductOriginalPrice: TuxTextView? = null

    /**
     * Tag container for ordinary promotions; it is shown only when the special container is
     * hidden, and the reverse.
     */
    @JvmField
    var layoutCommonPromotion: TagFlowLayout? = null

    /**
     * Holds at most one child per bind, either a first-order view or a flash-sale view.
     */
    @JvmField
    var layoutSpecialPromotion: FrameLayout? = null

    /**
     * Read once per instance: true only when the experiment is enabled and its variant is anything
     * other than 1. A later change to the experiment does not restyle existing cards.
     */
    @JvmField
    val useNewStyle: Boolean = ExperimentConfig.isEnabled() && ExperimentConfig.getVariant() != 1

    init {
        // Card height is 56dp in pixels truncated to Int, e.g. 168 px at a density of 3.0.
        val productSize = NumberUtils.toInt(MeasureUtils.dpToPx(56))
        // Reported before layoutParams is assigned; the same call precedes each direct
        // layoutParams assignment in this class.
        LayoutParamsMonitor.onSetLayoutParams(this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, productSize)

        // Theme wrapper depends on the card style
        val themeWrapper = if (useNewStyle) {
            ContextThemeWrapper(context, R.style.y6)
        } else {
            ContextThemeWrapper(context, R.style.x2)
        }

        // Inflates through the themed inflater and attaches the result to this view, so attributes
        // from the chosen style resolve for the inflated children and the FromXml getters can find
        // them.
        ViewExtensions.inflate(
            ViewExtensions.layoutInflaterFrom(themeWrapper),
            R.layout.buv,
            this,
            true
        )

        // Set colors based on style
        if (useNewStyle) {
            // The currency and sales price share one color attribute so they read as a single
            // amount; the original price gets its own.
            ivProductCoverFromXml.setPlaceholderImage(ContextUtil.resolveDrawable(R.attr.bu, context))
            tvProductTitleFromXml.setTextColorRes(R.attr.dt)
            tvProductCurrencyFromXml.setTextColorRes(R.attr.ds)
            tvProductSalesPriceFromXml.setTextColorRes(R.attr.ds)
            tvProductOriginalPriceFromXml.setTextColorRes(R.attr.dw)
        } else {
            ivProductCoverFromXml.setPlaceholderImage(ContextUtil.resolveDrawable(R.attr.dp, context))
            tvProductTitleFromXml.setTextColorRes(R.attr.e7)
            tvProductCurrencyFromXml.setTextColorRes(R.attr.e5)
            tvProductSalesPriceFromXml.setTextColorRes(R.attr.e5)
            tvProductOriginalPriceFromXml.setTextColorRes(R.attr.e8)
        }
        val priceText = tvProductOriginalPriceFromXml.paint
        // Assigning flags replaces every existing paint flag with strike-through alone, so
        // anti-aliasing has to be switched back on here.
        priceText?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        priceText?.isAntiAlias = true

        // Applied last, after the per-style colors and the strike-through paint.
        ThemeApplier.apply(this, ThemeConfigs.productCardTheme.value)
    }

    /**
     * Binds one product in this order: cancel the old tick, cover, title, prices, promotion area,
     * then the click listener and impression. Only a flash-sale item with a parsed countdown sets
     * flashSaleTimer and flashSaleTick; every other path leaves them null, so attach and detach do
     * nothing for that card.
     */
    override fun bindItem(position: Int, product: EcUgProduct, isSingle: Boolean, listener: ProductCardListener?) {
        // Must run before the fields are cleared, since stopFlashSaleTick needs both references to
        // remove the queued runnable from the old timer's handler.
        stopFlashSaleTick()
        flashSaleTimer = null
        flashSaleTick = null
        // When firstImage is null or gives no URL model, no request is submitted and the cover
        // view is left as it is.
        product.firstImage?.let {
            it.toImageUrlModel()?.let { imageUrlModel ->
                val circleSize = MeasureUtils.dpToPx(4)
                val circleStroke = MeasureUtils.dpToPx(0.5)
                val circleColor = ThemeColorUtil.resolveColor(R.attr.mt, context)
                val circleOption = CircleOptions()
                circleOption.ratio = circleSize
                circleOption.borderWidth = circleStroke
                circleOption.borderColor = circleColor
                val placeholder = if (useNewStyle) {
                    ContextUtil.resolveDrawable(R.attr.bu, context)
                } else {
                    ContextUtil.resolveDrawable(R.attr.dp, context)
                }

                val request = ImageLoader.loadModel(imageUrlModel)
                request.processor = CircleImageProcessor(circleOption)
                request.placeholder = placeholder
                // The same drawable serves as both placeholder and failure image, so a failed load
                // looks like an image not yet loaded.
                request.failureImage = placeholder
                request.scaleType = ImageScaleType.CENTER_CROP
                request.priority = ImagePriority.HIGH
                request.bizTag("ec_ug_vsa")
                request.targetView = ivProductCoverFromXml
                ViewExtensions.submitImageRequest(request)
            }
        }
        // A null title becomes empty text, which clears the previous product's title.
        tvProductTitleFromXml.text = StringUtils.nullToEmpty(product.title)

        // If the whole price block is missing, the run branch below clears all three price views.
        product.price?.let { priceInfo ->
            val currency = StringUtils.nullToEmpty(priceInfo.currency)
            tvProductCurrencyFromXml.text = currency
            // A blank sales price also clears the currency, so the currency does not appear alone
            // beside an empty price.
            StringUtils.nullToEmpty(priceInfo.minSalesPrice).let { salesPrice ->
                if (!salesPrice.isBlank()) {
                    tvProductSalesPriceFromXml.text = salesPrice
                } else {
                    tvProductCurrencyFromXml.text = ""
                    tvProductSalesPriceFromXml.text = ""
                }
            }
            StringUtils.nullToEmpty(priceInfo.minOriginalPrice).let { originalPrice ->
                if (!originalPrice.isBlank()) {
                    // The original price carries its own currency prefix. For example, currency
                    // "$" and price "19.99" give "$19.99", which is drawn struck through by the
                    // paint flag set in init.
                    tvProductOriginalPriceFromXml.text = buildString {
                        append(currency)
                        append(originalPrice)
                    }
                } else {
                    tvProductOriginalPriceFromXml.text = ""
                }
            }
        } ?: run {
            tvProductCurrencyFromXml.text = ""
            tvProductSalesPriceFromXml.text = ""
            tvProductOriginalPriceFromXml.text = ""
        }

        // Color for discount tags: new style uses e5 and old style uses ds.
        val commonPromotionTagThemeColor = ThemeColorUtil.resolveColor(if (useNewStyle) R.attr.e5 else R.attr.ds, context)
        // Only the first promotion item is used. When none is found, the else branch at the end
        // hides both containers.
        val promotionItem = product.promotionView?.promotion_items?.let { CollectionUtils.firstOrNull(it) }
        if (promotionItem != null) {
            val promotionContext = context
            val layoutCommonPromotion = layoutCommonPromotionFromXml
            val layoutSpecialPromotion = layoutSpecialPromotionFromXml
            val loadTimeMs = product.loadTimeMs
            // The first-order layout is chosen when an emphasize_name property has a non-null
            // value; an empty value still selects it.
            val hasEmphasizeName = promotionItem.extraProperty
                ?.firstOrNull { it.propertyName == "emphasize_name" }
                ?.propertyValue != null
            if (hasEmphasizeName) {
                // Created fresh on each bind and swapped into the special container below.
                val firstOrderView = FirstOrderPromotionView(promotionContext, null)
                val emphasizeName = promotionItem.extraProperty
                    ?.firstOrNull { it.propertyName == "emphasize_name" }
                    ?.propertyValue
                val name = promotionItem.name
                // If either text is empty, the view is still added below, but prepareViews is not
                // called and no text is set.
                if (!emphasizeName.isNullOrEmpty() && !name.isNullOrEmpty()) {
                    val emphasizeIcon = promotionItem.extraProperty
                        ?.firstOrNull { it.propertyName == "emphasize_icon" }
                        ?.propertyValue
                    val type = promotionItem.type
                    // Types 7 through 12 inclusive get extra spacing; null or other types get the
                    // plain layout in the else branch.
                    if (type != null && type in 7..12) {
                        firstOrderView.prepareViews()
                        firstOrderView.eCommerceBaseFirstOrderIconTextFromXml.text = emphasizeName
                        // Only this branch adjusts spacing: 3dp on one side of the icon text, 4dp
                        // on two sides of the promotion text, and later a 3dp margin on the icon.
                        ViewSpacing.updatePadding(
                            firstOrderView.eCommerceBaseFirstOrderIconTextFromXml,
                            0,
                            0,
                            NumberUtils.toInt(MeasureUtils.dpToPx(3)),
                            0
                        )
                        firstOrderView.eCommerceBaseFirstOrderPromotionTextFromXml.text = name
                        ViewSpacing.updatePadding(
                            firstOrderView.eCommerceBaseFirstOrderPromotionTextFromXml,
                            NumberUtils.toInt(MeasureUtils.dpToPx(4)),
                            0,
                            NumberUtils.toInt(MeasureUtils.dpToPx(4)),
                            0
                        )
                        // TextUtils.isEmpty treats null and "" alike, so a missing emphasize_icon
                        // falls back to the bundled 12dp coupon icon set as the background.
                        if (!TextUtils.isEmpty(emphasizeIcon)) {
                            firstOrderView.eCommerceBaseFirstOrderIconFromXml?.let { iconView ->
                                val request = ImageLoader.loadUrl(emphasizeIcon.toString())
                                request.targetSmartView = iconView
                                ViewExtensions.submitImageRequest(request)
                            }
                        } else {
                            // Here the tint is given as an attribute for the builder; the other
                            // branch resolves it against firstOrderView's context first.
                            val couponIcon = IconDrawableBuilder()
                            couponIcon.iconRes = R.raw.icon_coupon_label_fill
                            couponIcon.tintAttr = R.attr.zd
                            couponIcon.width = NumberUtils.toInt(MeasureUtils.dpToPx(12))
                            couponIcon.height = NumberUtils.toInt(MeasureUtils.dpToPx(12))
                            firstOrderView.eCommerceBaseFirstOrderIconFromXml
                                ?.setBackgroundDrawable(couponIcon.build(firstOrderView.context))
                        }
                        ViewSpacing.updateMargins(
                            firstOrderView.eCommerceBaseFirstOrderIconFromXml,
                            NumberUtils.toInt(MeasureUtils.dpToPx(3)),
                            0,
                            0,
                            0
                        )
                    } else {
                        firstOrderView.prepareViews()
                        firstOrderView.eCommerceBaseFirstOrderIconTextFromXml.text = emphasizeName
                        firstOrderView.eCommerceBaseFirstOrderPromotionTextFromXml.text = name
                        if (!TextUtils.isEmpty(emphasizeIcon)) {
                            firstOrderView.eCommerceBaseFirstOrderIconFromXml?.let { iconView ->
                                val request = ImageLoader.loadUrl(emphasizeIcon.toString())
                                request.targetSmartView = iconView
                                ViewExtensions.submitImageRequest(request)
                            }
                        } else {
                            val couponIcon = IconDrawableBuilder()
                            couponIcon.iconRes = R.raw.icon_coupon_label_fill
                            couponIcon.tint = ContextUtil.resolveTint(R.attr.zd, firstOrderView.context)
                            couponIcon.width = NumberUtils.toInt(MeasureUtils.dpToPx(12))
                            couponIcon.height = NumberUtils.toInt(MeasureUtils.dpToPx(12))
                            firstOrderView.eCommerceBaseFirstOrderIconFromXml
                                ?.setBackgroundDrawable(couponIcon.build(firstOrderView.context))
                        }
                    }
                }
                // Removing before adding keeps exactly one child in the special container, which
                // replaces the hidden tag container.
                ViewExtensions.removeChildViews(layoutSpecialPromotion)
                layoutSpecialPromotion.addView(firstOrderView)
                ViewExtensions.applyVisibility(layoutCommonPromotion, View.GONE)
                ViewExtensions.changeVisibility(View.VISIBLE, layoutSpecialPromotion)
            } else if (promotionItem.style != 6 && promotionItem.style != 12) {
                // Wraps the single item, so hasTags is true and the loop runs once.
                val promotionTags = Collections.singletonList(promotionItem)
                val source = PromotionSource.VSA
                val hasTags = promotionTags.isNotEmpty()
                ViewExtensions.applyVisibility(layoutCommonPromotion, if (hasTags) View.VISIBLE else View.GONE)
                if (hasTags) {
                    ViewExtensions.removeAllTagViews(layoutCommonPromotion)
                    for (tagItem in promotionTags) {
                        val tagStyle = tagItem.style
                        // Style 33 gives a text-only tag, style 8 a discount tag colored with 0
                        // and the themed color, and any other style a full PromotionTagView.
                        val tagView: View = if (tagStyle == 33) {
                            val textTagView = PromotionTextTagView(layoutCommonPromotion.context)
                            val params = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            LayoutParamsMonitor.onSetLayoutParams(textTagView)
                            textTagView.layoutParams = params
                            tagItem.name?.let { textTagView.setText(it) }
                            textTagView
                        } else if (tagStyle == 8) {
                            val discountTagView = DiscountTagView(layoutCommonPromotion.context)
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            LayoutParamsMonitor.onSetLayoutParams(discountTagView)
                            discountTagView.layoutParams = params
                            val applyTagColors: (View) -> Unit = { view ->
                                (view as DiscountTagView).setTagColors(0, commonPromotionTagThemeColor)
                            }
                            applyTagColors(discountTagView)
                            tagItem.name?.let { discountTagView.setTagText(it) }
                            discountTagView
                        } else {
                            val promotionTagView = PromotionTagView(layoutCommonPromotion.context, null, 0)
                            ViewExtensions.applyLayoutParams(
                                promotionTagView,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            // bindPromotion runs before setTagUi, and both receive the same item
                            // with source VSA.
                            val bindPromotion: (View) -> Unit = { view ->
                                (view as PromotionTagView).bindPromotion(tagItem, source)
                            }
                            bindPromotion(promotionTagView)
                            promotionTagView.setTagUi(PromotionCardMapper.toTagUi(tagItem, source))
                            // Type 3 limits the container to one line of tags. Nothing in bindItem
                            // resets that limit, so it stays in place for later binds of this
                            // card.
                            if (tagItem.type == 3) {
                                layoutCommonPromotion.setMaxTagLines(1)
                            }
                            promotionTagView
                        }
                        layoutCommonPromotion.addView(tagView)
                    }
                }
                // The common container ends visible and the special container hidden.
                ViewExtensions.applyVisibility(layoutCommonPromotion, View.VISIBLE)
                ViewExtensions.changeVisibility(View.GONE, layoutSpecialPromotion)
            } else {
                // Reached for style 6 or 12. If countDown is null or parseLongOrNull returns null,
                // this view is added with no view type or text bound and no timer is stored.
                val flashSaleView = FlashSaleView(promotionContext)
                val countDown = promotionItem.countDown
                if (countDown != null) {
                    val countDownSeconds = NumberParser.parseLongOrNull(countDown)
                    if (countDownSeconds != null) {
                        // Remaining seconds, reduced by the time passed since the product was loaded
                        var remainingSeconds = countDownSeconds - (SystemClock.elapsedRealtime() - loadTimeMs) / 1000L
                        // Example: a countDown of "3600" loaded 90,500 ms earlier gives 90,500 /
                        // 1000 = 90 by integer division, leaving 3510 seconds. loadTimeMs must
                        // come from the same elapsedRealtime clock. A deadline already passed
                        // clamps to 0.
                        if (remainingSeconds < 0L) {
                            remainingSeconds = 0L
                        }
                        val countDownTimer = FlashSaleCountDown()
                        // The model starts from the clamped seconds and is handed to the tick
                        // runnable below.
                        val model = FlashSaleModel(remainingSeconds.toString())
                        // The count-down is only shown when at most one day is left
                        if (remainingSeconds in 1L..86400L) {
                            // Style 6 uses bindViewType and style 12 the alternate binding, in
                            // both the countdown and no-countdown variants.
                            if (promotionItem.style == 6) {
                                flashSaleView.bindViewType(FlashSaleViewType.FlashSaleViewWithCountDown)
                            } else {
                                flashSaleView.bindAlternateViewType(FlashSaleViewType.FlashSaleViewWithCountDown)
                            }
                            // Each tick's model reaches the countdown view through this listener.
                            // With 0 or more than 86400 seconds no listener is added, but the
                            // timer is still stored and ticked.
                            val flashCountDownView = flashSaleView.flashCountDownView
                            val onTick: (FlashSaleModel) -> Unit = { tickModel ->
                                flashCountDownView.update(tickModel)
                            }
                            if (!countDownTimer.listeners.contains(onTick)) {
                                countDownTimer.listeners.add(onTick)
                            }
                        } else {
                            if (promotionItem.style == 6) {
                                flashSaleView.bindViewType(FlashSaleViewType.FlashSaleViewWithoutCountDown)
                            } else {
                                flashSaleView.bindAlternateViewType(FlashSaleViewType.FlashSaleViewWithoutCountDown)
                            }
                        }
                        // Set after the view type is bound, using the item name, which may be
                        // null.
                        flashSaleView.setFlashSaleText(promotionItem.name)
                        // Built with the timer, the model and 1000 ms. Storing it in the fields
                        // lets attach and detach restart or stop it, and startFlashSaleTick posts
                        // it right away.
                        val tick = CountDownTickRunnable(countDownTimer, model, 1000L)
                        flashSaleTimer = countDownTimer
                        flashSaleTick = tick
                        startFlashSaleTick()
                    }
                }
                // As in the first-order path, this view replaces any earlier child and the tag
                // container is hidden.
                ViewExtensions.removeChildViews(layoutSpecialPromotion)
                layoutSpecialPromotion.addView(flashSaleView)
                ViewExtensions.applyVisibility(layoutCommonPromotion, View.GONE)
                ViewExtensions.changeVisibility(View.VISIBLE, layoutSpecialPromotion)
            }
        } else {
            // With no promotion, both containers are hidden. The special container keeps its
            // previous child, which is not shown.
            ViewExtensions.applyVisibility(layoutCommonPromotionFromXml, View.GONE)
            ViewExtensions.changeVisibility(View.GONE, layoutSpecialPromotionFromXml)
        }
        // Rebuilt on each bind with this position and product; 2 is passed as given.
        ViewExtensions.setClickListener(MultiActionClickListener(listener, product, position, 2), this)
        // Reported on every bind, and only when a listener is supplied.
        listener?.onProductImpression(position, product, CardEventType.LARGE_VSA_CARD_PRODUCT)
    }

    /**
     * The first read calls findViewById and caches the result in ivProductCover; later reads
     * return the cache, and the setter replaces it. Each FromXml property below works the same way
     * with its own id and field.
     */
    var ivProductCoverFromXml: SmartImageView
        get() = ivProductCover ?: findViewById<SmartImageView>(R.id.lay).also { ivProductCover = it }
        set(value) {
            ivProductCover = value
        }

    var layoutCommonPromotionFromXml: TagFlowLayout
        get() = layoutCommonPromotion ?: findViewById<TagFlowLayout>(R.id.lrm).also { layoutCommonPromotion = it }
        set(value) {
            layoutCommonPromotion = value
        }

    var layoutSpecialPromotionFromXml: FrameLayout
        get() = layoutSpecialPromotion ?: findViewById<FrameLayout>(R.id.lwy).also { layoutSpecialPromotion = it }
        set(value) {
            layoutSpecialPromotion = value
        }

    var tvProductCurrencyFromXml: TuxTextView
        get() = tvProductCurrency ?: findViewById<TuxTextView>(R.id.zat).also { tvProductCurrency = it }
        set(value) {
            tvProductCurrency = value
        }

    var tvProductOriginalPriceFromXml: TuxTextView
        get() = tvProductOriginalPrice ?: findViewById<TuxTextView>(R.id.zax).also { tvProductOriginalPrice = it }
        set(value) {
            tvProductOriginalPrice = value
        }

    var tvProductSalesPriceFromXml: TuxTextView
        get() = tvProductSalesPrice ?: findViewById<TuxTextView>(R.id.zb0).also { tvProductSalesPrice = it }
        set(value) {
            tvProductSalesPrice = value
        }

    var tvProductTitleFromXml: TuxTextView
        get() = tvProductTitle ?: findViewById<TuxTextView>(R.id.zb1).also { tvProductTitle = it }
        set(value) {
            tvProductTitle = value
        }

    /**
     * Set only by a flash-sale bind with a parsed countdown, and cleared at the start of every
     * bind.
     */
    private var flashSaleTimer: FlashSaleCountDown? = null
    /**
     * Always assigned together with flashSaleTimer, and both helpers below do nothing unless both
     * are set.
     */
    private var flashSaleTick: CountDownTickRunnable? = null

    private fun stopFlashSaleTick() {
        val timer = flashSaleTimer ?: return
        val tick = flashSaleTick ?: return
        // Removes the queued tick from the handler of the timer it was posted to.
        timer.handler.removeCallbacks(tick)
    }

    private fun startFlashSaleTick() {
        val timer = flashSaleTimer ?: return
        val tick = flashSaleTick ?: return
        // Removing before posting keeps at most one queued copy. This matters when bindItem starts
        // the tick and onAttachedToWindow starts it again.
        timer.handler.removeCallbacks(tick)
        ViewExtensions.post(timer.handler, tick)
    }

    /**
     * Resumes the stored runnable after a detach; the remaining seconds are not recomputed here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startFlashSaleTick()
    }

    override fun onDetachedFromWindow() {
        // Stopped before super so no tick stays queued while detached; the fields are kept so a
        // later attach can restart it.
        stopFlashSaleTick()
        super.onDetachedFromWindow()
    }

    /**
     * Required by ProductCarouselItem; this card does nothing on show or hide.
     */
    override fun show() {
    }

    override fun hide() {
    }

}
