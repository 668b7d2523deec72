/*
 * Acts as a View.OnTouchListener whose behaviour is chosen by taskIndex. startX and startY are
 * cast to different holder types per task. Task 0 records where a press starts, consumes moves
 * once the horizontal distance passes touchSlop, and invokes the callback on release. Tasks 1 and
 * 2 record the press x and, on release past touchSlop, log a glide_type event through the view
 * model's tracker. Tasks 1 and 2 never consume an event, so the view keeps its own touch handling.
 */
package Y

import X.Callback33
import X.EventPayload
import X.MovementScore
import X.PdpSectionMarkerD
import X.ViewEventBinder3
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightViewHolderV2
import kotlin.jvm.internal.AwS80S1200000_5

public class ATListenerS30S0301000_5(
    var startX: Any?,
    var touchSlop: Int,
    var startY: Any?,
    var callback: Any?,
    val taskIndex: Int,
) : View.OnTouchListener {

    private fun touchTrackAndCallback(view: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Action codes are the MotionEvent constants: 0 is DOWN, 1 is UP and 2 is MOVE.
            // Returning false on DOWN lets the view keep receiving the gesture.
            0 -> {
                (startX as MovementScore).element = event.x
                (startY as MovementScore).element = event.y
                return false
            }
            2 -> {
                // Returning true consumes the move, so the view's own handling stops seeing it
                // once the finger has moved more than touchSlop horizontally. For example, with
                // touchSlop 16, a press at x 100 and a move to 120 give 20, which is consumed.
                return java.lang.Math.abs(event.x - (startX as MovementScore).element) > touchSlop
            }
            1 -> {
                (callback as Callback33).invoke()
                return false
            }
            else -> {
                return false
            }
        }
    }

    private fun touchSwipeSeaUserRight(view: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                0 -> {
                    (startX as MovementScore).element = event.x
                }
                1 -> {
                    val x = event.x - (startX as MovementScore).element
                    if (java.lang.Math.abs(x) > touchSlop) {
                        (startY as SeaUserRightViewHolderV2).viewModelLazy.value.pdpTracker?.let {
                            // A positive displacement, meaning the finger moved right, is logged
                            // as "left". For example, with touchSlop 16, a press at 100 and
                            // release at 130 give +30 and log "left"; a release at 90 gives -10,
                            // which is within the slop, so nothing is logged.
                            val glideType = if (x > 0.0f) "left" else "right"
                            val params = mapOf("glide_type" to glideType)
                            val daInfo = (callback as PdpSectionMarkerD).data.exposeUserRightPanel?.daInfo
                            // Binding happens only when both the tracker and its logger are
                            // non-null.
                            it.getLogger()?.let { logger ->
                                ViewEventBinder3.bind(logger, EventPayload(), AwS80S1200000_5(it, daInfo, params, 5))
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun touchSwipePdpUserRight(view: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                0 -> {
                    (startX as MovementScore).element = event.x
                }
                1 -> {
                    val x = event.x - (startX as MovementScore).element
                    if (java.lang.Math.abs(x) > touchSlop) {
                        // Same flow as touchSwipeSeaUserRight, but it reads the tracker from the
                        // other SeaUserRightViewHolderV2 class and binds with getLoggerData().
                        val tracker = (startY as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.userright.SeaUserRightViewHolderV2).viewModelLazy.value.eventTracker
                        if (tracker != null) {
                            val glideType = if (x > 0.0f) "left" else "right"
                            val params = mapOf("glide_type" to glideType)
                            val daInfo = (callback as PdpSectionMarkerD).data.exposeUserRightPanel?.daInfo
                            tracker.getLoggerData()?.let {
                                ViewEventBinder3.bind(it, EventPayload(), AwS80S1200000_5(tracker, daInfo, params, 39))
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (this.taskIndex) {
            0 -> {
                // The non-null assertion throws if task 0 receives a null event; tasks 1 and 2
                // ignore null events.
                return this.touchTrackAndCallback(view, event!!)
            }
            1 -> {
                return this.touchSwipeSeaUserRight(view, event)
            }
            2 -> {
                return this.touchSwipePdpUserRight(view, event)
            }
        }
        return false
    }
}
