/*
 * Binds a board to a rich text preview view inside a trace span. It suspends until the view has a
 * nonzero size, copies that size into the view's item buffer, then renders the board items with
 * the given scale and require value.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView
import com.bytedance.android.livesdk.model.Board
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RichTextPreviewBindJob(
    private val view: RichTextPreviewView,
    private val board: Board,
    private val scale: Int,
    private val require: Long,
) {
    suspend fun execute() {
        TraceLogger.begin("RichTextPreviewView@d7e5.bind$1")
        // 等待视图完成布局后再继续
        suspendCancellableCoroutine<Unit> { continuation ->
            if (view.width <= 0 || view.height <= 0) {
                val layoutListener = LayoutChangeListener(continuation)
                view.addOnLayoutChangeListener(layoutListener)
                continuation.invokeOnCancellation(LayoutListenerRemover(view, layoutListener))
            } else if (continuation.isActive) {
                continuation.resume(Unit, null)
            }
        }

        // 更新容器尺寸信息
        view.itemBuffer.width = view.width
        view.itemBuffer.height = view.height
        view.renderBoardItems(board, scale, require)
        TraceLogger.end("RichTextPreviewView@d7e5.bind$1")
    }
}
