/*
 * Action that opens the crop scene for one track slot. It detaches the preview surface, captures
 * the slot's mask rectangle, and asks the crop service to push the scene. The service is also
 * handed a CropSurfaceAttachAction, which restores the surface and forwards the result when the
 * service invokes it.
 */
package app.ui

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropService

class CropScenePushAction(
    private val surfaceView: SurfaceView,
    private val container: ViewGroup,
    private val slot: NLETrackSlot,
    private val previewApi: PreviewPanelApi,
    private val service: VideoCropService,
    private val activity: HostActivity,
    private val navigationScene: NavigationScene,
    private val scene: Scene,
    private val editorContext: EditorContext,
    private val startTime: Long,
    private val index: Int,
    private val layoutParams: ViewGroup.LayoutParams,
    private val onResult: ((SlotCropInput, (NLETrackSlot) -> Unit) -> Unit)?,
    private val videoDuration: Long,
) : Function0<Unit> {
    override fun invoke() {
        // The surface is hidden and removed before the push; CropSurfaceAttachAction puts it back
        // at the same index with the same layout params.
        surfaceView.visibility = View.GONE
        container.removeView(surfaceView)
        // Captured before the scene opens, so switching to the returned slot reuses the rectangle
        // of the slot as it was.
        val rectInfo = TrackSlotMaskUtils.getRectInfo(slot, previewApi)
        val switchedAction: (NLETrackSlot) -> Unit = { onTrackSlot ->
            previewApi.switchToSlot(slot, onTrackSlot, rectInfo)
        }
        service.pushCropScene(
            activity,
            navigationScene,
            scene,
            editorContext,
            startTime,
            switchedAction,
            CropSurfaceAttachAction(
                surfaceView,
                container,
                index,
                layoutParams,
                editorContext,
                onResult,
                service,
                videoDuration,
                switchedAction,
            ),
        )
    }
}
