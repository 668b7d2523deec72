package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.general.live.`SearchLiveProductAnchorView$handler$1`
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.aweme.search.ecommerce.live.IExtendedTopLiveProductView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS231S0000000_9
import Y.ACListenerS128S0100000_9

class LiveProductAnchorView(
    context: Context,
    val onTap: () -> Unit = AFwS183S0000000_9.`get$arr$`(612) as () -> Unit
) : LinearLayout(context, null, 0), IExtendedTopLiveProductView {
    
    var liveWithProduct: LiveWithProductModel? = null
    var cardState: SearchCardState? = null
    var productSearchAbility: ProductSearchAbility? = null
    var extraKeyword: String? = null
    var extraSource: String? = null
    var productCallback: ProductCallback? = null
    var entranceForm = "search_live_single_entrance_without_discount"
    private val handler = `SearchLiveProductAnchorView$handler$1`(this, Looper.getMainLooper())

    val container: ConstraintLayout
    val coverImage: SmartImageView
    val titleView: TuxTextView
    val flipper: ViewFlipper?

    init {
        val root = inflate(context, R.layout.bsa, this)
        container = root.findViewById(R.id.g4_) as ConstraintLayout
        coverImage = container.findViewById(R.id.r8y) as SmartImageView
        titleView = container.findViewById(R.id.r91) as TuxTextView
        flipper = container.findViewById(R.id.r8z) as ViewFlipper?

        val lp = flipper?.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.width = 0
            lp.endToEnd = 0
            (flipper as View?)?.let { view ->
                ViewHelper.clearTracking(view)
                view.layoutParams = lp
            }
        }
        try {
            val radius = context.resources.getDimensionPixelSize(R.dimen.b19)
            val outlineProvider = RoundCornerOutlineProvider(radius.toFloat(), 4)
            val container = this.container
            Result.success(container.apply {
                this.outlineProvider = outlineProvider
                clipToOutline = true
            })
        } catch (ex: Throwable) {
            Result.failure<ConstraintLayout>(ex)
        }
        coverImage.foreground = ColorDrawable(134217728)
    }

    override fun bindExtraProductData(cardState: SearchCardState?, keyword: String?, from: String?) {
        this.cardState = cardState
        this.extraKeyword = keyword
        this.extraSource = from
    }

    override fun bindProductData(model: LiveWithProductModel?, callback: ProductCallback?) {
        liveWithProduct = model
        productCallback = callback
        val product = getProductInfo()
        entranceForm = if (product != null && true == DiscountChecker.hasDiscount(product)) {
            "search_live_single_entrance_with_discount"
        } else {
            "search_live_single_entrance_without_discount"
        }
        val product2 = getProductInfo()
        if (product2 != null) {
            val smartImg = coverImage
            val urlModel = ImageUrlModel2(product2.imgUrlList)
            val circleParams = CircleOptions2(ImageRequestBuilder3().apply {
                ratio = DpConverter2.toPx(4)
            })
            val placeholder: TuxIconDrawable = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bag_fill
                iconColor = FeedCardStyler.parseColorSafe("#E0E0E0")
                iconHeight = DimensionUtils2.toDimen(DpConverter2.toPx(36))
                iconWidth = DimensionUtils2.toDimen(DpConverter2.toPx(36))
            }.build(smartImg.context)
            val placeholderBg = GradientDrawableBuilder().apply {
                width = DimensionUtils2.toDimen(DpConverter2.toPx(36))
                height = DimensionUtils2.toDimen(DpConverter2.toPx(36))
                solidColor = FeedCardStyler.parseColorSafe("#F6F6F6")
                cornerRadius = DpConverter2.toPx(4).toFloat()
            }.build(smartImg.context)
            // One layered drawable serves as both placeholder and error image
            val layered = RtlUtils4.layered(placeholder, placeholderBg)
            
            val request = ImageLoader11.request(urlModel)
            request.circle = circleParams
            request.placeholder = layered
            request.error = layered
            request.scaleType = ImageScaleType.CENTER_CROP
            request.priority = ImagePriority.HIGH
            request.cacheKey(product2.imgUrlList.toString())
            request.target = smartImg
            ViewUtils5.submitRequest(request)

            titleView.text = product2.title
            val priceStyle = AFwS231S0000000_9.`get$arr$`(458)
            val formattedPrice = product2.formatPriceNumber?.let { priceNum ->
                val currency = if (product2.currencyShowMode == 2) {
                    product2.currency
                } else {
                    product2.currencySymbol
                }
                currency?.let { curr ->
                    PriceSpanBuilder().run {
                        configure(
                            if (product2.symbolPosition == 0) 1 else 0,
                            priceNum, curr,
                            if (product2.showCurrencySpace == true) " " else ""
                        )
                        numberSize = 82
                        currencySize = 42
                        textColorAttr = R.attr.a0r
                        build(context)
                    }
                }
            }
            container?.let { parentContainer ->
                ConstraintSetBuilder().apply {
                    clone(parentContainer)
                    if (formattedPrice == null && product2.promotionLabels.isNullOrEmpty()) {
                        titleView.maxLines = 2
                        connect(R.id.r91, 4, 0, 4)
                        applyTo(container)
                        flipper?.apply(ViewUtils5::resetFlipper)
                        pauseDisplay()
                        return@apply
                    }
                    clear(R.id.r91, 4)
                    applyTo(parentContainer)
                    titleView.maxLines = 1
                    flipper?.apply(ViewUtils5::resetFlipper)
                    val viewFlipper = flipper
                    if (formattedPrice != null) {
                        val text = product2.formatDiscount
                        val priceTv = TuxTextView(context, null, 6, 0).apply {
                            this.text = formattedPrice
                            setTextColorRes(R.attr.a0r)
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                        }
                        var discountTv: TuxTextView? = null
                        if (text != null && text.length != 0) {
                            discountTv = TuxTextView(context, null, 6, 0).apply {
                                this.text = text
                                setTuxFont(81)
                                setTextColorRes(R.attr.a10)
                                val res = this.context.resources
                                if (res != null) {
                                    try {
                                        setPadding(
                                            res.getDimensionPixelSize(R.dimen.rx),
                                            0, 0, 0
                                        )
                                        Result.success(Unit)
                                    } catch (ex: Throwable) {
                                        Result.failure<Unit>(ex)
                                    }
                                }
                            }
                        }
                        val priceLayout = PriceLayout(context).apply {
                            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                            removeAllViews()
                            primaryView = priceTv
                            addView(priceTv)
                            if (discountTv != null) {
                                secondaryView = discountTv
                                addView(discountTv)
                            } else {
                                secondaryView = null
                            }
                        }
                        viewFlipper?.addView(priceLayout)
                    }
                    product2.promotionLabels?.forEach { label ->
                        if (StringParser.isNotEmpty(label.text)) {
                            val labelText = label.text
                            val labelType = label.type
                            val labelTv = TuxTextView(context, null, 6, 0).apply {
                                maxLines = 1
                                setText(labelText ?: "")
                                setTuxFont(61)
                                if (labelType == 8) {
                                    setTextColorRes(R.attr.fv)
                                } else {
                                    setTextColorRes(R.attr.a10)
                                }
                            }
                            viewFlipper?.addView(labelTv)
                        }
                    }
                }
            }
        }
        ViewUtils5.setClickListener(container, ACListenerS128S0100000_9(this, 60))
    }

    fun getProductInfo(): Product? = liveWithProduct?.aweme?.productsInfo?.let { ListUtils17.firstItem(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            ProductShowReporter.reportShow(
                getProductInfo(), liveWithProduct, cardState,
                productSearchAbility, entranceForm, extraSource,
                PageFinder.via(this), productCallback, this
            )
        } catch (e: Exception) {
            ErrorReporter22.reportError("Search live ecom anchor show et error")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseDisplay()
        handler.removeCallbacksAndMessages(null)
    }

    override fun getView() = this
    override fun pauseDisplay() {
        handler.removeMessages(1)
        val anim = flipper ?: return
        val lastInAnim = anim.inAnimation
        val lastOutAnim = anim.outAnimation
        anim.inAnimation = null
        anim.outAnimation = null
        anim.displayedChild = 0
        anim.inAnimation = lastInAnim
        anim.outAnimation = lastOutAnim
    }

    override fun resumeDisplay() {
        if (flipper == null || flipper.childCount <= 1) return
        flipper.apply {
            inAnimation = null
            outAnimation = null
            displayedChild = 0
            try {
                inAnimation = AnimationUtils.loadAnimation(context, R.anim.lp)
                outAnimation = AnimationUtils.loadAnimation(context, R.anim.lo)
            } catch (e: Exception) {
                inAnimation = null
                outAnimation = null
                ErrorReporter22.reportError("Search live ecom anchor animation load error")
            }
        }
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 2000L)
    }

    override fun setLiveProductSearchAbility(t: ProductSearchAbility?) {
        productSearchAbility = t
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
