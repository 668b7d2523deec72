/*
 * Shows one promotion label with a countdown inside the given container, adding or removing a
 * PromotionCountDownView as the countdown state changes. bind stops the previous timer and drops
 * the old view first. Non-inline labels for which PromotionLabelUtil.isLiveFlashSale returns true
 * get a view straight away. Every other label gets a new CountDownManager, and both its first show
 * and its finish callback go through updateCountdown. updateCountdown creates the view on demand
 * in state 2 and removes it in any other state. setLabelVisible calls visibilityListener only on a
 * real change, and getCountdownStyle and getSaleStyle turn the current countdownState into string
 * buckets.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import java.util.concurrent.TimeUnit

class CountdownLabelHolder<HostView : ViewGroup>(
    container: ViewGroup,
    val inlineMode: Boolean,
    val visibilityListener: ViewGroupHolderB<HostView>?
) : StyledComponent<AnchorView7>(container) {

    /**
     * Replaced on every bind that reaches the timer path; the live flash sale early return leaves
     * the previous, refreshed manager in place.
     */
    var countdownState: CountDownManager? = null
    var labelView: PromotionCountDownView? = null
    var displayType: Int? = null
    /**
     * Last visibility passed to setLabelVisible; it can differ from the view's own visibility,
     * which isVisible reads.
     */
    var labelVisible = false

    /**
     * Reads the real view, so it is false whenever no label view exists.
     */
    override fun isVisible() = labelView?.visibility == View.VISIBLE

    @StrategyMarker
    override fun setVisible(visible: Boolean): Boolean {
        // With no view there is nothing to toggle, so false tells the caller the request had no
        // effect.
        val view = labelView
        if (view == null) {
            return false
        } else {
            view.visible = visible
            setLabelVisible(visible)
            return true
        }
    }

    override fun createDefaultStyleHandler() = AltPromotionLabelRenderer()

    override fun createHolder(params: Any?): AnchorView7 = LabelViewCreatorImpl(params as LabelViewParams)

    /**
     * Buckets by remaining milliseconds with strict comparisons: 25 hours (90,000,000) gives
     * gt_24, exactly 24 hours gives in_24, exactly 1 hour (3,600,000) gives in_1, and 0 or less
     * gives no_countdown. Returns null before any bind has created a manager.
     */
    fun getCountdownStyle(): String? {
        countdownState?.let {
            val time = it.remaining
            return when {
                time > TimeUnit.HOURS.toMillis(24) -> "gt_24"
                time > TimeUnit.HOURS.toMillis(1) -> "in_24"
                time > 0 -> "in_1"
                else -> "no_countdown"
            }
        }
        return null
    }

    /**
     * Only display type 4 is classified; state 2 maps to on_sale, state 4 to warm_up, and every
     * other case yields null.
     */
    fun getSaleStyle(): String? {
        return if (displayType == 4) {
            countdownState?.let {
                return when (it.state) {
                    2 -> "on_sale"
                    4 -> "warm_up"
                    else -> null
                }
            }
        } else {
            null
        }
    }

    fun bind(countDownInfo: CountDownPromotionInfo) {
        // Clear up a possible timer running
        countdownState?.refresh()

        // Clear up the old item
        labelView?.let { view -> container.removeView(view) }
        labelView = null
        setLabelVisible(false)

        // Prepare to show a new item
        displayType = countDownInfo.promotionLabel.type
        countDownInfo.promotionLabel.daInfo?.get("activity_name")?.toString()

        // These labels get their view without a timer, so updateCountdown never runs for them and
        // the view is never marked visible through setLabelVisible.
        if (!inlineMode && PromotionLabelUtil.isLiveFlashSale(countDownInfo.promotionLabel)) {
            if (labelView == null) {
                labelView = (styleHandler as AltPromotionLabelRendererApi)
                    .createLabelView(context, countDownInfo.promotionLabel)
                    .also { view -> container.addView(view) }
                labelView?.apply {
                    setCountDownShowStyle(countDownInfo.promotionLabel.countdown?.showStyle)
                }
            }
            return
        }

        val promotionCountDownState = CountDownManager()
        // Later steps depend on isValid, which is read after the duration is set.
        promotionCountDownState.setDuration(countDownInfo.remainingMillis)

        if (promotionCountDownState.isValid) {
            // Runs with whatever state and remaining the manager holds when it fires; any state
            // other than 2 removes the view.
            promotionCountDownState.setOnFinish {
                updateCountdown(promotionCountDownState.state, countDownInfo.promotionLabel, promotionCountDownState.remaining)
            }
            promotionCountDownState.start()

            Logger.logI(msg = "Type[$displayType] first show state = ${promotionCountDownState.state}")
            // refresh the view
            updateCountdown(promotionCountDownState.state, countDownInfo.promotionLabel, promotionCountDownState.remaining)
        } else {
            Logger.logI(msg = "Type[$displayType] is out of time")
        }

        // Stored even when invalid, so getCountdownStyle still reports from it, for example
        // no_countdown.
        countdownState = promotionCountDownState
    }

    fun setLabelVisible(visible: Boolean) {
        if (labelVisible != visible) {
            // Fires before labelVisible is updated, so a listener that reads it still sees the old
            // value.
            visibilityListener?.run { onChanged() }
        }
        labelVisible = visible
    }

    fun updateCountdown(currentState: Int, label: PromotionLabel, remaining: Long) {
        // Only state 2, the value getSaleStyle reports as on_sale, keeps a label on screen.
        if (2 == currentState) {
            // The countdown text appears only at 24 hours or less; exactly 86,400,000 ms still
            // shows it.
            val timeShowCountDown = (remaining > TimeUnit.HOURS.toMillis(24)).not()
            if (labelView == null) {
                labelView = (styleHandler as AltPromotionLabelRendererApi)
                    .createLabelView(context, label)
                    .also { view -> container.addView(view) }
                labelView?.apply {
                    setCountDownShowStyle(label.countdown?.showStyle)
                }
            }

            if (timeShowCountDown) {
                // 1. show time countDown
                labelView?.setCountDownText(remaining)
                // 2. hide promotion text
                if (label.promotionLabelSingleConfig?.hideTextWhenCountDown == true &&
                    LivePromotionTagHideTextFeature.shouldHideText(
                        PromotionLabelUtil.isLiveFlashSale(label)
                    )
                ) {
                    labelView?.setPromotionText("")
                } else {
                    labelView?.setPromotionText(label.text)
                }
            } else {
                // 1. hide countDown text
                labelView?.setCountDownText(-1)
            }

            setLabelVisible(true)
        } else {
            Logger.logI(msg = "no need to show count down Type[$displayType], currentState = $currentState")
            labelView?.let { view -> container.removeView(view) }
            labelView = null
            setLabelVisible(false)
        }
    }
}
