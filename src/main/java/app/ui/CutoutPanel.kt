package app.ui

import android.app.Activity
import android.util.Size
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.g0
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESetting
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS391S0200000_32
import kotlin.jvm.internal.AwS43S0010000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

class CutoutPanel(
    private val parentScene: SceneHost3,
    private val activity: Activity,
    private val diContainer: DiContainer
) : EditPresenterBase<AutoCutoutController, CutoutToolBarScene2, CutoutPanelState, CutoutPanelActions>(parentScene, diContainer), AutoCutoutController {

    // === 状态流 ===
    private val brushTypeFlow = selectState(CurPenStyleRef)
    private val panelStatusFlow = selectState(FetchStatusProperty)
    private val resourceMap = LazyFactory2.create(AwS559S0100000_32(this, 597))
    private val visibleFlow = g0(java.lang.Boolean.TRUE)
    private val brushRestartWrapper = PlaybackObserver(getEditorSession())

    // === Brush Track 引用 ===
    private var brushSlot: NLETrackSlot? = null
    private var effectSlot: NLETrackSlot? = null
    private var coexistEnabled: Boolean = false

    private var startTime: Long = 0L
    private var endTime: Long = 0L
    private var sceneListener: ToolbarCancelCallback? = null
    private var duration: Long = 0L

    // === 子面板 API ===
    private val cutoutTrackApi: CutoutPanelView? by DiInjector.inject(diContainer, CutoutPanelView::class.java, null)
    val panelContext: CutoutPanelContext? by DiInjector.inject(diContainer, CutoutPanelContext::class.java, null)
    val consoleApi: CutoutPanelConsoleBarApi? by DiInjector.inject(diContainer, CutoutPanelConsoleBarApi::class.java, null)
    val cutoutPreviewApi: CutoutPreviewView? by DiInjector.inject(diContainer, CutoutPreviewView::class.java, null)
    private val cutoutCanvasApi: BackAwarePanel? by DiInjector.inject(diContainer, BackAwarePanel::class.java, null)

    private val resourceItems = ArrayList<ResourceItem>()

    private fun getResourceMap(): ThemeProvider {
        return this.resourceMap.value as ThemeProvider
    }

    private fun hidePanels() {
        cutoutTrackApi?.showPanel()
        cutoutPreviewApi?.release()
        consoleApi?.hideTips()
    }

    private fun checkSlotValidity() {
        val hasInvalidMatting = panelContext?.getSelectedSlot()?.let { TrackUtils.hasAiOrSaliencyMatting(it) } == true
        val publishModel = panelContext?.getPublishModel()
        val noSlot = if (publishModel != null && publishModel.creativeModel.pugcTemplateData.isFromCreateTemplate
            || !(CutoutSettings.enabledSetting.value as Boolean)
        ) {
            panelContext?.getSelectedSlot()?.LJIILIIL() == null
        } else {
            false
        }
        if (hasInvalidMatting || noSlot) {
            setState(AFwS270S0000000_32.`get$arr$`(234))
            cutoutPreviewApi?.setStatus(PreviewStatus.SELECTED, false)
            if (noSlot) {
                val session2 = getEditorSession()
                if (session2 != null) {
                    reportBrushMode(AlignmentMode2.NULL)
                    switchAutoMatting(session2, true)
                }
            }
        }
    }

    private fun startMattingCoroutine() {
        val fetcher = EffectResourceService.getInstance().getManager().resourceFetcher ?: return
        CoroutineLaunchers.launch(lifecycleScope, null, null, DispatchLambda23(this, fetcher, null), 3)
    }

    // 找到Matting线段
    private fun findBrushTrack() {
        val track = getEditorSession()?.let { TrackTypeResolver.getModel(it) }?.getTracks()?.firstOrNull {
            TrackUtils.getTrackTag(it) == "track_brush_sticker"
        }
        if (track == null) {
            val selectedSlot = panelContext?.getSelectedSlot() ?: return
            val enableRebackVal = resourceItems.firstOrNull { ResourceItemTypes.isBrushEffect(it) }?.getPath() ?: ""

            val edgeResourceItem = resourceItems.firstOrNull { ResourceItemTypes.isBrushEdgeEffect(it) }
                ?.getPath() ?: ""

            val penMode = when ((getState() as CutoutPanelState).brushType) {
                AlignmentMode2.ERASER -> CutoutPenMode.ERASER
                AlignmentMode2.QUICK_BRUSH -> CutoutPenMode.QUICK
                else -> CutoutPenMode.NORMAL
            }
            val cutoutDir = EditorServices.get().getStorageService().getPathService()
                .getDirectory(CutoutType.CUTOUT, "", true).getPath()
            val width = getEditorSession()?.getVideoContext()?.getCanvasEditor()?.let { it.getResolution().getWidth() } ?: 0
            val height = getEditorSession()?.getVideoContext()?.getCanvasEditor()?.let { it.getResolution().getHeight() } ?: 0

            val trackSlots = getEditorSession()?.getTrackEditor()
                ?.addBrushTracks(
                    BrushTrackParams(selectedSlot, Size(width, height), penMode, cutoutDir, enableRebackVal, edgeResourceItem),
                    CommitMode.COMMIT
                )

            brushSlot = trackSlots?.first
            effectSlot = trackSlots?.second
            return
        } else {
            brushSlot = track.LJIILLIIL().firstOrNull()
        }
        effectSlot = getEditorSession()?.let { TrackTypeResolver.getModel(it) }?.getTracks()?.firstOrNull {
            it != null && TrackTypeResolver.getTrackType(it) == TrackType.EFFECT && it.getExtra("EffectTrackType") == "BRUSH_CIRCLE"
        }?.let { it.LJIILLIIL().firstOrNull() }
    }

    private fun resetCutoutParams() {
        val hasMatting = panelContext?.hasMatting ?: false
        val publishModel = panelContext?.getPublishModel()
        val cutoutType = panelContext?.getCutoutType() ?: return
        EditCutoutHelper.reportCutoutResult(publishModel, false, hasMatting, cutoutType, EditExitSource.RESET)
    }

    // 匹配resourceId
    override fun getResourceId(): String? {
        val item = resourceItems.firstOrNull { ResourceItemTypes.isCutoutModel(it) }
        return item?.getPath()
    }

    override fun isAutoEnabled(): Boolean {
        return (getState() as CutoutPanelState).autoEnabled
    }

    override fun getSelectedSlot(): NLETrackSlot? {
        return brushSlot
    }

    override fun dismiss() {
        val ctx = panelContext ?: return
        val slot = ctx.getSelectedSlot() ?: return

        if (slot.LJIILIIL() == null) {
            cutoutPreviewApi?.setStatus(PreviewStatus.NORMAL, false)
            setState(AFwS270S0000000_32.`get$arr$`(232))
            applyBrushType((getState() as CutoutPanelState).brushType)
        } else {
            if (TrackUtils.hasAiOrSaliencyMatting(slot)) {
                cutoutPreviewApi?.restore()
                val savedMatting = slot.LJIILIIL().LIZIZ().LJII() != BlendMode2.NLEMattingBlendModeNone
                setState(AwS43S0010000_32(savedMatting, 27))
            }
            applyBrushType((getState() as CutoutPanelState).brushType)
            val matting = slot.LJIILIIL().LIZIZ()
            val exitSource = if (matting != null) {
                when (matting.LJII()) {
                    BlendMode2.NLEMattingBlendModePreview -> PreviewStatus.NORMAL
                    else -> PreviewStatus.SELECTED
                }
            } else {
                PreviewStatus.SELECTED
            }
            cutoutPreviewApi?.setStatus(exitSource, false)
        }
    }

    fun updateBrushSize(size: Int) {
        if (getEditorSession()?.getPlayer()?.isPlaying() == true) {
            getEditorSession()?.getPlayer()?.pause(false)
        }
        effectSlot?.let { effectSlot ->
            getEditorSession()?.getTrackEditor()?.setBrushSize(effectSlot, brushSizeToFloat(size))
        }
    }

    private fun applyBrushColor(brushType: CutoutPenMode) {
        val matchedSlot = panelContext?.getSelectedSlot() ?: return

        if (matchedSlot.LJIILIIL() != null) {
            val matting = matchedSlot.LJIILIIL().LIZIZ()
            matting.LJIIZILJ(BlendMode2.NLEMattingBlendModePreview)
            matting.LJIILLIIL(getColorValue(R.attr.zf))
            getEditorSession()?.let { TrackTypeResolver.refresh(it, false) }
        }

        findBrushTrack()

        val startColor = getColorValue(R.attr.zj).toLong()
        val endColor = getColorValue(R.attr.zf).toLong()
        val colorHex = if (brushType == CutoutPenMode.ERASER) {
            StringFormatProxy.format("#%08X", *arrayOf<Any>(startColor and 0xFFFFFFFFL))
        } else {
            StringFormatProxy.format("#%08X", *arrayOf<Any>(0xFFFFFFFFL and endColor))
        }

        brushSlot?.let { slot ->
            getEditorSession()?.getTrackEditor()?.setBrushColor(slot, colorHex, brushType, CommitMode.COMMIT)
        }

        applyBrushWidth(((getState() as CutoutPanelState).brushSize.first as Number).toInt())
    }

    override fun getFetchStatus(): StateObservable<FetchResourcesState> = panelStatusFlow

    override fun isEditing(): Boolean = resourceItems.isNotEmpty()

    private fun removeSlot(slot: NLETrackSlot) {
        if (TrackUtils.isInteractiveMatting(slot)) {
            panelContext?.editorSession?.getTrackEditor()?.clearMatting(slot,
                MattingType.TYPE_INTERACTIVE.swigValue() or MattingType.TYPE_CUSTOM.swigValue(), "")
        }
        panelContext?.setEditing(false)
        panelContext?.getSelectedSlot()?.let { matchedSlot ->
            panelContext?.removingMatting = true
            getEditorSession()?.getTrackEditor()?.removeMatting(matchedSlot, CommitMode.COMMIT, null)
        }
        UiThreadUtils.postDelayed(100L, AwS559S0100000_32(this, 595))
        consoleApi?.setActionEnabled(ToolbarAction4.UNDO, false)
        UiThreadUtils.postDelayed(10L, AwS559S0100000_32(this, 596))
    }

    private fun getColorValue(resId: Int): Int {
        return ThemeAttrs.resolveColor(resId, getResourceMap()) ?: -1
    }

    override fun getBrushTypeState(): StateObservable<AlignmentMode2> = brushTypeFlow

    override fun setConfirmAction(action: ToolbarCancelCallback) {
        this.sceneListener = action
    }

    fun reportCutoutResult(result: EditExitSource) {
        if (CutoutTaskMonitor.current.stage >= TaskStage.START || result == EditExitSource.INTERNET_ERROR
            || result == EditExitSource.CUTOUT_FAIL || result == EditExitSource.NO_OBJECT
        ) {
            val hasMatting = panelContext?.hasMatting ?: false
            val publishModel = panelContext?.getPublishModel()
            val cutoutType = panelContext?.getCutoutType() ?: return
            EditCutoutHelper.reportCutoutResult(publishModel, false, hasMatting, cutoutType, result)
        }
    }

    fun applyBrushWidth(width: Int) {
        val slot = brushSlot ?: return
        val effect = effectSlot ?: return
        val sizeFloat = brushSizeToFloat(width)
        getEditorSession()?.getTrackEditor()?.applyBrushSize(slot, effect, sizeFloat, CommitMode.COMMIT)
    }

    fun reportBrushMode(brushType: AlignmentMode2) {
        val cropType = when (brushType) {
            AlignmentMode2.NORMAL_BRUSH -> MattingType2.BRUSH
            AlignmentMode2.QUICK_BRUSH -> MattingType2.QUICK_BRUSH
            AlignmentMode2.ERASER -> MattingType2.ERASER
            else -> MattingType2.AUTO_CUTOUT
        }
        val hasMatting = panelContext?.hasMatting ?: false
        val publishModel = panelContext?.getPublishModel()
        if (cropType == MattingType2.AUTO_CUTOUT) {
            EditCutoutHelper.reportAutoCutout(publishModel, hasMatting)
        } else {
            EditCutoutHelper.reportBrushCutout(publishModel, cropType, hasMatting)
        }
    }

    override fun setLoading(loading: Boolean) {
        setState(AwS43S0010000_32(loading, 28))
    }

    override fun getMainSlot(): NLETrackSlot? = effectSlot

    fun applyBrushType(brushType: AlignmentMode2) {
        if (brushType == AlignmentMode2.NULL) return
        val penStyle = when (brushType) {
            AlignmentMode2.ERASER -> CutoutPenMode.ERASER
            AlignmentMode2.QUICK_BRUSH -> CutoutPenMode.QUICK
            else -> CutoutPenMode.NORMAL
        }
        if (resourceItems.firstOrNull { ResourceItemTypes.isBrushEffect(it) } != null) {
            applyBrushColor(penStyle)
        }
    }

    fun showToast(messageRes: Int, useSystemToast: Boolean) {
        if (cutoutCanvasApi?.isBusy() == true) {
            return
        }
        val mActivity = parentScene.mActivity ?: return
        if (!useSystemToast) {
            val builder = CreativeToastBuilder()
            builder.messageRes(messageRes)
            builder.isCenterToast(true)
            builder.duration(2000L)
            (ToastService.createToast(mActivity, 1074, builder) as CreativeToast).show()
            return
        }
        ToastUtils.show(mActivity, mActivity.getString(messageRes))
    }

    fun buildBrushOptions(brushEnabled: Boolean, eraserEnabled: Boolean): List<Pair<AlignmentMode2, Boolean>> {
        return listOf(
            Pair(AlignmentMode2.QUICK_BRUSH, brushEnabled),
            Pair(AlignmentMode2.NORMAL_BRUSH, brushEnabled),
            Pair(AlignmentMode2.ERASER, eraserEnabled)
        )
    }

    fun switchAutoMatting(session: EditorSession, enable: Boolean) {
        val node: NLENode? = panelContext?.getSelectedSlot()
        if (node != null) {
            getEditorSession()?.getVideoContext()?.getSlotSelector()?.select(node.getUUID())
        }
        if (getEditorSession()?.getPlayer()?.isPlaying() == true) {
            getEditorSession()?.getPlayer()?.pause(false)
        }
        if (enable) {
            val currentSlot = panelContext?.getSelectedSlot()
            if (currentSlot != null && TrackUtils.isInteractiveMatting(currentSlot)) {
                val mattingTypes = MattingType.TYPE_INTERACTIVE.swigValue() or MattingType.TYPE_CUSTOM.swigValue()
                panelContext?.editorSession?.getTrackEditor()?.clearMatting(currentSlot, mattingTypes, "")
                panelContext?.setEditing(false)
                applyBrushType((getState() as CutoutPanelState).brushType)
            }
            val slot = panelContext?.getSelectedSlot() ?: return
            MattingUtils.callback = MattingCallback(this, session, slot, enable)
            val effectIds = arrayListOf("7301210488958882306", "7328289135402160641")
            EffectDownloader.getInstance().fetchEffects(effectIds, "editor_pro_gameplay", true, EffectLoadedCallback(session, 3))
            val progress = CounterRef()
            // 每 500ms 轮询一次抠图进度
            val timer = PthreadTimer("/MattingUtils")
            timer.schedule(MattingProgressTask(progress), 0L, 500L)
            MattingUtils.timer = timer
            return
        }
        val slot = panelContext?.getSelectedSlot() ?: return
        MattingUtils.stopTimer()
        MattingUtils.callback = null
        removeSlot(slot)
        applyBrushType((getState() as CutoutPanelState).brushType)
    }

    fun fetchCutoutResources(fetcher: ResourceFetcher, listener: ResourceLoadListener) {
        fetcher.fetchResources(2, "editor_pro_cutout", "", AwS391S0200000_32(listener, this, 49))
    }

    fun processResource(item: ResourceItem, path: String, continuation: TaskContinuation<in Unit>): Any? {
        val result = CoroutineLaunchers.withContext(continuation, EditorDispatchers.background, ResourceSaveTask(item, path, null))
        if (result === CoroutineMarkers.suspended()) {
            return result
        }
        return Unit
    }

    override fun getVisible(): StateObservable<Boolean> = visibleFlow

    override fun setBrushType(brushType: AlignmentMode2) {
        applyBrushType(brushType)
        setState(AwS594S0100000_32(brushType, 418))
    }

    override fun onDestroy() {
        getEditorSession()?.let { session ->
            val model = TrackTypeResolver.getModel(session)
            if (model.getSetting() == null) {
                model.setSetting(NLESetting())
            }
            model.getSetting()?.LIZIZ(false)
        }
        getEditorSession()?.getVideoContext()?.let { videoContext ->
            videoContext.getMediaConfig()?.LIZJ(coexistEnabled)
        }
        super.onDestroy()
        getEditorSession()?.getPlayer()?.pause(false)
    }

    override fun onCreate() {
        super.onCreate()
        brushRestartWrapper.start(0L, PositionListener(this, 2), true, true)
    }

    override fun reset() {
        val ctx = panelContext ?: return
        val slot = ctx.getSelectedSlot() ?: return
        if (TrackUtils.hasAiOrSaliencyMatting(slot) || TrackUtils.isInteractiveMatting(slot)) {
            resetCutoutParams()
        }
        if (slot.LJIILIIL() == null && panelContext?.isModified() != true) {
            return
        }
        removeSlot(slot)
        if ((getState() as CutoutPanelState).brushOptions.firstOrNull { it.first == AlignmentMode2.QUICK_BRUSH }?.second == true) {
            applyBrushType(AlignmentMode2.QUICK_BRUSH)
            setState(AFwS270S0000000_32.`get$arr$`(233))
        }
    }

    override fun isSaveEnabled(): Boolean = false

    override fun refresh() {
    }

    private fun brushSizeToFloat(width: Int): Float {
        return width * 0.0019191919f + 0.008080808f
    }

    override fun getDiContainer(): DiContainer = diContainer

    fun getParentScene(): SceneHost3 = parentScene

    override fun onHide() {
    }

    override fun onShow() {
    }

    override fun getResourceItem(): ResourceItem? {
        return resourceItems.firstOrNull { ResourceItemTypes.isCutoutEffect(it) }
    }

    override fun getBrushCallback(): kotlin.jvm.functions.Function0<CutoutPanelState> {
        return AFwS213S0000000_32.`get$arr$`(180)
    }

    override fun getCompletionCallback(): kotlin.jvm.functions.Function0<CutoutPanelActions> {
        return AwS559S0100000_32(this, 598)
    }

    fun initPanel() {
        // 设置 coexistGlobalEffect
        getEditorSession()?.let { session ->
            val model = TrackTypeResolver.getModel(session)
            if (model.getSetting() == null) {
                model.setSetting(NLESetting())
            }
            model.getSetting()?.LIZIZ(true)
        }

        getEditorSession()?.getVideoContext()?.let { videoContext ->
            videoContext.getMediaConfig()?.let { mediaConfig ->
                coexistEnabled = NLEMediaJniJNI.NLEMediaConfig_enableCoexistGlobalEffect_get(mediaConfig.LIZ, mediaConfig)
                mediaConfig.LIZJ(true)
            }
        }

        // 时间范围
        panelContext?.let { ctx ->
            ctx.editState.reset()
            val timeSpaceNode = panelContext?.timeSpaceNode ?: return
            val mDuration = timeSpaceNode.getDuration()
            consoleApi?.setDuration(TrackUtils.toMillis(mDuration))
            duration = TrackUtils.toMillis(mDuration)
            val mStartTime = timeSpaceNode.getStartTime()
            consoleApi?.setStartTime(mStartTime)
        }

        hidePanels()
        checkSlotValidity()
        startMattingCoroutine()
    }
}
