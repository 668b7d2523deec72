/*
 * Shows a promotion selling point: an icon, a coloured text with a background, and an optional
 * hours:minutes:seconds countdown. bind stores the data, styles the views and chooses how the
 * countdown is driven. When promotionInfo is present, the view registers for
 * "ec_osp_promotion_event" and onEvent pulls the remaining time from PromotionTracker. Otherwise,
 * a private CountdownTimerHolder ticks and calls updateCountdown directly. updateCountdown hides
 * the whole view at zero, hides the countdown at 24 hours or more, and animates a tenths digit in
 * precision mode 1. onDetachedFromWindow cancels the timer and animator and unregisters the
 * listener.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionSellingPoint
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SellingPointStyle
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * Implements AddressEventListener so the event center can deliver promotion ticks to onEvent.
 */
internal class PromotionSellingPointView : ConstraintLayout, AddressEventListener {

    /**
     * Set by bind; its promotionKey is what onEvent uses to look up the remaining time.
     */
    private var promotionInfo: SkuInfoVO? = null
    /**
     * Non-null only on the local-timer path, and cancelled by bind, by the 24-hour check and on
     * detach.
     */
    private var countdownTimerHolder: CountdownTimerHolder? = null
    private var sellingPoint: PromotionSellingPoint? = null
    private var sellingPointStyle: SellingPointStyle? = null

