/*
 * Fills a leads-gen pin card view from a config map whose keys match the ones LeadsGenCardManager
 * puts into its reportEvent call. bindCardContent shows either the audience hint with the CTA
 * button or the BA hint. It sets the texts and wires taps to the dismiss and navigate lambdas
 * taken from the map. For the BA variant it also runs a once-a-second countdown that dismisses the
 * card at zero. The looked-up views are kept in fields so onHide can later clear click listeners
 * and cancel a running countdown.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LeadsGenCardHolder : PinCardHandlerBase() {
    private var ctaButton: ActionButton? = null
    private var audienceHint: View? = null
    private var baHint: View? = null
    private var countdownView: CountdownView? = null
    override fun bindCardContent(view: View, cardConfig: Map<String, Any>?) {
        // The safe cast makes a missing or wrongly typed content provider end the bind before any
        // view is touched.
        val contentProvider = cardConfig?.get("cardContentProvider") as? LeadsGenPinCardContentProvider ?: return
        val cardDismissBlock = cardConfig["cardDismissBlock"] as? ((Boolean) -> Unit)
        val cardCtaNavigateBlock = cardConfig["cardCtaNavigateBlock"] as? (() -> Unit)
        // Each lookup returns early when its view is absent, so the card is left unbound rather
        // than partly filled.
        val rootView = view.findViewById<View>(R.id.mhs) ?: return
        val titleView = view.findViewById<TuxTextView>(R.id.mht) ?: return
        val contentView = view.findViewById<TuxTextView>(R.id.mhr) ?: return
        ctaButton = view.findViewById<ActionButton>(R.id.mhq) ?: return
        audienceHint = view.findViewById<View>(R.id.mho) ?: return
        baHint = view.findViewById<View>(R.id.mhp) ?: return
        countdownView = view.findViewById<CountdownView>(R.id.mhm) ?: return

        // Only the chosen variant's views are made visible; the others keep whatever visibility
        // the layout or an earlier bind left them.
        when (contentProvider.pinCardType) {
            CardType.LEADS_GEN_AUDIENCE -> {
                setViewVisibility(View.VISIBLE, rootView)
                audienceHint?.let { setViewVisibility(View.VISIBLE, it) }
                ctaButton?.let { setButtonVisibility(it, View.VISIBLE) }
            }
            CardType.LEADS_GEN_BA_DURING_LIVE -> {
                setViewVisibility(View.VISIBLE, rootView)
                baHint?.let { setViewVisibility(View.VISIBLE, it) }
            }
        }
        titleView.apply {
            setTuxFont(92)
            text = contentProvider.pinTitle
        }
        contentView.apply {
            setTuxFont(62)
            text = contentProvider.pinContent
        }
        // Whether the CTA is configured depends on its current visibility, so for the BA type it
        // is set up only if it was already visible.
        ctaButton?.takeIf { it.visibility == View.VISIBLE }?.apply {
            setButtonSize(0)
            setButtonVariant(0)
            setTuxFont(72)
            setClickListener {
                cardCtaNavigateBlock?.invoke()
            }
            text = contentProvider.pinButton
        }
        // A tap on the audience hint dismisses with false, while the countdown reaching zero
        // dismisses with true.
        audienceHint?.takeIf { it.visibility == View.VISIBLE }?.let {
            bindClickListener(View.OnClickListener {
                cardDismissBlock?.invoke(false)
            }, it)
        }
        countdownView?.apply {
            // Because apply is inline, this return leaves bindCardContent itself, so the countdown
            // runs only for the BA variant.
            if (baHint?.visibility != View.VISIBLE) {
                return
            }
            // 倒计时样式
            setTuxFont(91)
            val sendPeriod = contentProvider.pinPeriod
            val onFinished: () -> Unit = {
                cardDismissBlock?.invoke(true)
            }
            // A non-positive period starts nothing, and a job that is still active is left
            // running, so a rebind does not restart the timer.
            if (sendPeriod > 0L) {
                if (countdownJob == null || countdownJob?.isActive == false) {
                    startCountdown(sendPeriod)
                    // 每秒发出一次剩余毫秒数，直到归零
                    countdownJob = flow {
                        var remaining = sendPeriod
                        while (remaining > 0L) {
                            emit(remaining)
                            delay(1000L)
                            remaining -= 1000L
                        }
                        emit(0L)
                    }.onEach {
                        updateTime(it)
                        if (it <= 0L) {
                            onFinished()
                        }
                    }.onCompletion {
                        // Clearing the field on finish or cancellation lets a later bind start a
                        // fresh countdown.
                        countdownJob = null
                    }.launchIn(countdownScope)
                }
            }
        }
    }

    override fun onShow() {}

    /**
     * Clearing the listeners drops the lambdas captured in bindCardContent, and cancelling stops
     * updateTime and a later dismiss from firing on a hidden card.
     */
    override fun onHide() {
        ctaButton?.setClickListener(null)
        audienceHint?.let { bindClickListener(null, it) }
        countdownView?.apply {
            if (countdownJob?.isActive == true) {
                countdownJob?.cancel(null)
                countdownJob = null
            }
        }
    }

    override fun onPrepare() {}

    override fun onRelease() {}

}
