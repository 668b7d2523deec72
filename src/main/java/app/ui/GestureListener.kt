/*
 * Interprets touch gestures for two targets chosen by kind: kind 0 is a white-noise screen that
 * changes sound on horizontal flings, and kind 1 is a player overlay that handles long press and
 * single tap. Both kinds return true from onDown so the detector keeps delivering the later events
 * of a gesture. Kind 1 sets a long-press flag on the player channel, launches a coroutine job for
 * confirmed single taps and declines double taps. Any other kind, and any callback a kind does not
 * handle, falls through to the base handler.
 */
package app.ui

import android.view.MotionEvent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.WhiteNoiseAssem
import kotlin.jvm.internal.AwS137S0101000_2
import kotlin.math.abs

// 播放器与白噪音页面的手势监听器
class GestureListener(@JvmField var target: Any?, @JvmField val kind: Int) : BaseWidgetHandlerBase() {

    // 手指按下就消费事件，确保后续手势事件能被持续监听
    override fun onDown(motionEvent: MotionEvent?): Boolean {
        return when (kind) {
            0 -> true  // WhiteNoiseAssem 手势
            1 -> true  // PlayerOverlayGestureLayout 手势
            else -> super.onDown(motionEvent)
        }
    }

    // kind == 1 时长按设置长按状态
    override fun onLongPress(motionEvent: MotionEvent?) {
        when (kind) {
            1 -> {
                // The player channel's isLongPressed is set to true here, and nothing in this
                // class sets it back.
                val playerOverlayGestureLayout = target as PlayerOverlayGestureLayout
                val playerChannel = playerOverlayGestureLayout.getPlayerChannel()

                playerChannel.isLongPressed.value = true
            }
            else -> super.onLongPress(motionEvent)
        }
    }

    // kind == 1 时双击不处理
    override fun onDoubleTap(motionEvent: MotionEvent?): Boolean {
        return when (kind) {
            1 -> {
                // The cast still runs, so a wrong target type fails here even though the double
                // tap is declined.
                val playerOverlayGestureLayout = target as PlayerOverlayGestureLayout
                false
            }
            else -> super.onDoubleTap(motionEvent)
        }
    }

    // kind == 1 时单击：在协程作用域中启动单击任务
    override fun onSingleTapConfirmed(motionEvent: MotionEvent?): Boolean {
        return when (kind) {
            1 -> {
                val playerOverlayGestureLayout = target as PlayerOverlayGestureLayout
                // Returns true at once; the tap work happens inside the job launched in the
                // overlay's coroutine scope.
                CoroutineLaunchers.launch(playerOverlayGestureLayout.getCoroutineScope(), null, null, PlayerGestureSingleTapJob(playerOverlayGestureLayout, null), 3)
                true
            }
            else -> super.onSingleTapConfirmed(motionEvent)
        }
    }

    // kind == 0 时进入 WhiteNoiseAssem 的滑动切换音效逻辑：检测水平方向滑动，切换到上/下一个声效并刷新
    override fun onFling(motionEvent1: MotionEvent?, motionEvent2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return when (kind) {
            0 -> {
                if (motionEvent1 != null && motionEvent2 != null) {
                    // dx is positive when the finger moves right between the down event and the
                    // end of the fling.
                    val dx = motionEvent2.x - motionEvent1.x
                    val whiteNoiseAssem = target as WhiteNoiseAssem
                    // Both thresholds must be passed: the horizontal distance must exceed
                    // tickLazy's value and the horizontal speed must exceed
                    // timerSliderListenerLazy's value, each truncated to Int. Otherwise the fling
                    // is not consumed.
                    if (abs(dx) > (whiteNoiseAssem.tickLazy.value as Number).toInt()) {
                        if (abs(velocityX) > (whiteNoiseAssem.timerSliderListenerLazy.value as Number).toInt()) {
                            if (dx > 0.0f) {
                                // 右滑：切换到上一个声效
                                val soundTypeOrder = WhiteNoiseAssem.soundTypeOrder
                                // A sound type that is not in soundTypeOrder gives -1, and the
                                // swipe changes nothing but is still reported as consumed.
                                val indexOf = soundTypeOrder.indexOf(whiteNoiseAssem.soundType)
                                if (indexOf >= 0) {
                                    val newIndex = indexOf - 1
                                    // At the first entry a right swipe stops without wrapping. For
                                    // example, index 0 gives -1 and nothing changes.
                                    if (newIndex >= 0) {
                                        whiteNoiseAssem.soundType = ListProtector.get(soundTypeOrder, newIndex)
                                        AwS137S0101000_2(newIndex, whiteNoiseAssem, 1)
                                        // The tag passed to refreshSound names the swipe
                                        // direction, and the swipe is reported after the refresh.
                                        whiteNoiseAssem.refreshSound("onSwipeRight")
                                        whiteNoiseAssem.reportSwipe()
                                    }
                                }
                                true
                            } else {
                                // 左滑：切换到下一个声效
                                val soundTypeOrder2 = WhiteNoiseAssem.soundTypeOrder
                                val indexOf2 = soundTypeOrder2.indexOf(whiteNoiseAssem.soundType)
                                if (indexOf2 >= 0) {
                                    val newIndex2 = indexOf2 + 1
                                    // At the last entry a left swipe also stops without wrapping.
                                    // In a list of 4, index 3 gives 4, which is not below the
                                    // size.
                                    if (newIndex2 < soundTypeOrder2.size) {
                                        whiteNoiseAssem.soundType = ListProtector.get(soundTypeOrder2, newIndex2)
                                        AwS137S0101000_2(newIndex2, whiteNoiseAssem, 2)
                                        whiteNoiseAssem.refreshSound("onSwipeLeft")
                                        whiteNoiseAssem.reportSwipe()
                                    }
                                }
                                true
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> super.onFling(motionEvent1, motionEvent2, velocityX, velocityY)
        }
    }
}
