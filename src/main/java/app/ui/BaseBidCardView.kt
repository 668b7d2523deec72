/*
 * Provides the shared behavior of an auction bid card: binding card data, running a countdown and
 * an extend-time animation, styling the bid and custom buttons, and flipping the shown price when
 * it changes. bindAuction must run first, because it stores the callbacks, creates the extend-time
 * helper and a CountDownManager bound to this view, and then starts or resets the countdown. Later
 * updates arrive through updatePrice, which calls handleBidUpdate, updateBidCardView and
 * updateCurrentBidPrice in that order, and through onBidResult, which posts its button changes to
 * the main thread. The countdown reports back through invoke, and showExtendTime restarts it with
 * a later end time. Two version lists let each bidPriceVersion trigger at most one extend and one
 * price flip until they are cleared at status 1 or on detach.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CopyOnWriteArrayList

import webcast.data.oec_msg.CarouselCfg

// 金额变化 或者 倒计时修改
abstract class BaseBidCardView : ConstraintLayout,
    CountDownListener,
    BidResultListener {

    /**
     * Supplied by each subclass; setMaxbidStatus shows it and fills it from the max-bid prefix
     * template.
     */
    abstract val maxBidText: TuxTextView?

    companion object {
        const val TAG = "UsBidCardView"
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Set when a scheduled countdown animation ends, to diffSeconds / 1000, so 12500 becomes 12;
     * showExtendTime compares it with the extension length in seconds.
     */
    var remainingTime: Long = 0L

    /**
     * Returns remainingTime as is, with no conversion.
     */
    val remainingTimeInSeconds: Long
        get() = remainingTime

    /**
     * Stored by bindAuction and invoked when the countdown ends, or during binding when the
     * countdown is not running and the auction status is 10.
     */
    private var countDownEndCallback: (() -> Unit)? = null
    /**
     * Invoked by showExtendTime after it restarts the countdown or starts the extend animation.
     */
    private var extendCallback: (() -> Unit)? = null
    /**
     * Replaced on each bindAuction after the old instance is stopped, and stopped again on detach.
     */
    var countDownManager: CountDownManager? = null

    // 展示按钮回调
    var buttonShowCallback: ((String) -> Unit)? = null

    private var visibilityCallback: ((Boolean) -> Unit)? = null

    /**
     * Chooses the popup color attributes and makes updatePrice skip the max-bid handling;
     * bindAuction only ever sets it to true, while setPopupStyle can set either value.
     */
    protected var isPopup: Boolean = false

    /**
     * Filled from the card data's status text in bindAuction and passed unchanged to
     * updateBidCardView.
     */
    var auctionTextMap: Map<String, AuctionText>? = null

    /**
     * Created anew by createExtendTimeHelper on each bind and reset on detach.
     */
    private var extendTimeHelper: AnimationController5? = null
    /**
     * A template whose "{s_currencyprice}" placeholder setMaxbidStatus replaces with the formatted
     * max-bid price.
     */
    var maxbidPricePrefixText: String? = null

    /**
     * The front layout shows the current price; the behind layout waits one row below and slides
     * up into place during a price flip.
     */
    var priceLayoutViewControllerFront: PriceLayout2<ViewGroup>? = null
    var priceLayoutViewControllerBehind: PriceLayout2<ViewGroup>? = null

    // 一个bidPriceVersion只展示一次，展示过的bidPriceVersion会记录到这个list中，如果bidPriceVersion已经存在，则不展示。
    var bidPriceVersionExtendCountDownShownList = CopyOnWriteArrayList<Long>()
    /**
     * The version is recorded before the price item is null-checked, so a version seen first with
     * a null item is still skipped later.
     */
    var bidPriceVersionPriceUpdateShownList = CopyOnWriteArrayList<Long>()
    /**
     * Makes the "bid" button-show callback fire only on the first non-popup update that takes the
     * non-custom path; nothing in this class sets it back.
     */
    private var isFirstBid: Boolean = true

    /**
     * Overwritten only when the bound data has a map, so an earlier map survives a bind without
     * one.
     */
    var bidBtnTextMap: Map<String, String>? = null

    /**
     * 这个函数根据按钮竞拍状态决定是否能够点击
     */
    open fun handleBidUpdate(auctionModel: UsAuctionModel?, bidSuccess: Boolean?) {
        // Without a model the button falls back to the grey, inactive style.
        if (auctionModel == null) {
            resetBidButton()
            return
        }
        // Only auction statuses 1, 10 and 20 get their own handling; any other value greys the
        // button.
        when (auctionModel.auctionStatus) {
            1 -> {
                // 优化结束态展示，结束的时候当前文案置灰
                bidPriceVersionPriceUpdateShownList.clear()
                // Clearing both lists lets a bidPriceVersion seen before this status trigger a
                // flip or an extend again.
                bidPriceVersionExtendCountDownShownList.clear()
                resetBidButton()
            }

            10 -> {
                // Here the button is enabled unless the text status is 16, and the extend-time
                // effect is tried only after a bid that succeeded.
                setBidEnabled(auctionModel.auctionTextStatus != 16)
                if (bidSuccess == true) {
                    showExtendTime(auctionModel)
                }
            }

            20 -> {
                val auctionTextStatus = auctionModel.auctionTextStatus
                // Text status 20 gives a disabled loading button, 16 gives an enabled one, and any
                // other value, such as 5, gives a disabled button with no loading.
                if (auctionTextStatus == 20) {
                    updateButtonState(false, true)
                } else {
                    val bidEnabled = auctionTextStatus == 16
                    updateButtonState(bidEnabled, false)
                }
            }

            else -> resetBidButton()
        }
    }

    abstract fun updateButtonState(enabled: Boolean, loading: Boolean)

    abstract fun setBidEnabled(enabled: Boolean)

    abstract fun resetCountDown()

    abstract fun createExtendTimeHelper(): AnimationController5

    /**
     * Swaps the click handler for the grey one before restyling; when there is no bid button,
     * nothing changes.
     */
    open fun resetBidButton() {
        val safeBidButton = getBidButton() ?: return

        ViewUtils.setDebouncedClick(GreyBidButtonClickListener(this), safeBidButton)
        setGreyBtn(safeBidButton)
    }

    /**
     * The counterpart of resetBidButton: it installs the active click handler and the red style.
     */
    fun showActiveBidButton() {
        val safeBidButton = getBidButton() ?: return

        ViewUtils.setDebouncedClick(ActiveBidButtonClickListener(this), safeBidButton)
        setRedActiveBtn(safeBidButton)
    }

    abstract fun getBidButton(): LoadingButton?

    abstract fun getCustomButton(): LoadingButton?

    open fun updateMaxbidPrefix(vo: UsPopupCardVO, isCarousel: Boolean) {
        maxbidPricePrefixText = vo.auctionData?.customizeBidPricePrefix
    }

    open fun updatePrice(auctionModel: UsAuctionModel?, bidSuccess: Boolean?) {
        // Popup cards never show the max-bid text and never fire the first-bid callback.
        if (!isPopup) {
            // A custom bid price shows the max-bid text; otherwise the subclass resets its max-bid
            // view.
            if (auctionModel != null && auctionModel.isCustomizeBidPrice == true) {
                setMaxbidStatus(auctionModel)
            } else {
                if (isFirstBid) {
                    isFirstBid = false
                    // 除第一次外更新价格不请求弹样，防止频繁请求
                    buttonShowCallback?.invoke("bid")
                }
                resetMaxbidView()
            }
        }
        // Buttons are updated before the card view and the price, whatever the popup state.
        handleBidUpdate(auctionModel, bidSuccess)
        // Built even for a null model, in which case every field is null and the third argument is
        // false.
        val bidPriceInfo = UsPriceInfoWithCurrency(
            auctionModel?.salePriceItem?.salePriceFormat,
            auctionModel?.salePriceItem?.currency(),
            auctionModel?.salePriceItem?.symbolPosition == 1
        )
        // 更新出价卡片展示
        auctionModel?.let {
            updateBidCardView(
                it.auctionWinnerInfo,
                auctionTextMap,
                isPopup,
                it.auctionStatus,
                it.auctionTextStatus,
                bidPriceInfo,
                it.isCarousel,
                it.carouselCfg
            )
        }
        // A missing model or version falls back to version 0, which is then gated like any other
        // version.
        updateCurrentBidPrice(auctionModel?.salePriceItem, auctionModel?.bidPriceVersion ?: 0)
    }

    // 重置状态, 由各卡片view自行实现
    abstract fun resetMaxbidView()

    open fun updateCurrentBidPrice(item: SinglePriceItem?, bidPriceVersion: Long) {
        LogUtils.d("usbidprice", "bidPriceVersion: $bidPriceVersion, isPopup: $isPopup")
        // Each version flips the price at most once until the list is cleared.
        if (bidPriceVersionPriceUpdateShownList.contains(bidPriceVersion)) {
            LogUtils.d("usbidprice", "same price version stop, isPopup: $isPopup, already shown")
            return
        }
        bidPriceVersionPriceUpdateShownList.add(bidPriceVersion)
        item ?: return
        val bidPriceInfo = UsPriceInfoWithCurrency(
            item.salePriceFormat,
            item.currency(),
            item.symbolPosition == 1
        )
        LogUtils.d(
            "usbidprice",
            "ispopup: $isPopup setCurrentBidPrice: ${item.salePriceFormat}, behind price: ${priceLayoutViewControllerBehind?.priceNumView?.priceNumText}"
        )
        priceLayoutViewControllerFront?.priceNumView?.apply {
            LogUtils.d(
                "usbidprice",
                "ispopup: $isPopup " +
                    "oldPrice:${priceNumText}, newprice:${item.salePriceFormat}, front y: $y"
            )
            // When the text is unchanged, nothing animates and the front is not rebound either.
            if (priceNumText == item.salePriceFormat) {
                LogUtils.d("usbidprice", "ispopup: $isPopup same price, no need to flip up")
                return
            }
            // The behind view gets the new price before it slides in, so the incoming row already
            // shows it.
            priceLayoutViewControllerBehind?.bind(bidPriceInfo)
            val behindView = priceLayoutViewControllerBehind?.priceNumView ?: return
            // Both views travel this distance together: the front goes from 0 to -30dp while the
            // behind comes from 30dp to 0.
            val h = 30.dp
            // Only the outgoing front animator gets 480 ms; the behind animator keeps the
            // ObjectAnimator default duration.
            val increaseOutDuration: Long = 480
            // After the flip, front takes the new price and returns to place, and behind moves
            // back one row below.
            // onBeforeAnimationStart puts them back before the next flip.
            val onAnimationEnd: () -> Unit = {
                priceLayoutViewControllerFront?.bind(bidPriceInfo)
                translationY = 0f
                behindView.translationY = h.toFloat()
            }
            val onBeforeAnimationStart: () -> Unit = {
                priceLayoutViewControllerBehind?.bind(bidPriceInfo)
                translationY = 0f
                behindView.translationY = h.toFloat()
            }
            val animSet = AnimatorSet()
            animSet.playTogether(
                ObjectAnimator.ofFloat(this, "translationY", 0f, (-h).toFloat()).apply {
                    duration = increaseOutDuration
                },
                ObjectAnimator.ofFloat(behindView, "translationY", h.toFloat(), 0f)
            )
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onBeforeAnimationStart.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                }
            })
            animSet.start()
            // Returning here leaves the front view's rebinding to the animation-end step.
            return
        }
        // Reached only when the front layout or its number view is null, so the price is bound
        // straight away without a flip.
        priceLayoutViewControllerFront?.bind(bidPriceInfo)
        LogUtils.d(
            "usbidprice",
            "ispopup: $isPopup update front price: ${priceLayoutViewControllerFront?.priceNumView?.priceNumText}"
        )
    }

    // 根据获拍状态更新卡片展示
    abstract fun updateBidCardView(
        winnerInfo: AuctionWinnerInfo?,
        auctionTextMap: Map<String, AuctionText>?,
        popup: Boolean,
        auctionStatus: Int,
        auctionTextStatus: Int,
        currentBidPrice: UsPriceInfoWithCurrency,
        isCarousel: Boolean,
        carouselCfg: CarouselCfg?
    )

    fun bindAuction(
        vo: UsPopupCardVO,
        showButtonCallback: ((String) -> Unit)?,
        popup: Boolean,
        visibilityCallback: ((Boolean) -> Unit)?,
        countDownEndCallback: (() -> Unit)?,
        activeableCallback: (() -> Unit)?,
        extend: (() -> Unit)?
    ) {
        // A non-popup bind leaves isPopup as it was.
        if (popup) {
            isPopup = true
            setupPopupLayout()
        }
        // Stops the previous countdown before a new manager replaces it, so the old one stops
        // driving invoke.
        countDownManager?.stop()
        this@BaseBidCardView.countDownEndCallback = countDownEndCallback
        this.extendCallback = extend
        this.buttonShowCallback = showButtonCallback
        this.visibilityCallback = visibilityCallback
        updateMaxbidPrefix(vo, popup)
        extendTimeHelper = createExtendTimeHelper()
        setAtmosphere(vo)
        // Binding this view as the listener routes each countdown tick to invoke.
        countDownManager = CountDownManager().also { it.bind(this) }

        showActiveBidButton()
        // With double buttons on a popup, the label is looked up in the text map by the text type
        // as a string, for example type 2 gives key "2"; a missing entry leaves the label null.
        if (vo.auctionData?.pincardDisplayDoubleBtns == true && popup) {
            getBidButton()?.apply {
                text = vo.auctionData?.bidPanel?.bidBtnTextMap?.get(
                    vo.auctionData?.bidPanel?.bidBtnTextType?.toString()
                )
            }
        } else {
            getBidButton()?.apply {
                text = vo.auctionData?.bidBtnText
            }
        }

        vo.auctionData?.bidPanel?.bidBtnTextMap?.let {
            bidBtnTextMap = it
        }

        getCustomButton()?.apply {
            text = vo.auctionData?.bidPanel?.customizeBidBtnText
        }

        // Installs the variant listener that restyles the custom button whenever its state
        // changes.
        setCustomBtnStyle(getCustomButton())

        auctionTextMap = vo.auctionData?.auctionStatusText
        LogUtils.d("usbidcardendtime", "end time: ${vo.auctionData?.endTime}, isPopup: $popup")
        // A missing end time is passed as 0; when create returns null, the new manager gets no
        // config.
        CountDownFactory2.create(
            0,
            vo.auctionData?.endTime ?: 0,
            vo.createTime,
            vo.serverTime
        )?.let {
            countDownManager?.setConfig(it)
        }
        // A running countdown starts and fires the activeable callback; otherwise the countdown
        // display is reset and, for status 10, the button is enabled and the end callback runs at
        // once.
        if (countDownManager?.isRunning() == true) {
            countDownManager?.start()
            activeableCallback?.invoke()
        } else {
            resetCountDown()
            if (vo.auctionData?.auctionStatus == 10) {
                updateButtonState(true, false)
                countDownEndCallback?.invoke()
            }
        }
    }

    open fun setAtmosphere(vo: UsPopupCardVO) {
        // do nothing
    }

    abstract fun setupPopupLayout()

    /**
     * Called by the countdown; diffSeconds is compared with 1000 and divided by 1000 before it is
     * stored, and the other two arguments are not read here.
     */
    final override fun invoke(
        previous: Int,
        current: Int,
        diffSeconds: Long
    ) {
        if (diffSeconds <= 1000) {
            LogUtils.i(TAG, "isPopup: $isPopup;count down end, remaining time: $diffSeconds")
            // When the extend animator is still running, the end is not reported, so the extension
            // is not cut short.
            val extendTimeAnimator = extendTimeHelper?.createAnimator()
            if (extendTimeAnimator != null && extendTimeAnimator.isRunning) {
                LogUtils.i(TAG, "isPopup: $isPopup;count down end, but extend animator is running")
            } else {
                countDownEndCallback?.invoke()
                updateButtonState(true, false)
            }
        } else {
            // Above the threshold the subclass animates the tick, and remainingTime is updated
            // only when that animation ends.
            scheduleCountDown(
                diffSeconds,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        remainingTime = diffSeconds / 1000
                    }
                }
            )
        }
    }

    abstract fun scheduleCountDown(diffSeconds: Long, listener: AnimatorListenerAdapter)

    // 展示延时动效
    fun showExtendTime(auctionModel: UsAuctionModel) {
        LogUtils.d(
            TAG,
            "isPopup:$isPopup;tryShowExtendTime auctiondata:${auctionModel.extendAuctionCfg}" +
                " shouldExtend=${auctionModel.extendAuctionCfg?.shouldExtend}, remainingTime = $remainingTime，" +
                " version = ${auctionModel.bidPriceVersion}" +
                "SimpleExtendedAddTimeHelper: $extendTimeHelper" +
                "extended animator = ${extendTimeHelper?.createAnimator()}"
        )
        // Without an extend config, nothing happens.
        val cfg = auctionModel.extendAuctionCfg ?: return
        // For example, an extend time of 15000 gives 15 seconds.
        val extendSeconds = cfg.extendAuctionTime / 1000L
        // Each version extends the countdown at most once until the list is cleared.
        if (bidPriceVersionExtendCountDownShownList.contains(auctionModel.bidPriceVersion)) {
            return
        }
        if (auctionModel.extendAuctionCfg?.shouldExtend == true) {
            // The extension applies only when no more time remains than it adds; with 5 seconds
            // left and a 15-second extension, the helper gets a duration of 10.
            if (remainingTime <= extendSeconds) {
                val newDuration = extendSeconds - remainingTime
                extendTimeHelper?.setDuration(newDuration)
                // At zero the countdown has already ended, so the helper is hidden and a new
                // countdown of extendSeconds plus one second starts from now; the version is
                // recorded only if that config is created.
                if (remainingTime == 0L) {
                    extendTimeHelper?.setVisible(false)
                    CountDownFactory2.create(
                        0,
                        SystemClock.elapsedRealtime() + 1000 * (extendSeconds + 1),
                        1,
                        1
                    )?.let {
                        countDownManager?.setConfig(it)
                        countDownManager?.start()
                        bidPriceVersionExtendCountDownShownList.add(auctionModel.bidPriceVersion)
                        extendCallback?.invoke()
                    }
                } else {
                    extendTimeHelper?.setVisible(true)
                    // Any running extend animation is cancelled before the helper restarts.
                    extendTimeHelper?.createAnimator()?.cancel()
                    LogUtils.d(
                        TAG,
                        "extendTimeAnimator cancel: ${extendTimeHelper?.createAnimator()}, isPopup: $isPopup"
                    )

                    extendTimeHelper?.start()
                    // The countdown restarts only after the extend animation ends, lasting
                    // extendSeconds from that moment.
                    extendTimeHelper?.createAnimator()?.addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                CountDownFactory2.create(
                                    0,
                                    SystemClock.elapsedRealtime() + 1000 * extendSeconds,
                                    1,
                                    1
                                )?.let {
                                    countDownManager?.setConfig(it)
                                    countDownManager?.start()
                                }
                            }
                        }
                    )

                    // The version is recorded before the animator starts, so a repeat of the same
                    // version during the animation is ignored.
                    bidPriceVersionExtendCountDownShownList.add(auctionModel.bidPriceVersion)
                    extendTimeHelper?.createAnimator()?.start()
                    extendCallback?.invoke()
                }
            }
        }
    }

    /**
     * Stops the countdown and forgets every shown version, so after re-attach the same versions
     * can flip or extend again.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownManager?.stop()
        bidPriceVersionExtendCountDownShownList.clear()
        bidPriceVersionPriceUpdateShownList.clear()
        extendTimeHelper?.reset()
    }

    /**
     * The style is recomputed on every variant change: enabled and idle gets a fill color, enabled
     * and loading keeps the builder's default fill, and disabled gets the grey fill and text.
     */
    private fun setCustomBtnStyle(tuxButton: LoadingButton?) {
        if (tuxButton == null) return
        ViewUtils.setViewAlpha(tuxButton, 1f)
        tuxButton.setOnVariantChangedListener {
            val drawableBuilder = GradientDrawableBuilder()
            drawableBuilder.strokeWidth = 0.dp
            if (tuxButton.isEnabled) {
                if (!tuxButton.isLoading) {
                    drawableBuilder.defaultColorRes =
                        if (isPopup) R.attr.nn else R.attr.gy
                }
                tuxButton.setTextColorRes(
                    if (isPopup) R.attr.e5 else R.attr.nn
                )
            } else {
                drawableBuilder.defaultColorRes =
                    if (isPopup) R.attr.ny else R.attr.gy
                tuxButton.setTextColorRes(
                    if (isPopup) R.attr.e1 else R.attr.nz
                )
            }
            tuxButton.setBackground(drawableBuilder.build(tuxButton.context))
        }
    }

    /**
     * Does nothing when the subclass has no bid button.
     */
    fun setBtnLoading(boolean: Boolean) {
        val safeBidBtn = getBidButton()
        if (safeBidBtn != null) {
            safeBidBtn.isLoading = boolean
        }
    }

    fun setCustomBtnLoading(boolean: Boolean) {
        getCustomButton()?.let {
            it.isLoading = boolean
        }
    }

    fun setPopupStyle(popup: Boolean) {
        isPopup = popup
    }

    /**
     * The template is filled from the custom bid price; a null prefix leaves the text null, and
     * the bid button is shown as well.
     */
    open fun setMaxbidStatus(auctionModel: UsAuctionModel) {
        maxBidText?.let {
            showView(it)
            it.text =
                maxbidPricePrefixText?.replace("{s_currencyprice}", auctionModel.customizeBidPrice?.let { maxBidPrice ->
                    PriceTextBuilder.buildSalePriceText(maxBidPrice)
                }.toString())
        }
        getBidButton()?.let {
            showView(it)
        }
    }

    /**
     * Unlike the custom style, the grey colors ignore whether the button is enabled or loading,
     * and they are reapplied on each variant change.
     */
    private fun setGreyBtn(button: LoadingButton?) {
        if (button == null) return
        ViewUtils.setViewAlpha(button, 1f)
        button.setOnVariantChangedListener {
            val drawableBuilder = GradientDrawableBuilder()
            drawableBuilder.strokeWidth = 0.dp
            drawableBuilder.defaultColorRes =
                if (isPopup) R.attr.ny else R.attr.gy
            button.setBackground(drawableBuilder.build(button.context))
            button.setTextColorRes(
                if (isPopup) R.attr.e1 else R.attr.nz
            )
        }
    }

    /**
     * Applied once, right away, with full opacity and a 4dp stroke.
     */
    fun setRedActiveBtn(button: LoadingButton?) {
        if (button == null) return
        ViewUtils.setViewAlpha(button, 1f)
        val drawableBuilder = GradientDrawableBuilder()
        drawableBuilder.strokeWidth = 4.dp
        drawableBuilder.defaultColorRes = R.attr.nn
        button.setBackground(drawableBuilder.build(context))
        button.setTextColorRes(R.attr.e5)
    }

    /**
     * The same red style as setRedActiveBtn, but at 0.4 opacity.
     */
    fun setRedDisActiveBtn(button: LoadingButton?) {
        if (button == null) return
        ViewUtils.setViewAlpha(button, 0.4f)
        val drawableBuilder = GradientDrawableBuilder()
        drawableBuilder.strokeWidth = 4.dp
        drawableBuilder.defaultColorRes = R.attr.nn
        button.setBackground(drawableBuilder.build(context))
        button.setTextColorRes(R.attr.e5)
    }

    /**
     * Posts to the main thread, so the view changes run there whichever thread delivers the
     * result.
     */
    final override fun onBidResult(auctionModel: UsAuctionModel) {
        MainThreadExecutor2.post {
            when (auctionModel.auctionStatus) {
                1 -> {
                    // Unlike handleBidUpdate, status 1 here also resets the countdown and leaves
                    // the version lists alone.
                    resetCountDown()
                    resetBidButton()
                }

                10 -> {
                    setBidEnabled(auctionModel.auctionTextStatus != 16)
                }

                20 -> {
                    // As in handleBidUpdate, status 20 here enables the button only for text
                    // status 16 and shows loading for text status 20.
                    updateButtonState(
                        auctionModel.auctionTextStatus == 16,
                        auctionModel.auctionTextStatus == 20
                    )
                }

                else -> resetBidButton()
            }
        }
    }
}