    private val container by lazy { findViewById<ConstraintLayout>(R.id.root_layout) }
    private val icon by lazy { findViewById<SmartImageView>(R.id.badge_icon) }
    private val normalText by lazy { findViewById<TuxTextView>(R.id.normal_text) }
    private val countdownView by lazy { findViewById<RadiusLayout>(R.id.countdown_view) }
    private val countdownText by lazy { findViewById<TuxTextView>(R.id.countdown_text) }
    private val textView by lazy { findViewById<RadiusLayout>(R.id.text_view) }
    /**
     * Holds the running tenths animation so the next tick or a detach can cancel it before another
     * starts.
     */
    private var countDownAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the layout into this view, so the lazy findViewById lookups resolve against
     * children added here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.b4n, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownTimerHolder?.cancel()
        countdownTimerHolder = null
        countDownAnimator?.cancel()
        countDownAnimator?.removeAllUpdateListeners()
        countDownAnimator = null
        // Matches the register call in bind, so the event center stops calling onEvent on a
        // detached view.
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_osp_promotion_event", this)
    }

    fun bind(
        promotionSellingPoint: PromotionSellingPoint?,
        promotionInfo: SkuInfoVO?,
        isOnePxStyle: Boolean = false,
        expireCallback: ErrorEvent2? = null,
    ) {
        // Stops a timer left by an earlier bind, so two timers never update the same text on
        // rebinding.
        countdownTimerHolder?.cancel()
        this.promotionInfo = promotionInfo
        this.sellingPoint = promotionSellingPoint
        this.sellingPointStyle = promotionSellingPoint?.sellingPointStyle
        applyVisibility(View.VISIBLE, container)

        // Compact variant: a 14 dp container with 1 dp top padding, a 9 dp icon and font value 92
        // for both texts.
        if (isOnePxStyle) {
            setHeight(14.dp, container)
            container.updateViewPadding(0, 1.dp, 0, 0)
            icon.layoutParams.width = 9.dp
            icon.layoutParams.height = 9.dp
            normalText.setTuxFont(92)
            countdownText.setTuxFont(92)
        }

        // bind icon
        val sellingPointIcon = promotionSellingPoint?.icon
        if (sellingPointIcon == null) {
            icon.gone()
        } else {
            // Night mode picks the dark icon. If that variant is null, nothing is loaded but the
            // icon is still made visible.
            val iconImage = if (context.isInNightMode()) sellingPointIcon.iconDark else sellingPointIcon.icon
            iconImage?.toImageUrlModel()?.let {
                val request = ImageLoader.load(it)
                request.targetView = icon
                request.display()
            }
            applyVisibility(View.VISIBLE, icon)
        }

        // bind text
        normalText.setTextColor(
            (if (context.isInNightMode()) sellingPointStyle?.textDarkColor else sellingPointStyle?.textColor)?.parseColor() ?: 0,
        )
        normalText.setTextOrHide(promotionSellingPoint?.text, visibleOnNull = true)

        // bind background
        val backgroundColor = if (context.isInNightMode()) sellingPointStyle?.textBackgroundDarkColor else sellingPointStyle?.textBackgroundColor
        textView.background = GradientDrawableBuilder().apply {
            // Corners are rounded only when there is no countdown end time.
            if (promotionSellingPoint?.countDown?.endTime == null) {
                cornerRadius = DpConverter.dp(4)
            }
            defaultColor = backgroundColor?.parseColor() ?: 0
        }.build(textView.context)

        // Tabular figures keep each digit the same width, so the countdown does not shift sideways
        // as it ticks.
        countdownText.setFontFeatureSettings("tnum")
        // Any style value other than 1 is treated as 0, the plain hh:mm:ss mode.
        val precisionType =
            if (promotionSellingPoint?.sellingPointStyle?.countDownPrecisionType == 1) 1 else 0
        promotionSellingPoint?.countDown?.endTime?.let { CastLongProtector.parseLong(it) }?.let { countDownTime ->
            val sellingPointCountDownBgColor =
                if (context.isInNightMode()) sellingPointStyle?.countDownBackgroundDarkColor else sellingPointStyle?.countDownBackgroundColor

            this.countdownView.background = GradientDrawableBuilder().apply {
                defaultColor = sellingPointCountDownBgColor?.parseColor() ?: 0
            }.build(context)
            val countdownTextColor = if (context.isInNightMode()) sellingPointStyle?.countDownDarkColor else sellingPointStyle?.countDownColor
            countdownText.setTextColor(countdownTextColor?.parseColor() ?: 0)

            // The end time is treated as epoch milliseconds; an end of now + 5000 gives 5000 ms
            // left.
            val timeLeft = countDownTime - System.currentTimeMillis()
            if (this.promotionInfo != null) {
                // Unregistering first ensures that a repeated bind leaves only one registration
                // for this view.
                ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_osp_promotion_event", this)
                ServiceManager.get().getService(IEventCenter::class.java).register("ec_osp_promotion_event", this)
                // isInit true draws the first value without starting the tenths animation.
                updateCountdown(precisionType, timeLeft, true)
            } else {
                // 没有 promotionInfo 就退化到 对应的时钟方案
                val timerHolder = CountdownTimerHolder()
                this.countdownTimerHolder = timerHolder
                // Each tick's value is passed on as the time to the deadline; the expire callback
                // goes to the holder.
                timerHolder.start(countDownTime, expireCallback) {
                    updateCountdown(precisionType, it, false)
                }
            }
            // Returning here skips the hide below, which applies only when there is no parsable
            // end time.
            return
        }
        countdownView.gone()
    }

    fun updateCountdown(precisionType: Int, timeToDeadline: Long, isInit: Boolean) {
        if (timeToDeadline <= 0) {
            // At or past the deadline, the whole container is hidden, not just the countdown.
            container.gone()
            return
        }
        val hours = TimeUnit.MILLISECONDS.toHours(timeToDeadline)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeToDeadline) % 60L
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeToDeadline) % 60L

        // update view if need
        if (hours >= 24) {
            countdownTimerHolder?.cancel()
            countdownView.gone()
            return
        } else {
            applyVisibility(View.VISIBLE, countdownView)
        }
        // Example: 3723500 ms formats as "01:02:03"; the leftover 500 ms is dropped.
        val time = "%02d:%02d:%02d".format(hours, minutes, seconds)
        if (precisionType == 1) {
            val textView = countdownText
            // 初始化的时候不需要动画
            if (isInit) {
                // The first display shows a fixed ".0" tenths digit.
                textView.setText("$time.0")
                return
            }
            // Cancelling the previous animation ensures only one listener writes to the text at a
            // time.
            countDownAnimator?.cancel()
            countDownAnimator?.removeAllUpdateListeners()
            val animator = ValueAnimator.ofInt(9, 0).apply {
                // Runs the value from 9 down to 0 over 950 ms.
                this.duration = 950
                interpolator = LinearInterpolator()
                addUpdateListener(CountDownUpdateListener(textView, time))
            }
            countDownAnimator = animator
            animator.start()
        } else {
            countdownText.setText(time)
        }
    }

    /**
     * Any other event name is ignored. Without a promotion key or a remaining time from the
     * tracker, nothing updates.
     */
    override fun onEvent(event: String?, data: String?) {
        if (event == "ec_osp_promotion_event") {
            val promotionKey = promotionInfo?.promotionKey ?: return
            val timeToDeadline = PromotionTracker.getRemainingTime(promotionKey) ?: return
            val entry = PromotionTracker.countdownTimers[promotionKey]
            // The precision comes from the tracker entry's type, not from the bound style, and
            // defaults to 0 when there is no entry.
            updateCountdown(precisionType = entry?.type ?: 0, timeToDeadline, false)
        }
    }
}
