/*
 * Each layout change of the render view is checked in order. The key tag must equal the adapter's
 * key, the adapter must have a size, and updateCount must be under
 * LinkMicForceRenderViewLayoutCount. If all of these hold and any edge is more than 5 pixels off,
 * the FrameLayout params are rewritten to the size rect with top-left gravity and a new layout is
 * requested.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicForceRenderViewLayoutCount
import com.ss.android.ugc.tiktok.lite.R

// Re-applies the expected bounds when the render view is laid out elsewhere, up to a configured number of times
class RenderViewLayoutListener(val adapter: LinkMicPlayerRenderViewAdapter) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (view == null) return

        val key = view.getTag(R.id.y2v)
        // The tag differs once reset has cleared it or another adapter has marked the view, so
        // this listener removes itself instead of competing for the view.
        if (key != adapter.key) {
            view.removeOnLayoutChangeListener(this)
            Logger26.info(
                "LinkMicPlayerRenderViewAdapter",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("onLayoutChange, remove layout change listener, ")
                        .append(describeView(view)).append(", key:").append(view.getTag(R.id.y2v))
                )
            )
            return
        }

        // Without requested bounds there is nothing to enforce.
        val expectedRect = adapter.size ?: return
        // Each correction triggers another layout pass and another call here, so this cap bounds
        // the loop until updateSize zeroes the count.
        if (adapter.updateCount >= LinkMicForceRenderViewLayoutCount.value) {
            Logger26.info(
                "LinkMicPlayerRenderViewAdapter",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("onLayoutChange, over limit time, ")
                        .append(adapter.updateCount)
                )
            )
            return
        }

        val offset = 5
        // Example: expected (10, 20, 110, 220) and actual (13, 18, 112, 224) differ by at most 4
        // on every edge and are accepted. An actual right of 120 is off by 10 and is corrected.
        val isMatch = Math.abs(left - expectedRect.left) <= offset
                && Math.abs(top - expectedRect.top) <= offset
                && Math.abs(right - expectedRect.right) <= offset
                && Math.abs(bottom - expectedRect.bottom) <= offset
        if (isMatch) return
        var logInfo =
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onLayoutChange, on layout not match, actual: ")
                    .append(left).append(", ")
                    .append(top).append(", ")
                    .append(right).append(", ")
                    .append(bottom).append(", params: ").append(describeObject(view.layoutParams))
            )

        (view.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            logInfo = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(logInfo).append(", gravity:").append(params.gravity)
            )
            // Only FrameLayout params are corrected and counted; other params are left alone and
            // just logged.
            adapter.updateCount++
            if (params.gravity != Gravity.TOP or Gravity.LEFT) {
                params.gravity = Gravity.TOP or Gravity.LEFT
            }
            params.leftMargin = expectedRect.left
            params.topMargin = expectedRect.top
            params.width = expectedRect.width()
            params.height = expectedRect.height()
            logInfo =
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(logInfo).append(", expect: ").append(expectedRect)
                )
            // The params were changed in place, so requestLayout is needed for them to take
            // effect.
            view.requestLayout()
        }

        Logger26.info("LinkMicPlayerRenderViewAdapter", logInfo)
    }
}
