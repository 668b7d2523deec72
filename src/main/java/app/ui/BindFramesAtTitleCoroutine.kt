/*
 * Loads frame cover images into the SmartImageView children of the spacing controller's container,
 * pairing each child with the cover at the same index, then sets the container visible.
 * initSpacing runs before the container is read. Each child that gets a cover also gets a
 * FrameBindListener, which is handed to ViewUtils.runWhenLaidOut together with the view and
 * carries onProgress.
 */
package app.ui

import androidx.core.view.children
import app.listener.FrameBindListener
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.functions.Function2

class BindFramesAtTitleCoroutine(
    val spacingController: StickerSpacingController,
    val frameCoverPlaceholder: FrameCoverPlaceholder,
    val onProgress: Function2<Float, Map<String, String>, Unit>,
    val baseValue: Float?
) {

    suspend fun bindFramesAtTitle() {
        TraceSection.begin("SearchConcatFrameUtils\$SearchConcatFrameHelper@26cc.bindFramesAtTitle\$1")
        spacingController.initSpacing()
        val container = spacingController.container
        if (container != null) {
            val children = container.children
            var i = 0
            for (child in children) {
                // The index counts every child, not only image views, so a SmartImageView in
                // position 2 takes frameCovers[2] even when earlier children are other view types.
                // A negative value means the Int counter wrapped around.
                val idx = i++
                if (idx < 0) ListUtils.throwIndexOverflow()
                val view = child
                if (view is SmartImageView) {
                    val imageView = view as BitmapTarget
                    // The controller is cleared on every image child, including children with no
                    // cover at this index, which are then left without one.
                    imageView.setController(null)
                    // getOrNull returns null when there are fewer covers than children, so those
                    // extra children are skipped.
                    val cover = frameCoverPlaceholder.frameCovers.getOrNull(idx)
                    if (cover != null) {
                        val requestBuilder = FrameLoader.buildRequest(ImageUrlFactory.toImageUrlModel(cover.url))
                        val w = imageView.getWidth()
                        val h = imageView.getHeight()
                        requestBuilder.usePlaceholder = w
                        requestBuilder.placeholderDrawable = h
                        requestBuilder.drawable = view
                        requestBuilder.apply()

                        // The listener gets the same index as the cover lookup, along with
                        // baseValue, which may be null.
                        ViewUtils.runWhenLaidOut(FrameBindListener(idx, baseValue, cover, onProgress, 1), view)
                    }
                }
            }
        }
        // The container is read again here, so the visibility change applies to whatever container
        // the controller holds at this point.
        val finalContainer = spacingController.container
        if (finalContainer != null) {
            // This also runs when the container had no children or no covers.
            ViewUtils.setVisibility(0, finalContainer)
        }
        TraceSection.end("SearchConcatFrameUtils\$SearchConcatFrameHelper@26cc.bindFramesAtTitle\$1")
    }
}
