/*
 * Suspends during bubble setup until the page is visible, showing the content first if it is not.
 * It then checks that enough of the bubble is on screen, measured against the config's width and
 * height percentages. If too little is visible, it reports OUT_OF_SCREEN and dismisses the bubble;
 * otherwise it resets the clip rect and calls updateListener. Trace begin and end bracket both
 * exits.
 */
package app.ui

import android.graphics.Rect
import kotlin.jvm.internal.AwS556S0100000_29
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BubbleAnchorController.commonBubbleSetup(
    showContent: () -> Unit,
    updateListener: () -> Unit,
    resultCallback: ThreeArgCallback<Boolean, Pair<Int, String?>, Map<String, Any?>?, Unit>,
) {
    TraceLogger.begin("EcMixMallCommonBubble@4ae6.handleBubbleShow$1\$bubbleView\$1\$onTimingSetup\$2")
        if (!session.pageState.isPageVisible) {
            showContent()
            // The continuation is kept in refreshJob until some other code resumes it, and it is
            // cleared once execution continues.
            suspendCancellableCoroutine<Unit> { cont ->
                AwS556S0100000_29(this, 486)
                refreshJob = cont
            }
            refreshJob = null
        }

        // The percentages clamp to 0..100; with a measured width of 400 and widthPercent 50, 200
        // px must be visible.
        val minWidth = bubbleView.measuredWidth * (MathUtils.clamp(config.widthPercent, 0, 100) / 100.0)
        val minHeight = bubbleView.measuredHeight * (MathUtils.clamp(config.heightPercent, 0, 100) / 100.0)
        if (minWidth > 0.0 || minHeight > 0.0) {
            val maxH = BubbleMeasure.maxHeight(bubbleView)
            val tmpRect = Rect()
            bubbleView.getGlobalVisibleRect(tmpRect)
            val visWidth = MathUtils.clamp(tmpRect.right, 0, screenWidth) - MathUtils.clamp(tmpRect.left, 0, screenWidth)
            // Unless ignoreAnchor is set, height counts only between the anchor bottom and maxH.
            // For top 100, bottom 300, anchor 150 and maxH 250, the visible height is 100.
            val anchorTopClip = if (!config.ignoreAnchor) anchorBottom.toInt() else 0
            val visHeight = if (anchorTopClip < maxH) {
                MathUtils.clamp(tmpRect.bottom, anchorTopClip, maxH) -
                MathUtils.clamp(tmpRect.top, anchorTopClip, maxH)
            } else tmpRect.bottom - tmpRect.top

            // A shortfall in either dimension fails the setup.
            if (visWidth < minWidth || visHeight < minHeight) {
                resultCallback.invoke(false, ActionType23.OUT_OF_SCREEN, null)
                manager.dismissBubble(this, 0, false, false, ActionType23.OUT_OF_SCREEN, null)
                TraceLogger.end("EcMixMallCommonBubble@4ae6.handleBubbleShow\$1\$bubbleView\$1\$onTimingSetup\$2")
                return
            }
        }

        clipRect.set(0, 0, bubbleView.measuredWidth, bubbleView.measuredHeight)
        // The clip starts at the full measured size and is adjusted only when the anchor is taken
        // into account.
        if (!config.ignoreAnchor) updateClipBounds()

        updateListener()
        TraceLogger.end("EcMixMallCommonBubble@4ae6.handleBubbleShow\$1\$bubbleView\$1\$onTimingSetup\$2")
}
