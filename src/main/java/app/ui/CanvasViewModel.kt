package app.ui

import Y.AComparatorS24S0000000_8
import Y.AObserverS195S0100000_8
import android.graphics.Bitmap
import android.util.Size
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import com.bytedance.als.ui.state.LiveState
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.PairIntInt
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS19S0001000_8
import kotlin.jvm.internal.AwS219S0300000_8
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS53S0500000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.math.abs

class CanvasViewModel(host: SceneHost,
                      container: DiContainer) :
        EditPresenterBase<PreviewPanelApi, PreviewPanelFragment, PreviewPanelStates, GestureCallbacks>(
                host, container
        ),
        PreviewPanelApi {
    var stateCallback: ((Boolean) -> Unit)? = null
    var editorListener: NLEEditorListener? = null
    override val diContainer: DiContainer = container
    var scene: PreviewPanelFragment? = null
    val gestureDispatcher = GestureDispatcher(host, getSceneOwner(), diContainer)
    private val consoleBarApi by DiProvider.lazyInject(diContainer, ConsoleBarApiComponent::class.java, null)
    private val reuseSurfaceApi by DiProvider.lazyInjectNullable(diContainer, ReuseSurfaceApiComponent::class.java, null)
    private val epStateApi by DiProvider.lazyInjectNullable(diContainer, EditorProStateApi::class.java, null)

    override fun getSceneFactory(): () -> PreviewPanelFragment = AwS535S0100000_8(this, 667)
    override fun createCanvasSizeAction() = { PreviewPanelStates() }
    override fun createDismissAction(): () -> GestureCallbacks = AwS535S0100000_8(this, 666)

    override fun getPreviewSurface(): SurfaceView? {
        return reuseSurfaceApi?.getPreviewSurface()
    }
    override fun getCanvasSizeLive(): LiveState<Size> = observeState(CanvasSizeProperty)
    override fun getContainerViewSizeLive(): LiveState<Size> = observeState(ContainerViewSizeProperty)
    override fun getOriginCanvasSizeLive(): LiveState<Size> = observeState(OriginCanvasSizeProperty)
    override fun onCreate() {
        super.onCreate()
        val previewService = PreviewServiceProvider.getPreviewService()
        previewService?.init(this)
        observeViewModels()
    }

    private fun observeViewModels() {
        getPlayerComponent()?.getLiveDataStore()?.getLiveData<IndexedValue<NLETrackSlot>>("selected_nle_track_slot")?.observe(this, AObserverS195S0100000_8(this, 184))
        consoleBarApi?.getDurationState()?.LJIIIZ(this, Lifecycle.State.STARTED, AwS570S0100000_8(this, 628))


        if (FeatureFlag.isFlagEnabled()) {
            epStateApi?.getProgressState()?.observe(this, AObserverS195S0100000_8(this, 185))
        } else {
            registerEditorListener()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PreviewServiceProvider.getPreviewService()?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        editorListener?.let {
            getPlayerComponent()?.removeEditorListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        editorListener?.let {
            getPlayerComponent()?.addEditorListener(it)
        }
    }

    fun notifyBoolean(bool: Boolean) {
        stateCallback?.invoke(bool)
    }

    fun registerEditorListener() {
        editorListener = EditorChangeListener(this)
        getPlayerComponent()?.addEditorListener(editorListener!!)
    }

    override fun updateCanvasSize() {

        val canvasSize = getPlayerComponent()?.getEditorContext()?.getPlayer()?.let {
            it.getVideoSize()
        } ?: run {
            PairIntInt(0, 0)
        }

        val finalSize = if (canvasSize.LIZ() == 0 || canvasSize.LIZIZ() == 0) {
            // 使用播能器对比例
            val canvasRatio = getPlayerComponent()?.let {
                EditorUtils.getNleModel(it).getCanvasRatio()
            } ?: 9f / 16
            PairIntInt(ScreenUtils.getScreenWidth(), (ScreenUtils.getScreenWidth() / canvasRatio).toInt())
        } else {
            canvasSize
        }

        setState(AwS570S0100000_8(finalSize, 626))
    }

    override fun getOrientation(): Int {
        return getState().displayTopMargin
    }

    override fun addOverlay(drawable: CanvasOverlayDrawable) {
        val overlayDrawables = getState().customOverlayDrawables

        // 如果已经包含了该对象，那么就不执行任何操作
        if (overlayDrawables.contains(drawable)) {
            return
        }
        setState(AwS367S0200000_8(overlayDrawables, drawable,162))
    }
    override fun removeOverlay(drawable: CanvasOverlayDrawable) {
        val overlayDrawables = getState().customOverlayDrawables

        // 如果不包含该对象，那么就不执行任何操作
        if (!overlayDrawables.contains(drawable)) {
            return
        }
        setState(AwS367S0200000_8(overlayDrawables, drawable,163))
    }

    fun captureFrameBitmap(): Bitmap? {
        val isExportInProgress = (ExportStatus.inProgress.value as Boolean)
        if (isExportInProgress) {
            val canvasSize = getState().canvasSize
            val maxSize = if (canvasSize?.width?.div(2) ?: 0 > 0) {
                canvasSize!!.width / 2
            } else {
                ScreenUtils.getScreenWidth() / 4
            }
            return getPlayerComponent()?.getEditorContext()?.getPlayer()?.let { it.captureFrame(maxSize) }
        } else {
            return getPlayerComponent()?.getEditorContext()?.getPlayer()?.let { it.captureFrame(-1) }
        }
    }
    override fun seekTo(time: Int) {
        setState(AwS19S0001000_8(time,23))
    }

    override fun toggleSurfaceVisibility(visible: Boolean, callback: () -> Unit) {
        if (visible) {
            setState(AFwS230S0000000_8.`get$arr$`(354))
            scene?.mView?.let { LayoutSizer.runWhenLaidOut(it, AwS535S0100000_8(callback,668)) }
        } else {
            runInBackground(AwS402S0200000_8(this, callback, 81))
        }
    }

    override fun setMuted(muted: Boolean) {
        setState(AwS21S0010000_8(muted, 43))
    }

    override fun setLoopPlayback(loop: Boolean) {
        setState(AwS21S0010000_8(loop, 42))
    }

    override fun setAutoPlay(auto: Boolean) {
        setState(AwS21S0010000_8(auto, 41))
    }

    override fun setPanelFlags(targetFlag: Boolean?, bgFlag: Boolean?, drawFlag: Boolean?, originSizeFlag: Boolean?) {
        setState(AwS53S0500000_8(originSizeFlag, this, targetFlag, bgFlag, drawFlag, 5))
    }

    override fun updateSlotSelection(slotWrappers: Array<out DragState>, selected: Boolean) {
        val updatedHandleMap = LinkedHashMap(getState().materialTouchEventEnabled)
        slotWrappers.forEach { slotWrapper ->
            updatedHandleMap[slotWrapper] = selected
        }
        setState(AwS570S0100000_8(updatedHandleMap, 627))

        if (selected) {
            val selectedSlot = getPlayerComponent()?.getSelectedSlot()
            val selectedTrack= getPlayerComponent()?.let { EditorUtils.getNleModel(it).getTrackBySlot(selectedSlot) }
            val handlers = gestureDispatcher.getSlotHandlers().filter {
                ArrayUtils.indexOf(it.createDragState(), slotWrappers) >= 0
            }.let { sortItemsByTrack(it, selectedSlot, selectedTrack) }

            handlers.forEach { handler ->
                handler.onSlotSelected(getPlayerComponent()?.getSelectedSlot())
                handler.onSeek(consoleBarApi!!.getDurationState().LIZJ() * 1000)
                handler.onModelChanged(getPlayerComponent()?.let { EditorUtils.getNleModel(it) })
            }
        }
    }

    override fun setTrackSelection(slotWrappers: Array<out DragState>, selected: Boolean) {
        val updatedHandleMap = LinkedHashMap(getState().materialDeselectEnabled)
        slotWrappers.forEach { slotWrapper ->
            updatedHandleMap[slotWrapper] = selected
        }
        setState(AwS570S0100000_8(updatedHandleMap, 625))
    }

    override fun updateFrameBounds(frameInfo: RectInfo?) {
        val snapFlags = computeCenterSnapFlags(frameInfo)
        val alignmentLineState = computeEdgeSnapFlags(frameInfo)
        setState(AwS219S0300000_8(frameInfo, snapFlags, alignmentLineState,23))
    }

    private fun computeCenterSnapFlags(frameInfo: RectInfo?): SnapFlags {
        if (frameInfo == null) {
            return SnapFlags(centerXSnap = false, centerYSnap = false)
        } else {
            val containerSize = getState().containerViewSize
                ?: return SnapFlags(centerXSnap = false, centerYSnap = false)
            val horizontalMidSnap =
                abs(frameInfo.centerX - containerSize.width / 2) <= DimensionUtils.toPixelSize(DpConverter.dpToPx(1))
            val verticalMidSnap =
                abs(frameInfo.centerY - containerSize.height / 2) <= DimensionUtils.toPixelSize(DpConverter.dpToPx(1))
            return SnapFlags(horizontalMidSnap, verticalMidSnap)
        }
    }

    private fun computeEdgeSnapFlags(frameInfo: RectInfo?): EdgeAlignmentLineState {
        if (frameInfo == null) {
            return EdgeAlignmentLineState(snapToLeft = false, snapToTop = false, snapToRight = false, snapToBottom = false)
        }
        if (frameInfo.rotate.toInt() % 90 != 0) {
            return EdgeAlignmentLineState(snapToLeft = false, snapToTop = false, snapToRight = false, snapToBottom = false)
        }

        val containerSize = getState().containerViewSize
            ?: return EdgeAlignmentLineState(snapToLeft = false, snapToTop = false, snapToRight = false, snapToBottom = false)
        val canvasSize = getState().canvasSize
            ?: return EdgeAlignmentLineState(snapToLeft = false, snapToTop = false, snapToRight = false, snapToBottom = false)

        val canvasLeftEdge = (containerSize.width - canvasSize.width) / 2
        val canvasTopEdge = (containerSize.height - canvasSize.height) / 2
        val canvasRightEdge = canvasLeftEdge + canvasSize.width
        val canvasBottomEdge = canvasTopEdge + canvasSize.height

        // 旋转 90° 的奇数倍时宽高互换
        val rotationCount = frameInfo.rotate.toInt() / 90
        val frameWidth = if (rotationCount % 2 == 0) frameInfo.width else frameInfo.height
        val frameHeight = if (rotationCount % 2 == 0) frameInfo.height else frameInfo.width

        val frameLeftEdge = frameInfo.centerX - frameWidth / 2
        val frameTopEdge = frameInfo.centerY - frameHeight / 2
        val frameRightEdge = frameLeftEdge + frameWidth
        val frameBottomEdge = frameTopEdge + frameHeight

        val snapToLeftEdge = abs(frameLeftEdge - canvasLeftEdge) <= DimensionUtils.toPixelSize(DpConverter.dpToPx(1))
        val snapToTopEdge = abs(frameTopEdge - canvasTopEdge) <= DimensionUtils.toPixelSize(DpConverter.dpToPx(1))
        val snapToRightEdge = abs(frameRightEdge - canvasRightEdge) <= DimensionUtils.toPixelSize(DpConverter.dpToPx(1))
        val snapToBottomEdge = abs(frameBottomEdge - canvasBottomEdge) <= DimensionUtils.toPixelSize(DpConverter.dpToPx(1))

        return EdgeAlignmentLineState(
            snapToLeftEdge,
            snapToTopEdge,
            snapToRightEdge,
            snapToBottomEdge
        )
    }

    fun sortItemsByTrack(
        items: List<TrackTouchHandler>,
        selectSegment: NLETrackSlot?,
        selectTrack: NLETrack?
    ): List<TrackTouchHandler> {
        return ListUtils.sortedWith(
            TrackSlotComparator(
                selectTrack,
                selectSegment
            ), items
        )
    }

    fun updateCanvasRatio(size: Size?) {
        if (size == null) return
        if (size.width <= 0 || size.height <= 0) {
            return
        }
        // 更新画布适配参数
        getPlayerComponent()?.let { player ->
            val newRatio = EditorUtils.getNleModel(player).getCanvasRatio()
            if (newRatio != null && newRatio > 0) {
                val newAdaptedSize = SizeUtils.fitRatio(newRatio, size.width, size.height)
                setState(AwS219S0300000_8(size, newAdaptedSize, newRatio, 22))
                return
            }
        }
        setState(AwS570S0100000_8(size,622))
    }

    override fun addItem(item: GestureConsumer) {
        if (item is TrackTouchHandler) {
            setState(AwS570S0100000_8(getState().materialTouchEventEnabled + (item.createDragState() to true),623))
        }
        val dispatcher = gestureDispatcher
        if (!dispatcher.handlers.contains(item)) {
            dispatcher.handlers.add(item)
            dispatcher.handlers = ArrayList(ListUtils.sortedWith(AComparatorS24S0000000_8(50), dispatcher.handlers))
        }
    }

    override fun removeItem(item: GestureConsumer) {
        gestureDispatcher.handlers.remove(item)
    }

    override fun setBooleanListener(listener: (Boolean) -> Unit) {
        stateCallback = listener
    }
    override fun setBooleanListenerAlt(listener: (Boolean) -> Unit) {
        stateCallback = listener
    }
    override fun runInBackground(task: () -> Unit) {
        CoroutineBuilders.launch(CoroutineScopeFactory.create(CoroutineDispatchers.launchDispatcher), null, null, CaptureAndCachePreviewBitmapContinuation(this, task, null), 3)
    }

    override fun resumePlayback() {
        setState(AFwS230S0000000_8.`get$arr$`(352))
    }

    override fun stopPlayback() {
        setState(AFwS230S0000000_8.`get$arr$`(353))
    }
    override fun resetPlayback() {
        setState(AFwS230S0000000_8.`get$arr$`(351))
    }


    override fun requestBitmap(callback: (Bitmap) -> Unit) {
        CoroutineBuilders.launch(CoroutineScopeFactory.create(CoroutineDispatchers.launchDispatcher), null, null, CapturePreviewBitmapContinuation(this, callback, null), 3)
    }

    override fun setPlaybackPaused(paused: Boolean) {
        setState(AFwS230S0000000_8.`get$arr$`(350))
        if (paused) {
            stopPlayback()
        }
    }
}
