/*
 * Shows the auction countdown card and, when its layout has the label container, sends countdown
 * display to an AuctionLabelCountdownController instead of the base card. updateMaxbidPrefix
 * styles and binds the label, then installs countDownUpdateCallback, which the scheduling,
 * button-state and reset overrides feed with (remaining ms, running) pairs.
 */
package app.ui

import Y.AAListenerS45S0100100_29
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.tiktok.lite.R

class AuctionCountdownCard(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : AuctionCardView(context, attrs, defStyle) {

    /**
     * Null when the layout lacks the label container; each override checks it to choose between
     * the label path and the base card behaviour.
     */
    var countdownController: AuctionLabelCountdownController? = null
    /**
     * Stays null until updateMaxbidPrefix runs, so earlier schedule or reset calls change nothing
     * on the label.
     */
    var countDownUpdateCallback: ((remainingMs: Long, isRunning: Boolean) -> Unit)? = null

    init {
        val labelContainer = findViewById<ViewGroup>(R.id.xlz)
        if (labelContainer != null) {
            countdownController = AuctionLabelCountdownController(labelContainer)
        }
        findViewById<View>(R.id.k3w)?.let { resetView(it) }
        findViewById<View>(R.id.g8h)?.let { resetView(it) }
    }

    override fun getLayoutId(): Int = R.layout.by_

    override fun refreshLayout() = Unit

    /**
     * labelHolder is created only in bindLabel, so before the first updateMaxbidPrefix the card
     * itself is returned.
     */
    override fun createExtendTimeHelper(): ExtendTimeHelper4 =
        countdownController?.labelHolder ?: this

    override fun updateMaxbidPrefix(vo: UsPopupCardVO, isSelf: Boolean) {
        super.updateMaxbidPrefix(vo, isSelf)
        val label = vo.getAuctionData()?.regularAuctionData?.auctionLabel
        countdownController?.let { cd ->
            cd.applyBackground(label?.color?.value)
            cd.bindLabel(
                AuctionLabelData(
                    tagText = label?.defaultText,
                    iconUrl = label?.iconLight?.url,
                )
            )
        }
        countDownUpdateCallback = { ms, isRunning ->
            countdownController?.updateCountdown(ms, isRunning)
        }
    }

    override fun scheduleCountDown(remainingMs: Long, listener: AAListenerS45S0100100_29) {
        if (countdownController != null) {
            // On this path the listener goes unused; for example, 125000 ms is 125 s, and 125 % 60
            // leaves remainingTime at 5.
            countDownUpdateCallback?.invoke(remainingMs, true)
            // Seconds part of the remaining time
            remainingTime = remainingMs / 1000 % 60
        } else {
            super.scheduleCountDown(remainingMs, listener)
        }
    }

    override fun updateButtonState(btnEventEnabled: Boolean, btnLayoutEnabled: Boolean) {
        super.updateButtonState(btnEventEnabled, btnLayoutEnabled)
        // Runs after every base update, so any button state change sends the label back from the
        // countdown to its default text.
        countDownUpdateCallback?.invoke(0L, false)
    }

    override fun resetCountDown() {
        if (countdownController != null) {
            countDownUpdateCallback?.invoke(0L, false)
        } else {
            super.resetCountDown()
        }
    }
}
