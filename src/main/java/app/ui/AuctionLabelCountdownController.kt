/*
 * Drives the label area inside the auction card. It colours the area's background, binds the
 * default text and icon, and switches the countdown view between the default label and a formatted
 * countdown. countingDown records which state is showing, so updateCountdown animates only when
 * the state changes and otherwise just rewrites text. defaultText holds the label text only after
 * bindLabel has run.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

class AuctionLabelCountdownController(
    view: ViewGroup,
) : FadeableTaggedView<ViewGroup, AuctionLabelData>(
    view = view,
    debugTag = "AuctionLabelCountdownController",
) {
    val labelText: TuxTextView? = view.findViewById(R.id.h3v)
    val countdownText: TuxTextView? = view.findViewById(R.id.xm3)
    val timeUnitText: TuxTextView? = view.findViewById(R.id.xm1)
    val icon: SmartImageView? = view.findViewById(R.id.bov)

    var labelHolder: CountdownTextHelper? = null
    var defaultText: String = ""
    var lastCountdownText: String = ""
    var countingDown: Boolean = false

    fun applyBackground(colorHex: String?) {
        val bgBuilder = GradientDrawableBuilder().apply {
            // The stroke width of 4 is converted to pixels; the fill colour is set only when the
            // hex is non-empty and resolves to a resource id, otherwise the builder default stays.
            strokeWidth = 4.toPx()
        }
        colorHex?.takeIf { it.isNotEmpty() }?.let { hex ->
            DebugLogger.colorResourceId(context, hex)?.let { resId ->
                bgBuilder.defaultColor = resId
            }
        }
        view.background = bgBuilder.build(context)
    }

    fun bindLabel(data: AuctionLabelData) {
        // A new helper wraps labelText on every bind, replacing the one the card returns from
        // createExtendTimeHelper.
        labelHolder = CountdownTextHelper(labelText)
        // The default text is written into countdownText, the same view that later shows the
        // countdown, so going back to default restores it there.
        defaultText = data.tagText ?: ""
        countdownText?.text = defaultText
        ImageOptimizer.loadImageInto(
            scene = ImageScene.LIVE_SURPRISE_AUCTION_CARD_ICON,
            holder = icon,
            source = data.iconUrl,
        )
    }

    fun updateCountdown(remainingMs: Long, isExtending: Boolean) {
        if (isExtending) {
            val text = TimeFormatter5.formatCountdown(remainingMs)
            lastCountdownText = text
            // The first running update only stores the text and starts the cross-fade; later
            // updates write the text directly. The flag flips even when a missing view skips the
            // animation.
            if (!countingDown) {
                animateToCountdown()
                countingDown = true
            } else {
                countdownText?.text = text
            }
        } else {
            if (countingDown) {
                animateToDefault()
                countingDown = false
            } else {
                // Already in the default state, so both views are set to full alpha before the
                // default text is written, undoing any partial fade.
                resetAlpha2()
                countdownText?.text = defaultText
            }
        }
    }

    private fun animateToCountdown() {
        // The cross-fade needs both views; if either is missing, the transition is skipped.
        if (countdownText == null || timeUnitText == null) return
        AnimatorFactory3.crossFade(
            outgoing = countdownText,
            incoming = timeUnitText,
            onIncomingReadyAction = AwS556S0100000_29(this, 553),
            onTransitionComplete = AwS556S0100000_29(this, 554),
        ).start()
    }

    private fun animateToDefault() {
        if (countdownText == null || timeUnitText == null) return
        AnimatorFactory3.crossFade(
            outgoing = countdownText,
            incoming = timeUnitText,
            onIncomingReadyAction = AwS556S0100000_29(this, 551),
            onTransitionComplete = AwS556S0100000_29(this, 552),
        ).start()
    }

    fun resetAlpha2() {
        countdownText?.let { ViewUtils5.setAlpha(it, 1f) }
        timeUnitText?.let { ViewUtils5.setAlpha(it, 1f) }
    }
}
