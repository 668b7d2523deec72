/*
 * Shows one auction pop-up card: the product cover, a countdown, the current bid price, the winner
 * panel and a bid button that switches between an active and a dimmed state. bindAuctionData
 * prepares the views, stores the caller's callbacks and starts a CountDownHelper that reports each
 * tick back through invoke. Auction updates come in through onBidOutcome or setAuctionData, which
 * apply the status, winner info and price. bindAuctionData fills auctionPanel,
 * customizeBidPricePrefix, auctionStatusText and fromDarkCard, and setAuctionData reads them, so
 * the panel and prefix appear only after a bind.
 */
package app.ui

import app.lambda.BidPriceRunnable
import app.lambda.OutcomeRunnable
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS423S0200000_29

/**
 * Acts as the countdown's tick callback (ThreeArgCallback) and as the receiver of bid outcomes
 * (BidOutcomeListener), so both feed into the same view state.
 */
class MaxBidView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), ThreeArgCallback, BidOutcomeListener {

    private val coverImage: SmartImageView
    private val panelContainer: ViewGroup
    private val panelFrame: FrameLayout
    private val bidFinishedText: TuxTextView
    private val bidContainer: ViewGroup
    private val atmosphereImage: SmartImageView
    private val priceText: TuxTextView
    private val atmosphereContainer: ViewGroup
    private val bidPanelPrefixText: TuxTextView
    private val bidButton: LoadingButton
    private val priceHintText: TuxTextView
    private val inlineLabel: ProductDescView
    private val countdownNumberText: TuxTextView
    private val productInfoViewHolder: ProductInfoCompactSimpleViewHolder

