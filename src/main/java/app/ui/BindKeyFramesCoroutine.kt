/*
 * Binds key-frame thumbnails and click listeners onto the image children of the holder's
 * container, then makes the container visible. It first suspends until the holder is ready. The
 * factory's map of deferred bitmaps is built once up front or once per image child, depending on
 * FeatureGate16. Each SmartImageView child is paired by its child index with an entry in
 * keyFrameState.points, and the children are filled one after another by awaiting their bitmaps in
 * turn.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import kotlinx.coroutines.Deferred

suspend fun bindKeyFramesCoroutine(
    holder: StickerSpacingController,
    factory: () -> Map<SearchKeyFramePoint, Deferred<Bitmap>?>,
    keyFrameState: ProductAnchorState,
    aweme: Aweme,
    sticker: ThreeArgCallback<Float, Float, Map<String, String>, Unit>,
    keyframe: Float?,
) {
    TraceSection.begin("SearchConcatFrameUtils\$SearchConcatFrameHelper@26cc.bindKeyFramesAtTitle\$1")
    // Suspends until the holder is ready; the container is read only after this returns.
    holder.awaitReady()
    var deferredFrameMap: Map<SearchKeyFramePoint, Deferred<Bitmap>?>? = null
    // With the gate on, one map is shared by every child; with it off, the factory runs again for
    // each image child, so the map stays null if the container has no image child.
    if (FeatureGate16.isEnabled()) {
        deferredFrameMap = factory.invoke()
    }
    val container = holder.container
    if (container != null) {
        val childrenIt = container.children.iterator()
        var index = 0
        while (childrenIt.hasNext()) {
            val view = childrenIt.next()
            // The index counts every child, not only image views, so it matches the child's place
            // in the container; for example, a non-image child at 0 followed by an image child
            // gives that image point 1.
            val position = index++
            if (position < 0) {
                // Guards against the counter wrapping past Int.MAX_VALUE into negatives.
                ListUtils9.throwIndexOverflow()
            }
            if (view is SmartImageView) {
                val imageView = view as BitmapTarget
                imageView.setController(null)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                if (!FeatureGate16.isEnabled()) {
                    deferredFrameMap = factory.invoke()
                }
                // Image children beyond the end of the points list still get a null controller and
                // center crop, but no listener and no bitmap.
                val keyFramePoint = keyFrameState.points.getOrNull(position) as SearchKeyFramePoint?
                if (keyFramePoint != null) {
                    ViewUtils2.setClickListener(
                        KeyFrameClickListener(
                            aweme,
                            sticker,
                            keyframe,
                            position,
                            keyFrameState,
                            view,
                            keyFramePoint,
                        ),
                        view,
                    )
                    val deferredFrames = deferredFrameMap
                    if (deferredFrames != null) {
                        val deferredBitmap = deferredFrames.get(keyFramePoint)
                        if (deferredBitmap != null) {
                            // Awaits bitmaps one at a time in container order, so a slow frame
                            // holds back every later child; if a Deferred was cancelled or failed,
                            // await throws, and neither the rest of the loop nor the visibility
                            // change below runs.
                            val bitmap = deferredBitmap.await()
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
            }
        }
    }
    // The container is shown only after every await above has finished.
    val container2 = holder.container
    if (container2 != null) {
        ViewUtils2.changeVisibility(View.VISIBLE, container2)
    }
    TraceSection.end("SearchConcatFrameUtils\$SearchConcatFrameHelper@26cc.bindKeyFramesAtTitle\$1")
}
