/*
 * Extends the feed interaction presenter so that a hide during a long press is held back.
 * touch_start and touch_end events from the page track the press. A hide requested mid-press is
 * then run after the interaction model's hideTime, or replayed when the finger lifts.
 */
package app.ui

import android.os.Looper
import android.view.ViewStub
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import org.greenrobot.eventbus.ThreadMode

class LongPressInteractionAdPresenter(adStub: ViewStub) : FeedInteractionAdPresenter(adStub) {

    private var touchPressed = false
    private var touchEndPending = false

    override fun onPageUnselected() {
        super.onPageUnselected()
        touchPressed = false
        touchEndPending = false
    }

    override fun hide() {
        // Mid-press, the hide is marked pending instead of run; a zero or missing hideTime
        // schedules no delayed hide.
        if (touchPressed) {
            touchEndPending = true
            touchPressed = false
            // 长按中不立即隐藏，改为松手后或延时后隐藏
            val hideTime = AdInteractionHelper.getInteractionModel(aweme)?.hideTime ?: 0L
            if (hideTime > 0) {
                postDelayed(hideTime, BPEAHandler(Looper.getMainLooper())) {
                    super.hide()
                }
            }
        } else {
            super.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun longPressEggStatusEvent(event: InteractionAdEggStatusEvent) {
        if (!pageSelected) {
            return
        }
        when (event.key) {
            "touch_start" -> touchPressed = true
            "touch_end" -> {
                touchPressed = false
                // touchPressed is already false here, so the replayed hide goes straight to the
                // base hide.
                if (touchEndPending) {
                    hide()
                    touchEndPending = false
                }
            }
        }
    }
}
