/*
 * Reports the loading result for a BottomBubble and, when data is ready, moves the placeholder
 * view over the anchor view before running topTabBubbleSetup in a coroutine on the IO-dispatcher
 * scope. Horizontal placement adds an alignment offset to the location difference between the two
 * views. Vertical placement adds half of the anchor height plus a child view's height, or a 24 dp
 * fallback. onSuccess and onLoadError report through the shared three-argument callback, and
 * onLoadError also dismisses the bubble with LYNX_ERROR.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS135S1200000_29
import kotlin.jvm.internal.AwS163S0101000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS658S0100000_29
import kotlinx.coroutines.launch

class BubbleMeasureCallback(callback: AwS658S0100000_29, val bubble: BottomBubble, onVisible: AwS556S0100000_29, onTimingHide: AwS163S0101000_29) :
    CardLoadCallback2() {
    val callback: TriFunction<Boolean, Pair<Int?, String>?, Map<String, Any>?, Unit> = callback
    val onVisible: () -> Unit = onVisible
    val onTimingHide: () -> Unit = onTimingHide

    override fun onDataReady(map: Map<String, Any>) {
        AwS556S0100000_29(bubble, 489)
        val sourceLocation = IntArray(2)
        // The names cross over: sourceLocation holds the position of anchorView and anchorLocation
        // holds that of placeholderView. Index 0 is read as x and index 1 as y below.
        getLocation(bubble.anchorView, sourceLocation, bubble.isStart, bubble.maxWidth)
        val anchorLocation = IntArray(2)
        getLocation(bubble.placeholderView, anchorLocation, bubble.isStart, bubble.maxWidth)
        val anchorWidth = bubble.anchorView.measuredWidth
        val placeholderWidth = bubble.placeholderView.measuredWidth
        // Horizontal offset for the configured alignment: none, full width difference or centered
        val offsetX = when (bubble.config.alignment.ordinal) {
            0 -> 0f
            // Example: a 200 px anchor and a 120 px placeholder give 80 for ordinal 2 and 40 for
            // any ordinal other than 0 or 2.
            2 -> (anchorWidth - placeholderWidth).toFloat()
            else -> (anchorWidth - placeholderWidth) / 2f
        }
        // Height of the child R.id.ul1 inside the anchor. When that child is absent, 24 dp
        // converted to pixels is used instead.
        var px = bubble.anchorView.findViewById<View?>(R.id.ul1)?.measuredHeight
        if (px == null) {
            px = DimensionUtils2.toPx(DpConverter2.toDp(24))
        }
        // Example: an anchor 100 px tall with a 24 px child gives (100 + 24) / 2 = 62 px.
        val offsetY = (bubble.anchorView.measuredHeight + px) / 2f

        // Shifts the placeholder by the location difference so that its origin lines up with the
        // anchor, then adds the alignment offset.
        setOffsetX(bubble.placeholderView, (sourceLocation[0] - anchorLocation[0]).toFloat() + offsetX)
        val placeholderView = bubble.placeholderView
        placeholderView.prepare()
        placeholderView.translationY = (sourceLocation[1] - anchorLocation[1]).toFloat() + offsetY
        // The setup runs only after both translations have been applied.
        UIScopeFactory2.scopeOf(IoDispatcher.ioDispatcher).launch {
            topTabBubbleSetup(bubble, onVisible, onTimingHide, callback)
        }
    }

    override fun onSuccess() {
        AwS556S0100000_29(bubble, 488)
        callback.invoke(true, null, null)
    }

    override fun onLoadError(errorCode: Int?, message: String?) {
        AwS135S1200000_29(bubble, errorCode, message, 12)
        callback.invoke(
            false,
            Pair(errorCode, "lynx error"),
            message?.let {
                mutableMapOf(Pair("lynx_error_info", message))
            }
        )
        BubbleManager.dismissBubble(bubble.manager, bubble, actionType = ActionType23.LYNX_ERROR)
    }
}
