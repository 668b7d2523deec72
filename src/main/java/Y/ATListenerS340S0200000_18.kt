/*
 * Dispatches touch events by type code to five handlers, and every handler returns false so the
 * view still processes the event. Types 0, 2, 3 and 4 share one pattern on finger lift. They post
 * a runnable to an edit text, bind a single-click action to it, and store the current
 * elapsedRealtime on a host object. Type 3 and type 4 first invoke the counter's click listener.
 * Type 1 follows a horizontal swipe on an add-on order cell. It records the x position on down,
 * schedules a refresh once, and on lift reports "less" or "more" based on the direction.
 */
package Y

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.ui.EventTracker25
import app.ui.MapUtils
import app.ui.MovementScore
import app.ui.QuantityCounterView
import app.ui.QuantityCounterView2
import app.ui.SearchEditText
import app.ui.SingleClickConfig
import app.ui.SkuPanelHost3
import app.ui.ViewEventBinder3
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuCounterReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import kotlin.jvm.internal.AwS580S0100000_18

// Touch listener whose behaviour is selected by [type].
class ATListenerS340S0200000_18(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val type: Int,
) : View.OnTouchListener {
    /**
     * Every known type asserts a non-null event with !!, so a null event throws there. An unknown
     * type returns false without touching the event.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (type) {
            0 -> onTouch0(view, event!!)
            1 -> onTouch1(view, event!!)
            2 -> onTouch2(view, event!!)
            3 -> onTouch3(view, event!!)
            4 -> onTouch4(view, event!!)
            else -> false
        }
    }

    private fun onTouch0(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val editText = target as EditText
            // Posting defers the runnable until the view's message queue runs it, which is after
            // this touch dispatch has returned.
            HandlerHook.viewPost(editText, ARunnableS103S0100000_18(editText, 58))
            ViewEventBinder3.bindSingleClick(
                target as EditText,
                SingleClickConfig(),
                AwS580S0100000_18(extra as SkuPanelCounterWidget, 300)
            )
            (extra as SkuPanelCounterWidget).lastReportedCount = SystemClock.elapsedRealtime()
        }
        return false
    }

    private fun onTouch1(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                (target as MovementScore).element = event.x
                val cell = extra as USAddonOrderCell
                // pendingRefresh keeps a second refresh from being scheduled while one is pending,
                // and the refresh runs 1000 ms later. Both branches end by returning false.
                if (!cell.pendingRefresh) {
                    cell.pendingRefresh = true
                    cell.refreshHandler.postDelayed(cell.refreshRunnable, 1000L)
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                val startX = (target as MovementScore).element
                // A rightward lift with a non-zero start reports "less". For example, down at
                // x=100 and up at x=180 gives 80 > 0, so "less". Up at x=60, an equal position, or
                // a start x of exactly 0 all fall to "more".
                if (event.x - startX > 0 && startX != 0f) {
                    val cell = extra as USAddonOrderCell
                    // A multi-SKU cell logs a module click with the cell's parameters, and a
                    // single-SKU cell logs a glide module show that carries glide_type.
                    if (!cell.isSingleSku) {
                        EventTracker25.eventModuleClick(EventTracker25.INSTANCE, "less", cell.eventParams, 4)
                    } else {
                        cell.eventModuleShow("tiktokec_module_glide", MapUtils.mapOf(Pair("glide_type", "less")))
                    }
                } else {
                    val cell = extra as USAddonOrderCell
                    if (!cell.isSingleSku) {
                        EventTracker25.eventModuleClick(EventTracker25.INSTANCE, "more", cell.eventParams, 4)
                    } else {
                        cell.eventModuleShow("tiktokec_module_glide", MapUtils.mapOf(Pair("glide_type", "more")))
                    }
                }
                (target as MovementScore).element = event.x
            }
        }
        return false
    }

    private fun onTouch2(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val editText = target as EditText
            HandlerHook.viewPost(editText, ARunnableS103S0100000_18(editText, 151))
            ViewEventBinder3.bindSingleClick(
                target as EditText,
                SingleClickConfig(),
                AwS580S0100000_18(extra as SkuPanelHost3, 964)
            )
            val host = extra as SkuPanelHost3
            val elapsedRealtime = SystemClock.elapsedRealtime()
            (host as SkuCounterReusedAssem).lastClickTime = elapsedRealtime
        }
        return false
    }

    private fun onTouch3(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val counter = target as QuantityCounterView2
            // The counter's own click listener runs first, with the counter as its argument,
            // before the edit text is posted to and rebound.
            counter.clickListener.invoke(counter)
            val editText = extra as SearchEditText
            HandlerHook.viewPost(editText, ARunnableS93S0100000_8(editText, 141))
            ViewEventBinder3.bindSingleClick(
                extra as SearchEditText,
                SingleClickConfig(),
                AwS580S0100000_18(target as QuantityCounterView2, 1039)
            )
            (target as QuantityCounterView2).selectedId = SystemClock.elapsedRealtime()
        }
        return false
    }

    private fun onTouch4(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val counter = target as QuantityCounterView
            counter.clickListener.invoke(counter)
            val editText = extra as SearchEditText
            HandlerHook.viewPost(editText, ARunnableS100S0100000_15(editText as Any, 190))
            ViewEventBinder3.bindSingleClick(
                extra as SearchEditText,
                SingleClickConfig(),
                AwS580S0100000_18(target as QuantityCounterView, 1041)
            )
            (target as QuantityCounterView).lastEventTime = SystemClock.elapsedRealtime()
        }
        return false
    }
}
