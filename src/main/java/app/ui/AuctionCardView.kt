/*
 * Renders an auction pop-up card. The init block inflates a themed layout and caches its child
 * views, and the BaseBidCardView overrides then fill and restyle those views from a UsPopupCardVO
 * and the bid state. The card is also its own AnimationController5: setDuration writes the "+Ns"
 * text, start builds the slide animator that createAnimator hands out, and reset cancels and drops
 * it. scheduleCountDown switches between a plain remaining-time text and a pulsing low-time text.
 * refreshLayout and resetCountDown show and hide the gradient strip and the auction image.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.addListener
import androidx.core.text.buildSpannedString

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.oec_msg.CarouselCfg

open class AuctionCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseBidCardView(context, attrs, defStyleAttr), AnimationController5 {
    /**
     * These view references stay null until init looks them up by id, and each one stays null if
     * the layout lacks that id, which is why every use goes through a safe call.
     */
    private var productImage: SmartImageView? = null
    private var priceContainer: ViewGroup? = null
    private var bidPanelLayout: FrameLayout? = null
    private var redButtonContainer: ViewGroup? = null
    private var auctionImage: SmartImageView? = null
    private var remainTimeText: TuxTextView? = null
    private var gradientContainer: ViewGroup? = null
    private var prefixPriceText: TuxTextView? = null
    private var bidButton: BidButton? = null
    private var maxBidText: TuxTextView? = null
    private var priceView: ProductDescView? = null
    private var titleController: ProductInfoViewHolder? = null
    private var lowTimeText: TuxTextView? = null
    private var slideText: TuxTextView? = null
    private var bottomFrame: FrameLayout? = null

    /**
     * Both lazy holders shrink from 1.5x back to normal size, and every low-time tick in
     * scheduleCountDown reuses them in a new animator.
     */
    private val numScaleX: PropertyValuesHolder by lazy {
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1f)
    }

    private val numScaleY: PropertyValuesHolder by lazy {
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1f)
    }
    /**
     * Set by start, handed out by createAnimator and cleared by reset, so it is null before start
     * and after reset.
     */
    private var slideAnimator: Animator? = null

    /**
     * Created once, in updateMaxbidPrefix, and bound in updateBidCardView, so any
     * updateBidCardView call before that does nothing.
     */
    var bidCountdown: AuctionWinnerInfoView? =null
    private var numberAnimator: Animator? = null
    /**
     * Read from init, which runs before a subclass's own initializers, so an override must return
     * a value that does not depend on subclass fields.
     */
    open val layoutId: Int
        get() = R.layout.by8

    /**
     * Returning this routes the extend-time callbacks below to this card's slideText.
     */
    override fun createExtendTimeHelper(): AnimationController5 {
        return this
    }

    /**
     * Each color string goes through Color.parseColor, and two entries give a two-stop
     * left-to-right gradient. A malformed string throws, the catch swallows it, and the background
     * stays as it was. If atmosphere or colors is null, the drawable is built with null colors and
     * still replaces the background.
     */
    override fun setAtmosphere(vo: UsPopupCardVO) {
        try {
            val colorData: IntArray? = vo.auctionData?.atmosphere?.let {
                it.colors?.map { colorData ->
                    android.graphics.Color.parseColor(colorData.value)
                }?.toIntArray()
            }
            val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colorData
            )
            gradientContainer?.let {
                it.background = drawable
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Hides the gradient strip and the auction image first, so they can reappear together once the
     * price container is in place. If priceContainer is null, both views stay hidden.
     */
    open fun refreshLayout() {
        gradientContainer?.let {
            it.gone()
        }
        auctionImage?.let {
            it.gone()
        }
        priceContainer?.let {
            // The 6 dp right margin applies only in right-to-left layouts, and the 0 dp branch
            // undoes it for left-to-right layouts.
            if (ViewPaddingUtils.isRtl(context)) {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    this.rightMargin = 6.dipValue.pxValue
                }.let { lp ->
                    it.applyLayoutParams(lp)
                }
            } else {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    this.rightMargin = 0.dipValue.pxValue
                }.let { lp ->
                    it.applyLayoutParams(lp)
                }
            }
            if (isAnimationDisabled) {
                gradientContainer?.show()
                auctionImage?.show()
            } else {
                // The two views reappear only in the enter animator's onEnd, so they stay hidden
                // while the price container slides in over 29 dp.
                startAnimator(it.createEnterAnimator(29.dipValue.pxValue) {
                    onEnd {
                        gradientContainer?.show()
                        auctionImage?.show()
                    }
                })
            }
        }
    }

    override fun createAnimator(): Animator? {
        return slideAnimator
    }

    /**
     * Clearing the end constraint of R.id.g8l lets it size freely. setupMaxBtnWithoutPrefix
     * attaches it back to the bid button.
     */
    override fun setMaxbidStatus(model: UsAuctionModel) {
        super.setMaxbidStatus(model)
        ConstraintSet().apply {
            clone(this@AuctionCardView)
            clear(R.id.g8l, ConstraintSet.END)
            applyTo(this@AuctionCardView)
        }

    }

    override fun setVisible(show: Boolean) {
        if (show) {
            slideText?.showView()
        } else {
            slideText?.gone()
        }
    }

    /**
     * A duration of 15 gives "+15s". Both spans cover the whole text, and a failure to set either
     * one is swallowed, so the text still appears, only without that style.
     */
    override fun setDuration(duration: Long) {
        slideText?.text = buildSpannedString {
            append("+${duration}s")
            val fontSpan = FontAttrSpan(73, false)
            try {
                setSpan(fontSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val styleSpan = StyleSpan(Typeface.BOLD_ITALIC)
            try {
                setSpan(styleSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Only builds the animator and does not run it. A caller must call start before
     * createAnimator, or it gets null or the previous animator. The text slides up 20 px to rest
     * over 480 ms and is visible only while the slide runs.
     */
    override fun start() {
        slideAnimator = ObjectAnimator.ofPropertyValuesHolder(
                slideText,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 20f, 0f)
        ).apply {
            duration = 480
            addListener(onStart = {
                slideText?.showView()
            }, onEnd = {
                slideText?.gone()
            })
        }
    }

    override fun reset() {
        slideAnimator?.cancel()
        slideAnimator = null
    }

    /**
     * Hides the same two views that refreshLayout reveals, so a later refreshLayout can bring them
     * back.
     */
    override fun resetCountDown() {
        gradientContainer?.gone()
        auctionImage?.gone()
    }

    /**
     * The else-branch also runs when gradientContainer is null. refreshLayout runs only when the
     * strip is not visible, the countdown manager's state is 2 and its job is still active.
     * Whatever enabled is, the red container is hidden and the active bid button is shown.
     */
    override fun setBidEnabled(enabled: Boolean) {
        if (enabled) {
            gradientContainer?.takeIf { view ->
                view.visibility == View.VISIBLE
            } ?: run {
                countDownManager?.takeIf {
                    it.state == 2
                }?.takeIf {
                    it.job?.isActive == true
                }?.let {
                    refreshLayout()
                }
            }
        }

        redButtonContainer?.gone()
        showActiveBidButton()
    }

    override fun updateButtonState(enabled: Boolean, showToast: Boolean) {
        // post queues the update on the view's message queue, so it runs on the UI thread after
        // this call returns.
        post { updateBidBtnState(enabled, showToast) }
    }

    /**
     * Both texts receive the same styled string. Below 11000 ms (for example 10500) the low-time
     * text pulses instead of the plain text; 11000 itself stays in the plain branch.
     */
    override fun scheduleCountDown(millis: Long, onAnimationEnd: Animator.AnimatorListener) {
        val timeStr = TimeFormatter5.format(millis)
        val spannedStr = buildSpannedString {
            append(timeStr)
            val fontSpan = FontAttrSpan(53, false)
            try {
                setSpan(fontSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val styleSpan = StyleSpan(Typeface.BOLD_ITALIC)
            try {
                setSpan(styleSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
        remainTimeText?.text = spannedStr
        if (millis < 11000) {
            lowTimeText?.apply {
                showView()
                text = spannedStr
                // Scaling happens around these pixel pivots rather than around the view's center.
                pivotX = 30f
                pivotY = 25f
            }
            Logger3.info("countdownpivot", "remainTimeLessThan10 pivotx: ${lowTimeText!!.pivotX}, pivoty: ${lowTimeText!!.pivotY}" +
                ", width: ${lowTimeText!!.width}, height: ${lowTimeText!!.height}")
            remainTimeText?.gone()
            // Cancelling the previous pulse also fires its end listeners, so the onAnimationEnd
            // passed with that earlier tick is notified before the new pulse starts.
            numberAnimator?.cancel()
            numberAnimator = ObjectAnimator.ofPropertyValuesHolder(lowTimeText, numScaleX, numScaleY)
                .apply {
                    duration = 400
                    interpolator = InterpolatorFactory3.createDefault()
                    // The caller's listener is attached to this pulse only, so it hears about each
                    // 400 ms pulse separately.
                    addListener(onAnimationEnd)
                    startAnimator(this)
                }
        } else {
            lowTimeText?.gone()
            remainTimeText?.showView()
        }
    }

    /**
     * Fresh FrameLayout.LayoutParams replace any margins and gravity the two 108 dp views had
     * before. The ConstraintSet gives the price description a 12 dp start margin.
     */
    override fun setupPopupLayout() {
        val w = 108
        productImage?.applyLayoutParams(FrameLayout.LayoutParams(w.dipValue.pxValue, w.dipValue.pxValue))
        redButtonContainer?.applyLayoutParams(FrameLayout.LayoutParams(w.dipValue.pxValue,w.dipValue.pxValue))
        bidButton?.gone()
        prefixPriceText?.showView()
        priceView?.let { desc ->
            ConstraintSet().apply {
                clone(this@AuctionCardView)
                setMargin(R.id.r_y, ConstraintSet.START, 12.dipValue.pxValue)
                applyTo(this@AuctionCardView)
            }
            desc.setTuxFont(32)
        }
    }

    override fun updateMaxbidPrefix(vo:UsPopupCardVO, auctionNoImageMode: Boolean) {
        super.updateMaxbidPrefix(vo, auctionNoImageMode)
        vo.let {
            // Only the first call creates the winner view, and later calls keep it even if
            // auctionNoImageMode has changed since.
            bidCountdown ?: AuctionWinnerInfoView(
                bidPanelLayout,
                if (auctionNoImageMode) 2 else 0
            ).let { bidCountdown = it }
            setRedActiveBtn(getBidButton())
            redButtonContainer?.also { container ->
                val bg = GradientDrawableBuilder().apply {
                    setCornerRadius(8.dipValue)
                    setBackgroundAttr(R.attr.a0z)
                }.build(context)
                container.background = bg
            }
            val productImageUri = ImageOptimizer.buildUrl(it.imageUrl, 216, 216, ImageScene.LIVE_AUCTION_CARD_PRODUCT_IMAGE);
            ImageLoader11.load(productImageUri).target(productImage).KtExecute()
            auctionImage!!.setImageURI(it.auctionData?.atmosphere?.auctionImg?.url)
            // Placement labels are shown only outside no-image mode and not for auctionType 2 with
            // noImgModeOptimization set. In that auctionType 2 case, the title alone is bound with
            // false. A missing title becomes an empty string.
            if (!auctionNoImageMode && !(it.auctionData?.auctionType == 2 && it.auctionData?.regularAuctionData?.noImgModeOptimization == true)) {
                titleController?.bindData(UsProductInfo(
                    title = it.auctionData?.auctionTitle ?: "",
                    placementLabels = it.auctionData?.regularAuctionData?.placementLabels
                ))
            } else {
                titleController?.bindData(UsProductInfo(title = it.auctionData?.auctionTitle ?: "", false))
            }
            prefixPriceText?.text = vo.auctionData?.bidPanel?.prefixBidPrice
        }
    }

    override fun setupMaxBtnWithoutPrefix() {
        bidButton?.showView()
        ConstraintSet().apply {
            clone(this@AuctionCardView)
            // R.id.g6w is the bid button, so this pins the bottom frame's end to the start of the
            // bid button, undoing the clear done in setMaxbidStatus.
            connect(R.id.g8l, ConstraintSet.END, R.id.g6w, ConstraintSet.START)
            applyTo(this@AuctionCardView)
        }
        maxBidText?.gone()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (maxBidText?.visibility == View.VISIBLE) {
            // a large price font that pushes the max-bid text into ellipsis is shrunk on both price layouts
            val priceTextSize = priceLayoutViewControllerFront?.priceView?.priceNumTextSize?.pxToSp()
            // pxToSp turns the front price size into sp for the 14 sp threshold.
            // getEllipsisCount(0) checks only the first line, and the layout is null until the
            // text has been measured.
            if (priceTextSize != null && priceTextSize > 14f) {
                val layout = maxBidText?.layout
                if (layout != null && layout.getEllipsisCount(0) > 0) {
                    priceLayoutViewControllerFront?.priceView?.setPriceNumTuxFont(52)
                    priceLayoutViewControllerBehind?.priceView?.setPriceNumTuxFont(52)
                    // The shrink is applied to both price layouts so they stay the same size, and
                    // requestLayout lets the next pass check the ellipsis again.
                    requestLayout()
                }
            }
        }
    }

    override fun getMaxBidText(): TuxTextView? {
        return maxBidText
    }

    /**
     * Returning null means this card supplies no custom button of its own.
     */
    override fun getCustomButton(): BidButton? {
        return null
    }

    override fun getBidButton(): BidButton? {
        return bidButton
    }

    override fun updateBidCardView(winnerInfo: AuctionWinnerInfo?, auctionTexts: Map<String, AuctionText>, auctionNoImageMode: Boolean, auctionCurrentBidIndex: Int, localizeCurrency: Int, priceInfo: UsPriceInfoWithCurrency?, isBitmoji: Boolean, carouselCfg: CarouselCfg?) {
        // A null winnerInfo passes nulls for every user field. The winner's suffix is passed as
        // the display name.
        bidCountdown?.bindData(AuctionUserInfoPowerItem(
            userId = winnerInfo?.userId,
            displayName = winnerInfo?.suffix,
            auctionStatus = winnerInfo?.auctionStatus,
            fromDarkCard = winnerInfo?.fromDarkCard,
            auctionTexts = auctionTexts,
            auctionNoImageMode = auctionNoImageMode,
            currentBidIndex = auctionCurrentBidIndex,
            localizeCurrency = localizeCurrency,
            isBitmoji = isBitmoji,
            carouselCfg = carouselCfg
        ))
    }

    init {
        // The inflater is cloned with the themed context, so attributes in the layout resolve
        // against R.style.aax. Inflating into this attaches the children directly to the card.
        val ctx = ContextThemeWrapper(context, R.style.aax)
        ctx.let {
            val inflater = context.getInflater<LayoutInflater>().cloneInContext(ctx)
            inflater?.inflate(layoutId, this)
        }

        priceLayoutViewControllerFront = PriceLayout2(this, IdPriceViewFactory(R.id.g8n))
        priceLayoutViewControllerBehind = PriceLayout2(this, IdPriceViewFactory(R.id.g8o))
        productImage = findViewById(R.id.g7m)
        priceContainer = findViewById(R.id.b1a)
        bidPanelLayout = findViewById(R.id.b1q)
        redButtonContainer = findViewById(R.id.bow)
        auctionImage = findViewById(R.id.env)
        remainTimeText = findViewById(R.id.ep2)
        gradientContainer = findViewById(R.id.ep3)
        prefixPriceText = findViewById(R.id.f0i)
        bidButton = findViewById(R.id.g6w)
        maxBidText = findViewById(R.id.njt)
        priceView = findViewById(R.id.r_y)
        lowTimeText = findViewById(R.id.sff)
        // Depends on priceView having been looked up on the line above, so these two lines must
        // stay in this order.
        titleController = ProductInfoViewHolder(priceView)
        slideText = findViewById(R.id.h3v)
        bottomFrame = findViewById(R.id.g8l)
    }
}
