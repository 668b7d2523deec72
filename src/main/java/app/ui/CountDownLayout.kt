/*
 * Shows a coin progress bar with a ticket icon and a countdown time view, sized from a mask size.
 * updateMaskSize picks one of three presets, stores it in currentStyle and resizes the children.
 * updateCoinProgress and updateCountDownTime fill in data. updateMaskSize and updateCoinProgress
 * both finish with updateCoinContainerLayout, which reads currentStyle and the coin container's
 * visibility to set padding and the time view's margins. updateCountDownTime keeps the last second
 * it showed, so it can skip repeats and detect the step from 1 to 0 that starts the finish effect.
 * reset returns everything to an empty, hidden state.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS420S0200000_26
import lambdas.CountDownRunnable
import lambdas.FlashAnimatorListener
import lambdas.FlashEndListener
import lambdas.FlashUpdateListener

class CountDownLayout (context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    val coinContainer: ViewGroup?
    val ticketIcon: ImageView?
    val coinTextView: ScalableTextView2?
    val progressBar: GradientProgressBar?
    val timeStickerView: TimeStickerCountdownView?
    var currentStyle: CountDownViewStyle? = null
    /**
     * Cancelled by cancelFinishCountDownAnimation when set; a null value is skipped by the safe
     * call.
     */
    var countDownAnimator: ValueAnimator? = null
    @Volatile
    var finishAnimating: Boolean = false
    /**
     * URL of the last ticket icon load request, compared with the current URL in
     * updateCoinProgress to skip a repeat load.
     */
    var lastTicketIconUrl: String? = null
    /**
     * Must be true, together with a matching non-empty URL, for updateCoinProgress to skip
     * reloading; while it is false, every call loads the icon again.
     */
    var ticketIconLoaded: Boolean = false
    /**
     * Main-looper handler for the delayed finish runnable; updateCountDownTime clears all its
     * callbacks before handling each accepted second, so a runnable queued for an older value is
     * dropped.
     */
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * The private getter below casts this value to TuxIconDrawable; it is read only in
     * updateCoinProgress when MultiGuestIconResourceOptSetting is enabled.
     */
    val newStyleFanTicketIconLazy: DeferredValue2<*> = DeferredValues.of(AwS420S0200000_26(context, this, 20))
    private val newStyleFanTicketIconDrawable: TuxIconDrawable
        get() = (this.newStyleFanTicketIconLazy.value as TuxIconDrawable)
    /**
     * Starts at -1, a value updateCountDownTime never accepts, so the first non-negative second is
     * never taken as a repeat; reset sets it to 0, after which an update of 0 is skipped.
     */
    var remainingTimeSecond: Long = -1L

    /**
     * Ranges are converted from dp to pixels once, when the companion is initialized, so
     * updateMaskSize compares pixel sizes; for example, a 100dp mask falls in [88dp, 124dp) and
     * gets style 2. Together the three ranges cover every Int except Int.MAX_VALUE, because the
     * top range excludes its upper end.
     */
    companion object {
        // Styles chosen by the mask size; each applies to sizes in [first, second)
        @JvmField
        val styles: ArrayList<CountDownViewStyle> = arrayListOf(
                CountDownViewStyle(1, DisplayUtils3.dpToPx(80.0f).toInt(), DisplayUtils3.dpToPx(14.0f).toInt(), 11, 10, DisplayUtils3.dpToPx(2.0f).toInt(), R.style.a7t, 11, DisplayUtils3.dpToPx(10.0f).toInt(), DisplayUtils3.dpToPx(2.0f).toInt(), DisplayUtils3.dpToPx(-2.0f).toInt(), Pair(DisplayUtils3.dpToPx(124.0f).toInt(), Int.MAX_VALUE)),
                CountDownViewStyle(2, DisplayUtils3.dpToPx(80.0f).toInt(), DisplayUtils3.dpToPx(14.0f).toInt(), 11, 10, DisplayUtils3.dpToPx(2.0f).toInt(), R.style.a7t, 11, DisplayUtils3.dpToPx(10.0f).toInt(), DisplayUtils3.dpToPx(2.0f).toInt(), DisplayUtils3.dpToPx(3.0f).toInt(), Pair(DisplayUtils3.dpToPx(88.0f).toInt(), DisplayUtils3.dpToPx(124.0f).toInt())),
                CountDownViewStyle(3, DisplayUtils3.dpToPx(58.0f).toInt(), DisplayUtils3.dpToPx(10.0f).toInt(), 8, 7, DisplayUtils3.dpToPx(2.0f).toInt(), R.style.a7w, 9, DisplayUtils3.dpToPx(8.0f).toInt(), DisplayUtils3.dpToPx(1.0f).toInt(), DisplayUtils3.dpToPx(2.0f).toInt(), Pair(Int.MIN_VALUE, DisplayUtils3.dpToPx(88.0f).toInt()))
        )
    }

    /**
     * Inflates the layout into this view and looks up each child by id as a nullable reference.
     * The coin container and time view start GONE (8), and the time view's old and new visibility
     * are reported to VisibilityTracker. The initial padding depends on FeatureFlags101 until
     * updateCoinContainerLayout overwrites it once a style is set.
     */
    init {
        ViewUtils5.inflate(R.layout.g3h, ViewUtils5.getInflater(context), this)
        this.timeStickerView = (findViewById(R.id.epc) as TimeStickerCountdownView?)
        this.coinTextView = (findViewById(R.id.eo1) as ScalableTextView2?)
        this.ticketIcon = (findViewById(R.id.eny) as ImageView?)
        this.coinContainer = (findViewById(R.id.eo0) as ViewGroup?)
        this.progressBar = (findViewById(R.id.enz) as GradientProgressBar?)
        if (!(this.coinContainer == null)) {
            ViewUtils5.applyVisibility(8, coinContainer)
        }
        if (!(this.timeStickerView == null)) {
            val visibility = this.timeStickerView.getVisibility()
            this.timeStickerView.setVisibility(8)
            VisibilityTracker.onVisibilityChanged(visibility, 8, this.timeStickerView)
            // Size 11 matches the countDownTextViewSize of styles 1 and 2 until updateMaskSize
            // applies a preset.
            this.timeStickerView.setTextSize(11.0f)
        }
        if (FeatureFlags101.isEnabled()) {
            setPaddingRelative(0, 0, 0, 0)
        } else {
            setPaddingRelative(
                    DisplayUtils3.dpToPx(4.0f).toInt(), DisplayUtils3.dpToPx(4.0f).toInt(), 0, 0)
        }
    }

    /**
     * Stops both finish effects: the countdown animator if one is set, and the time view's
     * flashing animator when that view reports isRunning.
     */
    fun cancelFinishCountDownAnimation() {
        this.countDownAnimator?.cancel()
        val stickerView: TimeStickerCountdownView = timeStickerView ?: return
        LiveLoggerProvider.getInstance()
        LiveLogger.i("LiveShowTimeStickerCountdownView", "cancelFlashingAnimator")
        if (stickerView.isRunning) {
            stickerView.flashingAnimator?.cancel()
        }
    }

    /**
     * Reports the time view's isRunning flag, which updateCountDownTime sets after starting the
     * flash; with no time view, null is passed to ViewUtils.isTrue.
     */
    fun isTimeTextFlashing(): Boolean {
        return ViewUtils.isTrue(timeStickerView?.isRunning)
    }

    /**
     * Ignores non-positive sizes. Otherwise it takes the first preset whose range holds maskSize,
     * stores it as currentStyle and applies its sizes to the coin container, coin text, ticket
     * icon and time view. It ends with updateCoinContainerLayout, which needs currentStyle already
     * set and then adjusts the time view's margins.
     */
    fun updateMaskSize(maskSize: Int) {
        Logger26.d("CountDownLayout", "maskSizeUpdate, maskSize=" + maskSize)
        if (maskSize <= 0) {
            Logger26.d("CountDownLayout", "maskSizeUpdate, size <= 0, so return")
            return
        }
        var style: CountDownViewStyle? = null
        for (elem in styles) {
            // The lower bound is inclusive and the upper exclusive, so a size of exactly 124dp in
            // pixels picks style 1, not style 2.
            if (!(maskSize >= elem.maskSizeRange.first) || !(maskSize < elem.maskSizeRange.second)) {
                 continue
            }
            style = elem
            break
        }
        // Among positive sizes only Int.MAX_VALUE gets here, and the view then keeps its previous
        // style untouched.
        if (style == null) {
            return
        }
        this.currentStyle = style
        val container = coinContainer
        if (container != null) {
           val layoutParams = container.layoutParams
            layoutParams.width = style.progressBarWidth
            layoutParams.height = style.progressBarHeight
            ViewUtils5.applyLayoutParams(layoutParams, container)
        }
        val scalableTextView = this.coinTextView
        if (!(scalableTextView == null)) {
            val layoutParams = scalableTextView.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.setMarginStart(style.coinTextViewStartMargin)
            ViewUtils5.applyMarginLayoutParams(scalableTextView, layoutParams)
            // Applied before setTextSize, so any text size in the style resource is replaced by
            // coinTextViewSize.
            scalableTextView.applyStyle(style.coinTextStyle)
            scalableTextView.setTextSize(style.coinTextViewSize.toFloat())
            // Auto-sizing runs between coinMinTextSize and coinTextViewSize, for example 7 to 8
            // for style 3.
            TextViewUtils6.autoSize(scalableTextView, style.coinMinTextSize, style.coinTextViewSize, 1, 1)
        }
        val ticketIcon = this.ticketIcon
        if (!(ticketIcon == null)) {
            val layoutParams = ticketIcon.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.height = style.coinIconSize
            layoutParams.width = style.coinIconSize
            layoutParams.setMarginStart(style.coinIconStartMargin)
            ViewUtils5.applyLayoutParamsTo(ticketIcon, layoutParams)
        }
        val stickerView = this.timeStickerView
        if (!(stickerView == null)) {
            stickerView.setTextSize(style.countDownTextViewSize.toFloat())
            val layoutParams = stickerView.getLayoutParams()
            if (layoutParams is RelativeLayout.LayoutParams) {
                // The first style puts the time beside the coin container, the others below it
                if (style.styleName == 1) {
                    // Both branches write the same four rule verbs (10, 17, 3, 20), so switching
                    // presets overwrites every rule the previous preset set instead of leaving it
                    // behind.
                    layoutParams.addRule(10, -1)
                    layoutParams.addRule(17, R.id.eo0)
                    layoutParams.addRule(3, -1)
                    layoutParams.addRule(20, 0)
                } else {
                    layoutParams.addRule(10, 0)
                    layoutParams.addRule(17, -1)
                    layoutParams.addRule(3, R.id.eo0)
                    layoutParams.addRule(20, -1)
                }
                ViewAttachTracker.track(stickerView)
                stickerView.setLayoutParams(layoutParams)
            }
        }
        updateCoinContainerLayout()
    }

    /**
     * Clears the countdown and coin state: remainingTimeSecond becomes 0, the time view shows 0
     * and is hidden, and any finish effect is cancelled. updateCoinProgress(0, 0, 0) then fails
     * its maxCoin check, which hides the coin container and, when a style is set, drops the
     * padding and time view margins to zero.
     */
    fun reset() {
        Logger26.d("CountDownLayout", "reset")
        Logger26.d("CountDownLayout", "resetCountDownTime")
        // Because updateCountDownTime skips a value equal to this one, a 0 arriving right after
        // reset is ignored and cannot start the finish effect, which needs a previous value of 1.
        this.remainingTimeSecond = 0L
        val stickerView = timeStickerView
        if (!(stickerView == null)) {
            stickerView.setRemainingTime(0L, false)
            val visibility = stickerView.getVisibility()
            stickerView.setVisibility(8)
            VisibilityTracker.onVisibilityChanged(visibility, 8, stickerView)
        }
        if (this.finishAnimating || isTimeTextFlashing()) {
            Logger26.d("CountDownLayout", "resetCountDownTime, cancelFinishCountDownAnimation")
            cancelFinishCountDownAnimation()
        }
        updateCoinProgress(0, 0, 0)
    }

    /**
     * Accepts only maxCoin > 0, currentCoin >= 0 and progress in 0..100, and a currentCoin above
     * maxCoin still passes; anything else hides the coin container. Either way it ends with
     * updateCoinContainerLayout, because the container's visibility drives the padding and the
     * time view margins.
     */
    fun updateCoinProgress(progress: Int, currentCoin: Long, maxCoin: Long) {
        Logger26.d("CountDownLayout", "currentCoin=" + currentCoin + ", maxCoin=" + maxCoin + ", progress=" + progress)
        if (!(maxCoin <= 0) && currentCoin >= 0 && progress >= 0 && progress <= 100) {
            if (!(this.coinContainer == null)) {
                ViewUtils5.applyVisibility(0, coinContainer)
            }
            val bar = this.progressBar
            if (!(bar == null)) {
                Logger26.d("CDCoinProgressBar", "progress=$progress")
                // Converts percent to a fraction: progress 45 becomes 0.45f, and invalidate forces
                // a redraw with the new value.
                bar.progressFraction = progress.toFloat() * 0.01f
                bar.invalidate()
            }
            if (!(this.coinTextView == null)) {
                // Shows current over max, each formatted by NumberFormatter2 and joined by '/'.
                this.coinTextView.setText(
                        NumberFormatter2.formatCoinCount(currentCoin) + '/' + NumberFormatter2.formatCoinCount(maxCoin))
            }
            val multiGuestDataHolder = ScopedInjector.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
            val iconUrl: String? = if (multiGuestDataHolder == null) null else multiGuestDataHolder.getFanTicketIconUrl()
            // Reload the icon unless the same url was already loaded successfully
            if (TextUtils.isEmpty(iconUrl) || iconUrl != this.lastTicketIconUrl || !this.ticketIconLoaded) {
                // Stored before loading starts, so a second call with the same URL while
                // ticketIconLoaded is still false starts another load.
                this.lastTicketIconUrl = iconUrl
                val builder = ImageLoader2.newBuilder().setUrl(iconUrl)
                // While loading, the placeholder comes from the TuxIconDrawable when the setting
                // is on, and from the drawable resource otherwise.
                if (MultiGuestIconResourceOptSetting.isEnable()) {
                    builder.placeholderDrawable = newStyleFanTicketIconDrawable
                } else {
                    builder.placeholderResId = R.drawable.emh
                }
                builder.loadListener = ImageLoadListener29(this, 3)
                builder.into(this.ticketIcon)
            } else {
                Logger26.d("CountDownLayout", "same ticketIconUrl and loaded successfully, so return")
            }
        } else if (!(this.coinContainer == null)) {
            ViewUtils5.applyVisibility(8, coinContainer)
        }
        updateCoinContainerLayout()
    }

    /**
     * Applies a new remaining time in seconds. Negative values and repeats of the stored value are
     * ignored. Otherwise pending handler callbacks are dropped and the time view is updated and
     * shown. The stored value is replaced last, after the checks below that compare against the
     * previous second.
     */
    fun updateCountDownTime(remainingSeconds: Long) {
        Logger26.d("CountDownLayout", "updateCountDownTime, remainingTimeSecond=" + remainingSeconds)
        if (remainingSeconds < 0) {
            Logger26.d("CountDownLayout", "updateCountDownTime, remainingTimeSecond < 0, so return")
            return
        } else if (remainingSeconds == this.remainingTimeSecond) {
            Logger26.d("CountDownLayout", "updateCountDownTime, remainingTimeSecond is same, so return, remainingTimeSecond=$remainingSeconds")
            return
        }
        this.mainHandler.removeCallbacksAndMessages(null)
        val stickerView = this.timeStickerView
        if (!(stickerView == null)) {
            // The second argument is true for 0 to 9 seconds: 9 gives true, 10 gives false.
            stickerView.setRemainingTime(remainingSeconds, remainingSeconds < 10L)
            val visibility = stickerView.getVisibility()
            stickerView.setVisibility(0)
            VisibilityTracker.onVisibilityChanged(visibility, 0, stickerView)
        }
        // Only the exact step from 1 to 0 takes the finish path; a jump such as 3 to 0 falls to
        // the else branch, which only cancels any running effect.
        if (remainingSeconds == 0L && this.remainingTimeSecond == 1L) {
            Logger26.d("CountDownLayout", "updateCountDownTime, doFinishAnimation")
            // Non-audience roles get the time flash, with CountDownRunnable(this, 134) held in a
            // ValueBox and passed to the flash end listener. The audience role instead gets
            // CountDownRunnable(this, 14), posted one second later on mainHandler and removed if
            // another accepted update arrives first.
            if (!(LinkUserHelper.getCurrentRole() == LinkRole.AUDIENCE)) {
                val onFinished: ValueBox<Any?> = ValueBox<Any?>()
                onFinished.element = CountDownRunnable(this, 134)
                val flashingView = timeStickerView
                // The flash starts only when none is running and the time view is visible; once
                // the view exists it is visible here, because it was just set VISIBLE above.
                if (!isTimeTextFlashing() && flashingView != null && flashingView.getVisibility() == 0) {
                    Logger26.d("CountDownLayout", "countDownTimeTextViewColorAnimation")
                    val flashEndListener = FlashEndListener(onFinished, 11)
                    LiveLoggerProvider.getInstance()
                    LiveLogger.i("LiveShowTimeStickerCountdownView", "startFlashingAnimator")
                    // Flash the time text white -> orange -> white three times
                    if (!flashingView.isRunning) {
                        // Each pass lasts 600 ms and restarts (repeat mode 1); repeat count 2 adds
                        // two passes to the first, about 1.8 s in all.
                        flashingView.flashingAnimator = ValueAnimator.ofArgb(-1, -340459, -1)
                        flashingView.flashingAnimator?.setDuration(600L)
                        flashingView.flashingAnimator?.setRepeatCount(2)
                        flashingView.flashingAnimator?.setRepeatMode(1)
                        flashingView.flashingAnimator?.addUpdateListener(FlashUpdateListener(flashingView, 1))
                        flashingView.flashingAnimator?.addListener(FlashAnimatorListener(flashEndListener, flashingView, 0))
                        flashingView.flashingAnimator?.start()
                        // Set after start so that cancelFinishCountDownAnimation and
                        // isTimeTextFlashing see the flash as running.
                        flashingView.isRunning = true
                    }
                }
            } else {
                ViewUtils5.postDelayed(1000L, this.mainHandler, CountDownRunnable(this, 14))
            }
        } else if (this.finishAnimating || isTimeTextFlashing()) {
            Logger26.d("CountDownLayout", "updateCountDownTime, cancelFinishCountDownAnimation")
            cancelFinishCountDownAnimation()
        }
        this.remainingTimeSecond = remainingSeconds
    }

    /**
     * Does nothing until updateMaskSize has stored a style. With the coin container VISIBLE it
     * sets 4dp start and top padding and per-style time view margins: style 1 gets start 3dp and
     * top 0, style 2 gets start 2dp and top 3dp, and others get 2dp for both. With the container
     * hidden or missing, padding and margins all go to 0, replacing the padding chosen in init.
     */
    fun updateCoinContainerLayout() {
        val style: CountDownViewStyle = this.currentStyle ?: return
        val coinContainerVisible: Boolean = if (coinContainer == null) false else coinContainer.getVisibility() == 0
        val stickerView: TimeStickerCountdownView? = this.timeStickerView
        if (coinContainerVisible) {
            setPaddingRelative(
                    DisplayUtils3.dpToPx(4.0f).toInt(), DisplayUtils3.dpToPx(4.0f).toInt(), 0, 0)
            val params: ViewGroup.LayoutParams? = if (stickerView == null) null else stickerView.getLayoutParams()
            if (params is RelativeLayout.LayoutParams) {
                if ((style.styleName == 1)) {
                    params.setMarginStart(DisplayUtils3.dpToPx(3.0f).toInt())
                    params.topMargin = DisplayUtils3.dpToPx(0.0f).toInt()
                } else {
                    if ((style.styleName == 2)) {
                        params.setMarginStart(DisplayUtils3.dpToPx(2.0f).toInt())
                        params.topMargin = DisplayUtils3.dpToPx(3.0f).toInt()
                    } else {
                        params.setMarginStart(DisplayUtils3.dpToPx(2.0f).toInt())
                        params.topMargin = DisplayUtils3.dpToPx(2.0f).toInt()
                    }
                }
                if (!(stickerView == null)) {
                    ViewAttachTracker.track(stickerView)
                    stickerView.setLayoutParams(params)
                }
            }
        } else {
            setPaddingRelative(
                    DisplayUtils3.dpToPx(0.0f).toInt(), DisplayUtils3.dpToPx(0.0f).toInt(), 0, 0)
            val params: ViewGroup.LayoutParams? = if (stickerView == null) null else stickerView.getLayoutParams()
            if (params is RelativeLayout.LayoutParams) {
                params.setMarginStart(0)
                params.topMargin = 0
                if (!(stickerView == null)) {
                    ViewAttachTracker.track(stickerView)
                    stickerView.setLayoutParams(params)
                }
            }
        }
    }
}
