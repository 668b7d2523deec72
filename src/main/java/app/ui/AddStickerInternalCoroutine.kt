/*
 * Deselects the sticker, then calls onDismiss with the resulting model on every stickerListener
 * whose stickerTypes contain that model's type, in reverse list order, wrapped in trace begin/end
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class AddStickerInternalCoroutine(
    private val sticker: BaseStickerView<out StickerModel>,
    private val manager: StickerManager
) {
    suspend fun run() {
        TraceLogger.begin("StickerManager@19f6.addStickerInternal\$2")
        val model: StickerModel = sticker.setSelected(false)
        for (targetView in (manager.stickerListeners.filter {
            it.stickerTypes.contains(
                model.stickerType
            )
        }.reversed())) {
            targetView.onDismiss(model)
        }
        TraceLogger.end("StickerManager@19f6.addStickerInternal\$2")
    }
}
