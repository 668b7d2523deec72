/*
 * Routes touch events to one of seven handlers chosen by kind, each casting target to the object
 * it reads or updates. kind is fixed at construction and checked on every event, so target must
 * match the type the chosen handler expects, or the cast throws. Most handlers react to a single
 * action such as finger up and return false, which leaves the view's own handling in place; the
 * camera and canvas handlers consume every event.
 */
package Y

import X.ActionPanel2
import X.AnchorEventTracker3
import X.AnchorPanelController
import X.AnchorTrackHelper2
import X.CanvasHostView
import X.DialogHelper
import X.EventBus2
import X.EventTracker28
import X.HistoryChipHolder
import X.ScriptCardView
import X.SearchStateEvent
import X.SheetTracker
import X.ShowAllEvent
import X.TextSheetBuilder
import X.TextSheetDialog
import X.ViewClickThrottle2

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.commercialize.ecommerce.pdp.ui.PdpBulletBottomSheetFragment
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS591S0100000_29

import org.json.JSONObject

import kotlin.math.abs

/**
 * 统一入口：根据 kind 分发到各自的 onTouch 逻辑，target 为各逻辑所操作的对象。
 */
class MultiTouchListener2(
    var target: Any?,
    val kind: Int
) : View.OnTouchListener {

    /**
     * Any kind outside 0 through 6 returns false.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val self = this
        return when (kind) {
            0 -> onTouch0(self, view, event)
            1 -> onTouch1(self, view, event)
            2 -> onTouch2(self, view, event)
            3 -> onTouch3(self, view, event)
            4 -> onTouch4(self, view, event)
            5 -> onTouch5(self, view, event)
            6 -> onTouch6(self, view, event)
            else -> false
        }
    }

    private fun onTouch0(
        self: MultiTouchListener2,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Consumes the touch only while sheetState equals 4; in any other state the touch passes
        // through.
        return (self.target as PdpBulletBottomSheetFragment).sheetState == 4
    }

    /**
     * Tells a tap from a drag on the script card: down clears flags, and a move of more than 1 px
     * on either axis sets it to 1. On up, the close dialog appears only if flags stayed 0, so a
     * 0.5 px wobble still counts as a tap.
     */
    private fun onTouch1(self: MultiTouchListener2, view: View, event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val videoCoverView = self.target as ScriptCardView
                    videoCoverView.touchDownX = event.x
                    videoCoverView.touchDownY = event.y
                    videoCoverView.flags = 0
                }

                MotionEvent.ACTION_MOVE -> {
                    val videoCoverView = self.target as ScriptCardView
                    val deltaX = event.x - videoCoverView.touchDownX
                    val deltaY = event.y - videoCoverView.touchDownY
                    // 移动超过 1 像素即不再视为点击
                    if (abs(deltaX) > 1F || abs(deltaY) > 1F) {
                        videoCoverView.flags = 1
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val videoCoverView = self.target as ScriptCardView
                    if (videoCoverView.flags == 0) {
                        videoCoverView.showCloseDialog(videoCoverView.eventParamsMap)
                    }
                    // Reset after every up, so the next gesture starts as a tap.
                    videoCoverView.flags = 0
                }
            }
        }
        return false
    }

    /**
     * On ACTION_UP, reports the anchor touch with the cart count, products, a platform derived
     * from the displayed indexes and the source tag. It then zeroes lastCartItemCount, so the next
     * report starts from zero.
     */
    private fun onTouch2(self: MultiTouchListener2, view: View, event: MotionEvent?): Boolean {
        if (event?.action == 1) {
            val panelController = self.target as AnchorPanelController
            AnchorEventTracker3.reportAnchorTouch(
                panelController.lastCartItemCount,
                panelController.productListModel,
                AnchorTrackHelper2.getPlatform(ArrayList(panelController.displayedIndexes)),
                panelController.sourceTag)
            panelController.lastCartItemCount = 0
        }
        return false
    }

    /**
     * On a finger up that is not a fast repeat, posts a search-state event and opens a
     * confirmation sheet for the history chip; the event is never consumed.
     */
    private fun onTouch3(self: MultiTouchListener2, view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == 1) {
            if (!ViewClickThrottle2.isFastClick(view)) {
                EventBus2.post(SearchStateEvent(false))
                val chipHolder = self.target as HistoryChipHolder
                val builder = TextSheetBuilder(chipHolder.itemView.getContext())
                builder.setTitle(R.string.rr3)
                builder.setMessage(R.string.rqq)
                DialogHelper.setPositiveButton(builder, AwS591S0100000_29(chipHolder, 180))
                val dialog = TextSheetDialog(builder)
                SheetTracker.track(dialog, "49")
                dialog.show()
            }
        }
        return false
    }

    /**
     * On a non-throttled finger up, hides the keyboard, posts a show-all event and tracks it with
     * extraParams plus action_type.
     */
    private fun onTouch4(self: MultiTouchListener2, view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == 1) {
            if (ViewClickThrottle2.isFastClick(view).not()) {
                val actionPanel = self.target as ActionPanel2
                KeyboardUtils.hideKeyboard(actionPanel.itemView)
                EventBus2.post(ShowAllEvent())
                val jSONObject: JSONObject = JSONObject()
                val map = actionPanel.extraParams
                if (map != null) {
                    for ((key, value) in map) {
                        jSONObject.put(key, value)
                    }
                }
                // Written last, so it replaces any action_type key copied from extraParams.
                jSONObject.put("action_type", "show_all")
                EventTracker28.track("search_history", jSONObject)
            }
        }
        return false
    }

    /**
     * Passes each event to the scale detector when there is one, and always consumes the event.
     */
    private fun onTouch5(self: MultiTouchListener2, view: View, event: MotionEvent): Boolean {
        val cameraFragment = self.target as NativeCameraPictureTakingFragment
        cameraFragment.scaleDetector?.onTouchEvent(event)
        return true
    }

    /**
     * Stops parents from intercepting from finger down onward, then hands every event to the
     * canvas view along with two rects; it always consumes the event.
     */
    private fun onTouch6(self: MultiTouchListener2, view: View, event: MotionEvent): Boolean {
        if (event.action == 0) {
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        val canvasHost = self.target as CanvasHostView
        // Two separate Rect objects with the same bounds cover the whole host, for example 0, 0,
        // 1080, 600 for a host 1080 wide and 600 high.
        val rect = Rect(0, 0, (self.target as CanvasHostView).width, (self.target as CanvasHostView).height)
        val rect2 = Rect(0, 0, (self.target as CanvasHostView).width, (self.target as CanvasHostView).height)
        canvasHost.canvasView?.LIZ(event, rect, rect2)
        return true
    }
}
