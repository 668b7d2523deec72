package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.crop.nle.NLECropApiComponent
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import java.util.ArrayList
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS27S0000100_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class CropTrackPresenter(
    hostWrapper: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<TrackSlotController3, TrackPanelContext, CropTrackStates, TrackRenderContext>(hostWrapper), DiContainerOwner, TrackSlotController3 {

    val nleApi: NLECropApiComponent by DiProvider.provide(diContainer, NLECropApiComponent::class.java, null)
    private val pendingTasks = ArrayList<SlotLayoutSource>()

    override fun createState(): () -> CropTrackStates = AFwS179S0000000_5.`get$arr$`(160)
    override fun createCallbacks(): () -> TrackRenderContext = AwS532S0100000_5(this, 524)

    override fun updateTime(currentTimeMs: Long) {
        getEditor(AwS27S0000100_5(currentTimeMs, 3))
    }

    override fun setTrackSlot(trackSlot: NLETrackSlot) {
        getEditor(AwS567S0100000_5(trackSlot, 404))
    }

    override fun seekTo(progress: Long) {
        getEditor(AwS27S0000100_5(progress, 2))
    }

    override fun clearSlot() {
        val activity = getActivity()
        if (activity !is HostActivity) return
        val iterator = pendingTasks.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            val ext = getFrameCache().getExtractor()
            ext.launch(ext.context, block = ResetHighlightTask(ext, task, null))
        }
        pendingTasks.clear()
    }

    fun getFrameCache(): FrameCacheViewModel =
        ViewModelRegistry.get(FrameCacheViewModel::class.java) as FrameCacheViewModel

    fun requestFrames(trackSlot: NLETrackSlot, segmentDurationMs: Float, frameCount: Int) {
        val segment = NLESegmentVideo.LJJIIZ(trackSlot.LJIJJLI()) ?: return
        if (segment.LIZIZ()?.LJFF() == ResourceType3.IMAGE) return
        val activity = getActivity()
        if (activity !is HostActivity) return
        val task = FrameFetchTask(
            frameCount,
            segment.LJIJ(),
            segmentDurationMs,
            this,
            BitmapCapturer.captureSlotPath(trackSlot),
            trackSlot
        )
        pendingTasks.add(task)
        val ext = getFrameCache().getExtractor()
        ext.launch(ext.context, block = FrameSyncTask(ext, task, null))
        FrameCacheViewModel.resetExtractor(getFrameCache())
    }

    fun getCachedFrame(path: String, timeMs: Int): Bitmap? {
        val activity = getActivity()
        return if (activity !is HostActivity) null else getFrameCache().getFrameBitmap(timeMs, path)
    }
}
