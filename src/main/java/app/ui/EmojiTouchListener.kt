/*
 * Turns touches on one emoji into feedback and a send. On down it reports a press and shrinks the
 * view. On up it marks the view selected and flies it toward the screen center of the holder's
 * view. The emoji and its position are reported only when that flight finishes.
 */
package app.ui

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

class EmojiTouchListener(
    private val holder: EmojiHolder,
    private val emoji: String,
    private val position: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                holder.listener?.onPress()
                createScaleAnimator(v).start()
            }
            MotionEvent.ACTION_UP -> {
                (v as? LifecycleTextView)?.setSelect(true)
                holder.liveData.postValue(true)
                val containerLocationOnScreen = IntArray(2)
                holder.view.getLocationOnScreen(containerLocationOnScreen)
                // The target is the container's center in screen coordinates: a container at x 100
                // with width 300 gives 250.
                val inputBoxCenterX = containerLocationOnScreen[0] + holder.view.width / 2
                val inputBoxCenterY = containerLocationOnScreen[1] + holder.view.height / 2
                startPopAnimation(
                    view = v,
                    to = PointF(inputBoxCenterX.toFloat(), inputBoxCenterY.toFloat()),
                    flyPoint = StoryIMServiceDelegate.instance.getStoryTouchPoint()
                        ?: PointF(0f, 0f),
                ) {
                    holder.listener?.onStartSendEmoji(EmojiClickData(emoji, position))
                }
            }
        }
        // Returning true consumes every event, including moves and cancels that the when ignores.
        return true
    }
}
