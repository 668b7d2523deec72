/*
 * Watches presses that land inside touchView's horizontal span, after shifting x by offsetX,
 * without ever consuming events. A press held past clickTimeout is taken over: carousel scrolling
 * is disabled, and the stored down event and every later event up to release go to
 * actions.forwardTouchEvent, shifted into touchView's coordinates. A quick release is forwarded as
 * a click only when touchEnabledSupplier returns false. Up or cancel always clears pending state
 * and turns scrolling back on.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.slideslip.view.CarouselLayoutManager

class CarouselTouchListener2(
    private val scene: EffectCarouselScene,
    private val actions: CameraEffectCarouselActions,
    private var offsetX: Int,
    private val touchView: View,
    private val layoutManager: CarouselLayoutManager,
    touchEnabledSupplier: TouchEnabledSupplier
) : RecyclerTouchListener4 {
    /**
     * Set by the delayed takeover runnable and cleared on up or cancel; while set, the rest of the
     * gesture is forwarded.
     */
    private var isIntercepted = false
    /**
     * A shifted copy of the down event. It is nulled on up or cancel, so a takeover runnable that
     * fires late does nothing.
     */
    private var pendingDownEvent: MotionEvent? = null
    private var downTime = 0L
    private val touchEnabledSupplier = touchEnabledSupplier
    private val clickTimeout by lazy { CameraExperimentUtils.getCameraEffectCarouselClickTimeout().toLong() }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // 0 is ACTION_DOWN. The shift maps x into touchView's space: x 100, offsetX 50 and
            // touchView.left 120 give 30.
            0 -> {
                if (isInRecordCenter(event)) {
                    CarouselLogger.log("CarouselViewItemTouchListener", "onInterceptTouchEvent ACTION_DOWN in record center")
                    val adjustedEvent = MotionEvent.obtain(event)
                    adjustedEvent.setLocation(adjustedEvent.x + offsetX - touchView.left, adjustedEvent.y)
                    pendingDownEvent = adjustedEvent
                    downTime = System.currentTimeMillis()
                    // A press held past the click timeout is handed over to the record layout
                    ScenePostUtils.postDelayed(scene, Runnable {
                        val downEvent = pendingDownEvent
                        if (downEvent != null) {
                            isIntercepted = true
                            layoutManager.scrollEnabled = false
                            actions.forwardTouchEvent.invoke(downEvent)
                        }
                    }, clickTimeout)
                }
            }
            // 1 and 3 are ACTION_UP and ACTION_CANCEL.
            1, 3 -> {
                if (isIntercepted) {
                    CarouselLogger.log("CarouselViewItemTouchListener", "onInterceptTouchEvent dispatch ACTION_UP or ACTION_CANCEL")
                    val touchEvent = MotionEvent.obtain(event)
                    touchEvent.setLocation(touchEvent.x + offsetX - touchView.left, touchEvent.y)
                    actions.forwardTouchEvent.invoke(touchEvent)
                } else {
                    val pendingEvent = pendingDownEvent
                    // The click path needs a pending down event, an in-region release before the
                    // timeout, and a false supplier. It forwards the stored down copy first, then
                    // the received event.
                    if (pendingEvent != null && isInRecordCenter(event) && System.currentTimeMillis() - downTime < clickTimeout && !touchEnabledSupplier.invoke()) {
                        CarouselLogger.log("CarouselViewItemTouchListener", "onInterceptTouchEvent dispatch ACTION_UP or ACTION_CANCEL on click event")
                        actions.forwardTouchEvent.invoke(pendingEvent)
                        actions.forwardTouchEvent.invoke(event)
                    }
                }
                pendingDownEvent = null
                isIntercepted = false
                layoutManager.scrollEnabled = true
            }
            // 2, 5 and 6 are ACTION_MOVE, ACTION_POINTER_DOWN and ACTION_POINTER_UP; they are
            // forwarded only after a takeover.
            2, 5, 6 -> {
                CarouselLogger.log("CarouselViewItemTouchListener", "onInterceptTouchEvent ${event}.actionMasked")
                if (isIntercepted) {
                    CarouselLogger.log("CarouselViewItemTouchListener", "onInterceptTouchEvent ${event}.actionMasked - isInterceptedByRecordLayout")
                    val adjustedEvent = MotionEvent.obtain(event)
                    adjustedEvent.setLocation(adjustedEvent.x + offsetX - touchView.left, adjustedEvent.y)
                    actions.forwardTouchEvent.invoke(adjustedEvent)
                }
            }
        }
        // Returning false leaves the RecyclerView handling every gesture, so the empty
        // onTouchEvent below is never used for a claimed stream.
        return false
    }

    fun isInRecordCenter(event: MotionEvent): Boolean {
        // The bounds are strict, so a touch exactly on touchView's left or right edge is outside.
        return event.x + offsetX > touchView.left && event.x + offsetX < touchView.right
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) { }

    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) { }
}
