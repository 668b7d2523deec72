/*
 * Shows a draggable gift bubble whose container is scaled and faded by two 200 ms animators, and
 * reports show or cancel events. When the request comes from the anchor, hide animates the bubble
 * out with a dismiss listener. Otherwise it immediately tells smallMoreView that the view is
 * hidden and drops that reference. Both animators' update listeners act only while isShowing is
 * true, and hide clears that flag before restarting them.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job

/**
 * 直播间小转播浮窗_礼物消息气泡 view
 */
class FloatingGiftView(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attr, defStyle) {

    var smallMoreView: SmallMoreView? = null

    var chatJob: Job? = null

    var isFirstGift = false

    private val roomId: Long by lazyVar { 0L }

    private val anchorId: String by lazyVar { "" }

    var userId: Long = 0L

    var giftId: Long = 0L

    private var showDuration: Long = 2000L

    private var comboCount: String = ""

    var cancelCount = 0

    var startX = 0

    var endX = 0

    var canHide = false

    private var isShowing = true

    private val fadeInAnimator = ObjectAnimator.ofFloat(0.8f, 1f).apply {
        duration = 200
    }

    private val dismissAnimator = ObjectAnimator.ofFloat(0f, 1f).apply {
        duration = 200
    }

    fun reportEvent(isFirstEvent: Boolean) {
        val event = if (isFirstEvent) {
            "livesdk_anchor_floating_gift_msg_show"
        } else {
            "livesdk_anchor_floating_gift_msg_cancel"
        }
        // The local copy shadows the field and sends the flag as 1 or 0.
        val isFirstGift = if (isFirstGift) 1 else 0
        with (LiveEventFactory.createEvent(event)) {
            putValue(roomId, "room_id")
            putValue(anchorId, "anchor_id")
            putValue(userId, "user_id")
            putValue(giftId, "gift_id")
            putValue(isFirstGift, "is_first_gift")
            putValue(comboCount, "combo_cnt")
            putValue(showDuration, "show_duration")
            putValue(cancelCount, "cancel_cnt")
            send()
        }
    }

    fun hide(isFromAnchor: Boolean, enableFullFloatWindow: Boolean) {
        // Any pending timer job is cancelled on both paths, so it cannot act on the view after
        // hiding.
        chatJob?.cancel()
        if (isFromAnchor) {
            isShowing = false
            fadeInAnimator.cancel()
            dismissAnimator.cancel()
            // The dismiss listener, given this view and enableFullFloatWindow, is attached to
            // fadeInAnimator each time this path runs.
            fadeInAnimator.addListener(
                SmallMoreViewDismissListener(this, enableFullFloatWindow)
            )
            fadeInAnimator.start()
            dismissAnimator.start()
        } else {
            smallMoreView?.onHidden(this, enableFullFloatWindow)
            // Clearing the reference means a second hide on this path does not call onHidden
            // again.
            smallMoreView = null
        }
    }

    init {
        inflate(context, R.layout.hr2, this)

        val llContainer = findViewById<View>(R.id.ilf)
        // Touches on the container are handed to the drag listener, which receives this view.
        llContainer.setOnTouchListener(SmallMoreViewDragTouchListener(this))

        // 添加动画监听器
        fadeInAnimator.addUpdateListener {
            // Scale and alpha move together; for example, 0.9 gives 90% size at 90% opacity.
            if (isShowing) {
                val animatedValue = it.animatedValue as Float
                llContainer.scaleX = animatedValue
                llContainer.scaleY = animatedValue
                llContainer.alpha = animatedValue
            }
        }
        dismissAnimator.addUpdateListener {
            if (isShowing) {
                val animatedValue = it.animatedValue as Float
                llContainer.scaleX = animatedValue
                llContainer.scaleY = animatedValue
                llContainer.alpha = animatedValue
            }
        }
    }
}
