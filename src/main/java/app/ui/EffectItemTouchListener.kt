/*
 * Turns touches on an effect list into press, long-press and click outcomes, and never claims the
 * gesture for itself. A down on an EffectItemViewHolder6 schedules two DelayedRunnable objects on
 * the handler and records the holder and its adapter position. Up or cancel removes those
 * runnables, sets pendingRelease or pendingPlay, and calls handleRelease. It then clears the
 * gesture flags and the holder so the next gesture starts clean.
 */
package app.ui

import app.lambda.DelayedRunnable
import android.os.Handler
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class EffectItemTouchListener(
   val owner: LifecycleOwner,
   val recyclerView: RecyclerView,
   val enableLongPress: Boolean
) : RecyclerTouchListener4 {

   /**
    * Both are removed on up or cancel, so neither can fire after the finger lifts.
    */
   val longPressRunnable = DelayedRunnable(this, 138)
   val pressRunnable = DelayedRunnable(this, 139)

   /**
    * Captured at down; -1 means no position, and handleRelease then falls back to the holder's
    * current position.
    */
   var pressedHolder: RecyclerView.ViewHolder? = null
   var pressedPosition = -1

   var downX = 0f
   var downY = 0f
   var currentX = 0f
   var currentY = 0f
   var downTime = 0L

   /**
    * handleRelease reads these flags, and up or cancel resets them only after it returns.
    */
   var longPressed = false
   var moved = false
   var pendingPlay = false
   var pendingRelease = false
   var active = false
   var tapGuard = false

   val handler: Handler by LazyFactory2.lazy { HandlerFactory3.myHandler() }

   override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

   override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

   override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
      when (e.action) {
         MotionEvent.ACTION_DOWN -> {
            downX = e.x
            downY = e.y
            // Drops a press still pending from an earlier gesture before a new one is scheduled.
            handler.removeCallbacks(pressRunnable)

            // A touch outside every child leaves pressedHolder null, so the later release does
            // nothing.
            val v = rv.findChildViewUnder(downX, downY)
            if (v != null) {
               pressedHolder = recyclerView.getChildViewHolder(v)
               if (pressedHolder is EffectItemViewHolder6) {
                  (pressedHolder as? EffectItemViewHolder6)?.let {
                     handler.postDelayed(pressRunnable, 100)

                     if (enableLongPress) {
                        // Fires 100 ms after the system timeout; for example, a 400 ms timeout
                        // gives 500 ms.
                        handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong() + 100)
                     }

                     pressedPosition = pressedHolder!!.absoluteAdapterPosition
                  }
               }
            }
         }

         MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            // Apply touch-up animation and dispatch effect events (on finger-up)
            val isClick = e.action != MotionEvent.ACTION_CANCEL && !moved
            handler.removeCallbacks(pressRunnable)
            handler.removeCallbacks(longPressRunnable)

            if (active) {
               pendingRelease = true
            } else if (isClick) {
               pendingPlay = true
            }

            // The flags must be set before this call and cleared only after it, because
            // handleRelease decides from them.
            handleRelease(isClick)

            longPressed = false
            active = false
            pendingRelease = false
            tapGuard = false
            pendingPlay = false
            moved = false
            pressedPosition = -1
            pressedHolder = null
         }

         MotionEvent.ACTION_MOVE -> {
            currentX = e.x
            currentY = e.y
            // A move beyond 20 px on either axis marks the gesture as moved, and the flag stays
            // set even if the finger comes back.
            if (abs(currentX - downX) > 20f || abs(currentY - downY) > 20f) {
               moved = true
            }
         }
      }
      // Always false, so the RecyclerView keeps handling scrolling and this class only observes
      // the touches.
      return false
   }

   fun handleRelease(isUpEvent: Boolean) {
      // Nothing happens unless there is a release, a pending play or an active press.
      if (!(pendingRelease || pendingPlay || active)) return

      val holder = pressedHolder ?: return
      if (holder !is EffectItemViewHolder6) return

      val vh = holder as EffectItemViewHolder6
      // An active long press ends with scale 0.9 and event 0, but only when the whole item view is
      // the touch target.
      if (active && longPressed) {
         longPressed = false
         if (vh.useItemView) {
            val listener = vh.listener ?: return
            val targetIndex = listener.resolveIndex(vh.absoluteAdapterPosition)
            if (RecyclerView.NO_POSITION != targetIndex) {
               val data = vh.effectModel ?: return
               vh.animateScale(0.9f)
               vh.listener?.onEffectEvent(0, targetIndex, data)
            }
         }
         return
      }

      if (pendingRelease) {
         val pressTime = System.currentTimeMillis() - downTime
         // A quick real tap, under 1000 ms and without tapGuard, is treated as a plain item click.
         if (!tapGuard && pressTime < 1000 && isUpEvent) {
            vh.onItemClick()
            return
         }
         val idx = pressedPosition
         val data = vh.effectModel
         val canPlay = vh.playCallback
         // The release goes to the listener only when the item view is the target and playCallback
         // accepts the model; otherwise a real up becomes a click.
         val shouldHandleByCallback = vh.useItemView && data != null && canPlay != null && canPlay.canPlay(data)
         if (!shouldHandleByCallback && isUpEvent) {
            vh.onItemClick()
            return
         }
         val listener = vh.listener ?: return
         // Uses the position recorded at down when it is known.
         val targetIndex = listener.resolveIndex(if (idx < 0) vh.absoluteAdapterPosition else idx)
         if (RecyclerView.NO_POSITION != targetIndex) {
            val data2 = vh.effectModel ?: return
            vh.animateScale(1.0f)
            vh.listener?.onEffectEvent(1, targetIndex, data2)
         }
      } else if (pendingPlay && isUpEvent) {
         // A pending play with no active press becomes a click only on a real up.
         vh.onItemClick()
      }
   }
}