    /**
     * Holds the price views, which are created lazily by BidViewFactory the first time a price
     * needs them and reused on every later update.
     */
    private val viewHolder: AuctionViewHolder<ViewGroup>
    /**
     * Keeps the last countdown scale animation so the next tick can cancel it before starting a
     * new one, which stops animations from stacking up.
     */
    private var currentAnimator: Animator? = null
    /**
     * Created once and shared by every countdown animation; both holders shrink the number from
     * 1.5x to normal size.
     */
    private val numScaleX: PropertyValuesHolder
            by lazyValue { PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.0f) }
    private val numScaleY: PropertyValuesHolder
            by lazyValue { PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.0f) }

    /**
     * Template set by bindAuctionData; setAuctionData replaces its "{s_currencyprice}" placeholder
     * with the custom bid price.
     */
    private var customizeBidPricePrefix: String? = null
    /**
     * Passed unchanged into each WinnerInfoItem so the winner panel can choose its status wording.
     */
    private var auctionStatusText: Map<String, AuctionText>? = null
    /**
     * Only one helper drives this view at a time, because bindAuctionData cancels the old one
     * before replacing it.
     */
    private var countDownHelper: CountDownHelper? = null
    private var onCountdownEnd: (() -> Unit)? = null
    /**
     * Starts true and is cleared the first time the bid button is shown, so onFirstHide runs at
     * most once for the life of this view.
     */
    private var firstHideDone = true
    private var onFirstHide: (() -> Unit)? = null
    private var onVisibilityChanged: ((Boolean) -> Unit)? = null
    private var auctionPanel: AuctionWinnerInfoView? = null
    /**
     * Set only by bindAuctionData and never cleared there, so once a dark card has been bound,
     * later binds keep the dark-card behavior in setAuctionData and in the winner panel.
     */
    private var fromDarkCard = false

    /**
     * The layout is inflated through an inflater cloned with the R.style.aax theme, so its views
     * pick up that theme; all findViewById lookups below depend on this inflation happening first.
     */
    init {
        val themedContext = ContextThemeWrapper(context, R.style.aax)
        val inflater = context.layoutInflater.cloneInContext(themedContext)
        inflater?.let { layoutInflater ->
            ViewUtils.inflate(R.layout.bwn, layoutInflater, this)
        }
        viewHolder = AuctionViewHolder(this, BidViewFactory())
        coverImage = findViewById(R.id.g7m)
        panelContainer = findViewById(R.id.b1a)
        panelFrame = findViewById(R.id.b1q)
        bidFinishedText = findViewById(R.id.bou)
        bidContainer = findViewById(R.id.bow)
        atmosphereImage = findViewById(R.id.env)
        priceText = findViewById(R.id.ep2)
        atmosphereContainer = findViewById(R.id.ep3)
        bidPanelPrefixText = findViewById(R.id.f0i)
        bidButton = findViewById(R.id.g6w)
        priceHintText = findViewById(R.id.njt)
        inlineLabel = findViewById(R.id.r_y)
        countdownNumberText = findViewById(R.id.sff)
        // The product title and labels are shown through a holder wrapping inlineLabel rather than
        // by setting inlineLabel directly.
        productInfoViewHolder = ProductInfoCompactSimpleViewHolder(inlineLabel)
    }

    /**
     * Only one caller action is involved: the loading state is forwarded to the bid button.
     */
    fun setBtnLoading(isLoading: Boolean) {
        bidButton?.setLoading(isLoading)
    }

    /**
     * May be called again for a new card; it cancels the running countdown, replaces the stored
     * callbacks and rebuilds the backgrounds, cover image and texts each time.
     */
    fun bindAuctionData(
        card: PopupCardVO,
        onFirstHide: () -> Unit,
        fromDarkCard: Boolean,
        onVisibilityChanged: (Boolean) -> Unit,
        onCountdownEnd: () -> Unit,
        onBidCompleted: (() -> Unit)?
    ) {
        // The dark-card layout makes the cover and bid container a 108dp square, swaps the bid
        // button for the prefix text, and restyles the label.
        if (fromDarkCard) {
            this.fromDarkCard = true
            val coverSize = DpConverter.dpToPx(108).toPixelSize()
            coverImage.layoutParams = FrameLayout.LayoutParams(coverSize, coverSize)
            bidContainer?.layoutParams = FrameLayout.LayoutParams(coverSize, coverSize)
            bidButton?.hideView()
            bidPanelPrefixText?.showView()
            inlineLabel?.let {
                // A constraint set cloned from the current layout lets one margin change to 12dp
                // while every other constraint stays as inflated.
                val clonedSet = ConstraintEditor().also { cs -> cs.clone(this) }
                clonedSet.setMargin(R.id.r_y, 6, DpConverter.dpToPx(12).toPixelSize())
                clonedSet.applyTo(this)
                it.setTuxFont(32)
            }
        }
        // The winner panel is built only once and reused on later binds.
        if (auctionPanel == null) {
            auctionPanel = AuctionWinnerInfoView(panelFrame, 0, 6)
        }
        // Stops the previous countdown before the callbacks are swapped, so ticks for an old card
        // cannot reach the new callbacks.
        countDownHelper?.cancel()
        this.onCountdownEnd = onCountdownEnd
        this.onFirstHide = onFirstHide
        this.onVisibilityChanged = onVisibilityChanged
        bidButton?.background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.dpToPx(4)
            backgroundColorRes = R.attr.nn
        }.build(context)
        bidContainer?.background = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.dpToPx(8)
            backgroundColorRes = R.attr.tq
        }.build(context)
        customizeBidPricePrefix = card.auctionData?.customizeBidPricePrefix
        // The cover URL is requested at 216x216 for the live pop-up card scene.
        val imgUrl = CcdcOcrUtils.replaceCoordinatesAndReport(
            card.imageUrl,
            216,
            216,
            ImageScene.LIVE_POP_CARD
        )
        coverImage.setImageURI(imgUrl)
        // Color.parseColor throws on a malformed color string; the catch then leaves the
        // atmosphere background as it was and lets binding go on.
        try {
            val bgColor = card.auctionData?.atmosphere?.colors?.map {
                android.graphics.Color.parseColor(it.value)
            }
            atmosphereContainer?.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                bgColor?.toIntArray()
            )
        } catch (e: Exception) {
        }
        atmosphereImage?.setImageURI(card.auctionData?.atmosphere?.auctionImg?.url)
        auctionStatusText = card.auctionData?.auctionStatusText
        // Dark cards show only the title; other cards also pass the promotion's placement labels.
        if (fromDarkCard) {
            productInfoViewHolder.bindData(ProductInfo6(card.title, null))
        } else {
            productInfoViewHolder.bindData(
                ProductInfo6(card.title, card.promotionInfo?.placementLabels)
            )
        }
        // The new helper is attached to this view, which makes invoke receive its ticks.
        val helper = CountDownHelper()
        countDownHelper = helper
        countDownHelper?.attach(this)
        bidButton?.setDebouncedClick(BidTrueClickListener(this))
        bidButton?.alpha = 1.0f
        bidButton?.text = card.auctionData?.bidBtnText
        bidFinishedText?.text = card.auctionData?.bidFinishedText
        // A missing end time falls back to 0, and the countdown starts only if a config is
        // returned.
        val job = CountDownFactory2.createConfig(
            0L,
            card.auctionData?.endTime ?: 0L,
            card.createTime,
            card.serverTime
        )
        job?.let { countDownHelper?.start(it) }
        // If the countdown has already ended right after starting, the helper is released and
        // onBidCompleted runs; otherwise the atmosphere views stay hidden until an auction status
        // shows them.
        if (countDownHelper?.isFinished() == true) {
            countDownHelper?.release()
            onBidCompleted?.invoke()
        } else {
            atmosphereContainer?.hideView()
            atmosphereImage?.hideView()
        }
        bidPanelPrefixText?.text = card.auctionData?.bidPanel?.prefixBidPrice
    }

    /**
     * A null price item leaves the shown price untouched instead of clearing it.
     */
    private fun setCurrentBidPrice(priceItem: SinglePriceItem?) {
        if (priceItem == null) {
            return
        }
        viewHolder?.setCurrentBidPrice(priceItem)
    }

    /**
     * Creates the currency, title and subtitle views on first use through viewFactory and stores
     * them on the holder; in display mode 1 nothing is changed.
     */
    private fun AuctionViewHolder<ViewGroup>.setCurrentBidPrice(priceItem: SinglePriceItem) {
        val salePriceFormat = priceItem.getSalePriceFormat()
        val priceInfoWithCurrency = PriceInfoWithCurrency(
            salePriceFormat,
            priceItem.currency(),
            priceItem.symbolPosition == 1
        )
        // Prices longer than 7 characters switch from layoutMode to layoutFlags as the size.
        var priceSize = layoutMode
        if (priceInfoWithCurrency.priceDisplayMode == 1) {
            // Display mode 1 leaves the price views as they are
        } else {
            // Counts characters without grouping characters: if the filter drops commas,
            // "1,234,567" leaves 7 and keeps layoutMode, while "12,345,678" leaves 8 and switches
            // to layoutFlags.
            if (StringUtils.isNotEmpty(salePriceFormat)) {
                val sb = StringBuilder()
                salePriceFormat.forEach {
                    if (NumberGroupingCharFilter.isNotGroupingChar(it)) {
                        sb.append(it)
                    }
                }
                if (sb.toString().length > 7) {
                    priceSize = layoutFlags
                }
                val isCurrencyAuter = priceInfoWithCurrency.isCurrencyAfter
                var currencyView = priceView
                // The currency view is created only once, and the currency placement chosen at
                // that time stays with it.
                if (currencyView == null) {
                    currencyView = viewFactory.createCurrencyView(container, isCurrencyAuter)
                    priceView = currencyView
                }
                val currency = priceInfoWithCurrency.currency
                if (currency != null) {
                    currencyView.setCurrencyText(currency)
                }
                val pricePrefix = priceInfoWithCurrency.pricePrefix
                if (pricePrefix != null) {
                    currencyView.setPricePrefix(pricePrefix)
                }
                currencyView.setPriceNumText(salePriceFormat)
                currencyView.setPriceSize(priceSize)
                ViewUtils.setVisibility(currencyView, 0)
            } else {
                priceView?.let { ViewUtils.setVisibility(it, 8) }
            }
            // The original price is shown with the currency (empty text when there is none), and
            // the order of the two follows isCurrencyAfter.
            val originPrice = priceInfoWithCurrency.originPrice
            if (StringUtils.isNotEmpty(originPrice)) {
                var titleView = titleView
                if (titleView == null) {
                    titleView = viewFactory.createTitleView(container)
                    this.titleView = titleView
                }
                val currency = priceInfoWithCurrency.currency ?: ""
                val originPriceText = if (priceInfoWithCurrency.isCurrencyAfter) {
                    StringBuilderUtils.newBuilder().append(currency).append(originPrice)
                } else {
                    StringBuilderUtils.newBuilder().append(originPrice).append(currency)
                }
                titleView.text = StringBuilderUtils.build(originPriceText)
                titleView.applyTextStyle(priceSize)
                ViewUtils.setViewVisibility(titleView, 0)
            } else {
                titleView?.let { ViewUtils.setViewVisibility(it, 8) }
            }
            // The subtitle is changed only when a deposit with a non-null minDeposit exists; an
            // empty minDeposit hides it, and a missing deposit leaves it as it was.
            priceInfoWithCurrency.depositPrice?.let {
                val minDeposit = it.minDeposit
                if (minDeposit != null) {
                    if (StringUtils.isNotEmpty(minDeposit)) {
                        var subTitleView = subtitleView
                        if (subTitleView == null) {
                            subTitleView = viewFactory.createSubtitleView(container)
                            subtitleView = subTitleView
                        }
                        subTitleView.text = minDeposit
                        ViewUtils.setViewVisibility(subTitleView, 0)
                    } else {
                        subtitleView?.let { ViewUtils.setViewVisibility(it, 8) }
                    }
                }

            }
            // Any existing subtitle gets a BidPriceRunnable posted to its view queue, so the
            // runnable runs after the current layout pass.
            subtitleView?.also {
                HandlerHook.viewPost(it, BidPriceRunnable(this, 207))
            }
        }
    }

    /**
     * Puts the view into the finished state: atmosphere hidden, bid container and finished text
     * shown, and the button dimmed to 0.6 with the BidFalseClickListener handler.
     */
    fun resetBidViews() {
        atmosphereContainer?.hideView()
        atmosphereImage?.hideView()
        bidContainer?.showView()
        bidFinishedText?.showView()
        bidButton?.setDebouncedClick(BidFalseClickListener(this))
        bidButton?.alpha = 0.6f
    }

    /**
     * When the visible price hint ellipsizes its first line while the price number is larger than
     * 14f, the number font is changed to 52 and another layout pass is requested so the hint can
     * fit.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (priceHintText?.isVisible == true && viewHolder?.priceView?.priceNumTextSize?.let {
                it > 14f
            } == true && (priceHintText?.layout?.getEllipsisCount(
                0
            ) ?: 0) > 0
        ) {
            viewHolder?.priceView?.setPriceNumTuxFont(52)
            requestLayout()
        }
    }

    /**
     * Called by the countdown helper on each tick; the remaining time is formatted, styled and
     * shown in priceText.
     */
    override fun invoke(p1: Int, p2: Int, timeLeftMs: Long): Any {
        val countdownText = SpannableStringBuilder(timeLeftMs.formatDuration())
        val fontSpan = FontSpan(53, false)
        try {
            countdownText.setSpan(fontSpan, 0, countdownText.length, 17)
        } catch (e: Throwable) {
        }
        val styleSpan = StyleSpan(3)
        try {
            countdownText.setSpan(styleSpan, 0, countdownText.length, 17)
        } catch (e: Throwable) {
        }
        priceText?.text = countdownText
        // Under 11 seconds the large countdown number takes over from priceText and scales down
        // from 1.5x over 400 ms, pivoting at its left edge; for example, 10500 ms animates while
        // 11000 ms keeps priceText.
        if (timeLeftMs < 11000L) {
            countdownNumberText.showView()
            countdownNumberText.text = countdownText
            countdownNumberText.pivotX = 0.0f
            countdownNumberText.pivotY = countdownNumberText.context.resources.getDimension(R.dimen.tc)
            priceText?.hideView()
            // Cancelling first means that only the newest tick's animation runs.
            currentAnimator?.cancel()
            currentAnimator = ObjectAnimator.ofPropertyValuesHolder(countdownNumberText, numScaleX, numScaleY).apply {
                duration = 400
                interpolator = InterpolatorFactory3.create()
                startAnimator()
            }
        } else {
            countdownNumberText?.hideView()
            priceText?.showView()
        }
        // At or below one second the end callback runs and the view switches to the finished
        // state; a tick at 1000 ms therefore both animates and ends.
        if (timeLeftMs <= 1000L) {
            onCountdownEnd?.invoke()
            resetBidViews()
        }
        return Unit
    }

    /**
     * The outcome is wrapped in an OutcomeRunnable and posted through MainHandlerHolder, so it is
     * handled on that handler's thread.
     */
    override fun onBidOutcome(outcome: AuctionModel) {
        MainHandlerHolder.post(OutcomeRunnable(outcome, this, 20))
    }

    /**
     * Applies an auction update: the hint or button choice, then the status-based button state,
     * then the winner panel, then the price; a null card leaves the winner panel and price
     * unchanged and dims the button.
     */
    fun setAuctionData(card: AuctionModel?) {
        val winnerInfo = card?.winnerInfo
        // Dark cards skip this step, because bindAuctionData already hid their button.
        if (!fromDarkCard) {
            if (card?.isCustomizeBidPrice == true) {
                priceHintText?.let {
                    it.showView()
                    val prefix = customizeBidPricePrefix
                    // When no custom bid price is set, the string "null" is substituted; a missing
                    // prefix leaves the hint text null.
                    val hintText = card.customizeBidPrice?.buildSalePriceText().toString()
                    it.text = prefix?.replace("{s_currencyprice}", hintText, false)
                }
                bidButton?.hideView()
            } else {
                bidButton?.showView()
                // onFirstHide runs on the first update that shows the bid button and never again.
                if (firstHideDone) {
                    firstHideDone = false
                    onFirstHide?.invoke()
                }
                priceHintText?.hideView()
            }
        }

        // Status 10 activates bidding, status 20 shows the finished state, and any other status,
        // including a null card, dims the button and switches it to BidFalseClickListener.
        when (card?.auctionStatus) {
            10 -> {
                // The panel container slides in by 29dp after a 550 ms delay only when the
                // atmosphere is not already visible, so repeated status-10 updates do not replay
                // it.
                if (atmosphereContainer?.isVisible != true) {
                    atmosphereContainer?.hideView()
                    atmosphereImage?.hideView()
                    panelContainer?.let { container ->
                        val offset = DpConverter.dpToPx(29).toPixelSize()
                        val animator =
                            ShelfIconAnimatorV2.createEnterAnimator(container, offset, AwS423S0200000_29(container, this, 33), 8)
                        animator.startDelay = 550L
                        animator.startAnimator()
                    }
                }
                bidContainer?.hideView()
                bidFinishedText?.hideView()
                bidButton?.setDebouncedClick(BidTrueClickListener(this))
                bidButton?.alpha = 1.0f
            }

            20 -> {
                resetBidViews()
            }
            else -> {
                bidButton?.setDebouncedClick(BidFalseClickListener(this))
                bidButton?.alpha = 0.6f
            }
        }
        // Skipped until bindAuctionData has created the panel.
        val panel = auctionPanel
        if (card != null && panel != null) {
            val userInfoItem = WinnerInfoItem(
                winnerInfo?.userId,
                winnerInfo?.nickname,
                winnerInfo?.avatarUrl,
                winnerInfo?.isSelf,
                auctionStatusText,
                fromDarkCard,
                card.auctionStatus,
                card.auctionTextStatus
            )
            panel.bindData(userInfoItem)
        }
        // Runs last, so the price is updated after the status and winner changes above.
        setCurrentBidPrice(card?.priceItem)
    }
}
