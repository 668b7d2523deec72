/*
 * Turns raw touches on a rounded container into single tap, double tap and long press gestures for
 * a BulletinSheetController. Every event is routed to onTouchEvent, which times each press and
 * release on a main-thread handler. A long press fires after 500 ms. A single tap is posted 250 ms
 * late, so a second tap can cancel it and become a double tap. Movement past the touch slop
 * cancels both.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.bytedance.bpea.transmit.delegate.BPEAHandler

class LongPressClickLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
) : RoundedFrameLayout4(context, attrs, 0) {

  private val touchSlop by lazy {
    ViewConfiguration.get(context).scaledTouchSlop
  }

  private var downTime = 0L // 用于记录按下的时间，以判断长按
  private var lastTapTime = 0L // 用于记录第一个单击事件的时间
  private var lastDoubleTapTime = 0L // 用于记录第一个双击事件的时间
  private var downX = 0f
  private var downY = 0f
  private var moved = false

  private val handler = BPEAHandler(Looper.getMainLooper()) // 主线程的Handler
  private val clickRunnable = TouchDispatchRunnable(this) { System.currentTimeMillis() - lastDoubleTapTime < 250 }
  private val longPressRunnable = Runnable {
    callback?.onLongTap()
    downTime = 0L
    lastTapTime = 0L
    moved = true // 长按计数 防止抬起时 再触发单击事件
  }

  /**
   * 长按和双击事件回调
   */
  var callback : BulletinSheetController? = null


  /**
   * Children never get touches through normal dispatch; every event goes to this layout's own
   * gesture handling and is always consumed.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

    onTouchEvent(ev)
    return true
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

    // Height is measured unconstrained, so the layout takes the full height its content asks for,
    // whatever the parent's limit.
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        downY = event.y
        moved = false
        downTime = System.currentTimeMillis() // 记录按下时间
        // A copy is kept because the framework may recycle the original event before the delayed
        // click runs.
        clickRunnable.downEvent = MotionEvent.obtain(event)

        handler.postDelayed(
          /* r = */ longPressRunnable,
          /* delayMillis = */ 500
        ) // 延迟500毫秒执行长按操作
      }

      MotionEvent.ACTION_MOVE -> {
        if (!moved) {
          val dx = event.x - downX
          val dy = event.y - downY
          // Squared distances avoid a square root: with a slop of 8, dx 6 and dy 6 give 72, which
          // is more than 64 and counts as a move.
          if (dx * dx + dy * dy > touchSlop * touchSlop) {
            moved = true
            handler.removeCallbacks(longPressRunnable)
            handler.removeCallbacks(clickRunnable)
          }
        }
      }

      MotionEvent.ACTION_UP -> {
        if (moved) { // 防止短距离移动 事件被消费
          downTime = 0L
          return true
        }
        val currentTime = System.currentTimeMillis()
        if (currentTime - downTime < 250) { // 短点击
          handler.removeCallbacks(longPressRunnable) // 取消长按操作

          // For example, a first release at 100 ms and a second at 300 ms are 200 ms apart, so the
          // pending single tap is dropped and a double tap fires.
          if (currentTime - lastTapTime < 250) { // *两次单击间隔小于 250ms 是为双击
            handler.removeCallbacks(clickRunnable) // 取消第一个单击事件
            lastDoubleTapTime = System.currentTimeMillis()
            callback?.onDoubleTap()
          } else if (currentTime - lastDoubleTapTime > 250) { // 延迟单击事件执行
            clickRunnable.upEvent = MotionEvent.obtain(event)
            handler.postDelayed(clickRunnable, 250)
            lastTapTime = currentTime
          }
        } else if (currentTime - downTime < 500 || downTime == 0L) { // 因为长按计数 没有 0.5秒要排除掉
          // Presses of 250 to 499 ms also post a delayed single tap, while longer presses with a
          // recorded down time post nothing.
          handler.removeCallbacks(longPressRunnable)

          clickRunnable.upEvent = MotionEvent.obtain(event)
          handler.postDelayed(clickRunnable, 250)
          lastTapTime = currentTime
        }
        downTime = 0L
      }

      MotionEvent.ACTION_CANCEL -> {
        handler.removeCallbacks(longPressRunnable)
      }
    }
    return true
  }
}
