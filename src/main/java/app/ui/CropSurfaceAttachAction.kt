/*
 * Runs when the crop service reports a result. It puts the preview surface back into its
 * container, waits for the player and surface to be ready, then forwards the crop input to
 * onResult.
 */
package app.ui

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropService

class CropSurfaceAttachAction(
    private val surfaceView: SurfaceView,
    private val container: ViewGroup,
    private val index: Int,
    private val layoutParams: ViewGroup.LayoutParams,
    private val editorContext: EditorContext,
    private val onResult: ((SlotCropInput, (NLETrackSlot) -> Unit) -> Unit)?,
    private val service: VideoCropService,
    private val videoDuration: Long,
    private val switchedAction: (NLETrackSlot) -> Unit,
) : Function2<SlotCropInput, Any?, Unit> {
    override fun invoke(input: SlotCropInput, userData: Any?) {
        (surfaceView.parent as? ViewGroup)?.removeView(surfaceView)
        surfaceView.visibility = View.VISIBLE
        container.addView(surfaceView, index, layoutParams)
        // CropPlayerListener removes itself on its first ready callback.
        editorContext.player.addListener(CropPlayerListener(service, editorContext))
        // The seek to videoDuration runs on the main thread, only after the surface's first size
        // change.
        surfaceView.holder.addCallback(SurfaceReadyCallback(surfaceView) {
            service.seekTo(editorContext, videoDuration)
        })
        onResult?.invoke(input) { onTrackSlot -> switchedAction(onTrackSlot) }
    }
}
