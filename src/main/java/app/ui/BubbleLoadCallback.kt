/*
 * Reports the loading result for a MixBubbleView through a callback that takes three arguments,
 * and checks whether enough of the bubble is on screen once its data is ready. onDataReady
 * launches a coroutine on the IO-dispatcher scope. If the host is not ready, that coroutine calls
 * onVisible and suspends on a continuation stored in bubble.job. It then compares the required
 * visible size against the clipped global visible rect and either calls onTimingHide or reports
 * SIZE_TOO_SMALL and dismisses the bubble. onSuccess reports true, and onLoadError reports the
 * code and message and then dismisses with LYNX_ERROR.
 */
package app.ui

import android.graphics.Rect
import kotlin.jvm.internal.AwS135S1200000_29
import kotlin.jvm.internal.AwS163S0101000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS658S0100000_29
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BubbleLoadCallback(
    callback: AwS658S0100000_29,
    val bubble: MixBubbleView,
    onVisible: AwS556S0100000_29,
    onTimingHide: AwS163S0101000_29
) : CardLoadCallback2(
) {
    /**
     * The constructor argument exposed as a TriFunction, called as (success flag, optional code
     * and label pair, optional extra data map).
     */
    val callback: TriFunction<Boolean, Pair<Int?, String>?, Map<String, Any>?, Unit> = callback
    val onVisible: () -> Unit = onVisible
    val onTimingHide: () -> Unit = onTimingHide

    override fun onDataReady(map: Map<String, Any>) {
        AwS556S0100000_29(bubble, 478)
        UIScopeFactory2.scopeOf(IoDispatcher.ioDispatcher).launch {
            TraceLogger.begin("EcMixMallBottomBubble@f590.handleBubbleShow\$1\$bubbleView\$1\$onTimingSetup\$2")
            if (!bubble.host.state.isReady()) {
                onVisible()
                // Waits until the stored continuation is resumed or cancelled
                suspendCancellableCoroutine<Unit> {
                    AwS556S0100000_29(bubble, 479)
                    // The continuation is published on bubble.job so that other code holding the
                    // bubble can resume it.
                    bubble.job = it
                }
                // Cleared after resumption so that bubble.job does not keep pointing at a finished
                // continuation.
                bubble.job = null
            }

            // Required visible width is the measured width times the configured percent clamped to
            // 0..100. For example, a 400 px view at 25% needs 100 px, and at 150% it clamps to
            // 100% and needs all 400 px.
            val hToUse =
                bubble.bubbleView.measuredWidth.toDouble() * (clamp(
                    bubble.config.widthPercent,
                    0,
                    100
                ) / 100.0)
            val vToUse =
                bubble.bubbleView.measuredHeight.toDouble() * (clamp(
                    bubble.config.heightPercent,
                    0,
                    100
                ) / 100.0)
            // When both requirements are 0, for example with 0% configured or an unmeasured view,
            // there is nothing to check and the bubble goes straight to onTimingHide.
            if (hToUse > 0.0 || vToUse > 0.0) {
                val rect =
                    getWindowBottom(bubble.bubbleView).let { bottomInWindow ->
                        val rect = Rect()
                        bubble.bubbleView.getGlobalVisibleRect(rect)
                        // Visible width after clipping both edges to 0..maxWidth. For example,
                        // left -20 and right 300 with maxWidth 250 gives 250 - 0 = 250.
                        val rectHToUse =
                            clamp(rect.right, 0, bubble.maxWidth) - clamp(
                                rect.left,
                                0,
                                bubble.maxWidth
                            )
                        // Visible height clipped to 0..bottomInWindow, so the part below the
                        // bottom returned by getWindowBottom does not count.
                        val rectVToUse =
                            clamp(rect.bottom, 0, bottomInWindow) - clamp(
                                rect.top,
                                0,
                                bottomInWindow
                            )
                        // A null result means both visible extents meet their requirement, while a
                        // non-null rect marks the bubble as too small.
                        if (rectHToUse >= hToUse && rectVToUse >= vToUse) null else rect
                    }
                if (rect == null) {
                    onTimingHide()
                } else {
                    // Reports failure first, then dismisses through the manager with the same
                    // action type.
                    val actionType = ActionType23.SIZE_TOO_SMALL
                    callback.invoke(false, actionType, null)
                    BubbleManager.dismissBubble(bubble.manager, bubble, actionType = actionType)
                }
            } else {
                onTimingHide()
            }
            TraceLogger.end("EcMixMallBottomBubble@f590.handleBubbleShow\$1\$bubbleView\$1\$onTimingSetup\$2")
        }
    }

    override fun onSuccess() {
        AwS556S0100000_29(bubble, 477)
        callback.invoke(true, null, null)
    }

    override fun onLoadError(errorCode: Int?, message: String?) {
        AwS135S1200000_29(bubble, errorCode, message, 10)
        callback.invoke(
            false,
            Pair(errorCode, "lynx error"),
            message?.let {
                // The map is built only when message is non-null, so a null message yields a null
                // third argument.
                mutableMapOf(Pair("lynx_error_info", message))
            }
        )
        BubbleManager.dismissBubble(bubble.manager, bubble, actionType = ActionType23.LYNX_ERROR)
    }
}
