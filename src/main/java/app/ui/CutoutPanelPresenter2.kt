package app.ui

import android.app.Activity
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.g0
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Presenter for the cutout panel that also acts as its own view: it keeps the fetched cutout
 * resources, the brush and circle slots and the chosen brush type, and turns toolbar picks,
 * brush-size changes and hide or apply into track edits and posted state changes.
 */
class CutoutPanelPresenter(
    private val sceneHost: SceneHost6,
    private val activity: Activity,
    private val diContainer: DiContainer,
) : EditPresenterBase<CutoutPanelView, CutoutPanelAction, BaseState, StrokeCallbacks>(sceneHost, diContainer),
    CutoutPanelView {

    /**
     * Only cutoutToolBarApi is required; the other injected panels are optional, so every use goes
     * through a null-safe call and quietly does nothing when the panel is absent.
     */
    val panelContext: CutoutPanelContext? by DiProvider.lazyInjectOptional(getDiContainer())
    val cutoutToolBarApi: AutoCutoutPanel by DiProvider.lazyInject(getDiContainer())
    val cutoutPreviewApi: CutoutPreviewView? by DiProvider.lazyInjectOptional(getDiContainer())
    private val cutoutCanvasApi: BackAwarePanel? by DiProvider.lazyInjectOptional(getDiContainer())
    private val chromaKeyApi: ChromaKeyPanelView? by DiProvider.lazyInjectOptional(getDiContainer())
    /**
     * Filled only by the fetchResources callback; isEditing, resourceId, getCutoutModel and the
     * brush paths are all derived from it, and selectBrushType does nothing while it is empty.
     */
    private val resourceItems: MutableList<ResourceItem> = mutableListOf()
    private val style: ThemedContext by lazy {
        ThemedContext(activity)
    }
    /**
     * Set by findOrCreateBrushSlots; brushSize needs both this and effectSlot, while
     * previewBrushSize needs only effectSlot.
     */
    private var brushSlot: NLETrackSlot? = null
    private var effectSlot: NLETrackSlot? = null
    private var lastTime: Long = 0
    private var duration: Long = 0
    /**
     * apply commits a color pick only when this is non-null; hide clears it.
     */
    private var chromaChannel: NLESegmentChromaChannel? = null

    /**
     * Writable states kept private; the getters below expose only the read-only views declared
     * next to them.
     */
    private val brushTypeState = g0(AlignmentMode2.NULL)
    private val brushTypeSource: ReadableState<AlignmentMode2> = brushTypeState
    private val fetchStatus = g0(FetchResourcesState.NONE)
    private val fetchStatusSource: ReadableState<FetchResourcesState> = fetchStatus
    private val visibleState: ReadableState<Boolean> = selectState(BaseState::isVisible)

    override val isEditing: Boolean
        get() = resourceItems.isNotEmpty()

    override val resourceId: String?
        get() = resourceItems.firstOrNull { it.isBlendModel }?.path

    override fun createCallback(): () -> StrokeCallbacks {
        return { StrokeCallbacks(this) }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Tool items are posted before resources load, so the toolbar exists even if fetching never
     * finishes; then, while the lifecycle is at least STARTED, each new brush-size range reapplies
     * its lower bound.
     */
    override fun onCreate() {
        super.onCreate()
        initToolBarItems()
        loadResources()
        val state = selectState(BaseState::brushSizeRange)
        state.LJIIIZ(this, Lifecycle.State.STARTED) { range -> brushSize(range.first.toInt()) }
    }

    override fun createInitialState(): () -> BaseState {
        return { BaseState() }
    }

    override fun getBrushTrackSlot(): NLETrackSlot? {
        return brushSlot
    }

    override fun getEffectTrackSlot(): NLETrackSlot? {
        return effectSlot
    }

    override fun getBrushType(): ReadableState<AlignmentMode2> {
        return brushTypeSource
    }

    override fun getFetchState(): ReadableState<FetchResourcesState> {
        return fetchStatusSource
    }

    override fun getVisible(): ReadableState<Boolean> {
        return visibleState
    }

    override fun getCutoutModel(): ResourceItem? {
        return resourceItems.firstOrNull { it.isCutoutModel }
    }

    override fun reloadResources() {
        loadResources()
    }

    /**
     * Ends the session and hides the panel; if the selected slot has a chroma key, chromaChannel
     * is cleared only in the callback of the disable call, otherwise at once. When resources
     * exist, the brush type goes back to quick brush and the preview goes back to normal.
     */
    override fun hide() {
        panelContext?.endSession()
        postAction {
            copy(isVisible = false)
        }
        val slot = panelContext?.getSelectedSlot()
        if (slot != null && slot.hasChromaKey()) {
            chromaKeyApi?.setChromaKeyEnabled(false, CommitMode.DONE) { chromaChannel = null }
        } else {
            chromaChannel = null
        }
        show()
        if (isEditing) {
            selectBrushType(AlignmentMode2.QUICK_BRUSH)
            cutoutPreviewApi?.setPreviewMode(PreviewMode.NORMAL, false)
        }
    }

    /**
     * For a selected slot that is not a matting slot and has a pending chroma channel, the
     * channel's time, similarity, smoothness and colors are committed through the track context;
     * the optional extra is parsed from JSON into ColorPickerInfo. Ending the session and hiding
     * then happen in every case.
     */
    override fun apply() {
        val slot = panelContext?.getSelectedSlot()
        if (slot != null && !slot.isMattingSlot()) {
            val chroma = chromaChannel
            if (chroma != null) {
                val trackContext = getEditorContext()?.getTrackContext()
                if (trackContext != null) {
                    val selectedSlot = panelContext?.getSelectedSlot()
                    val time = chroma.LJ()
                    val similarity = chroma.LJI()
                    val smoothness = chroma.LJII()
                    val keyColor = chroma.LJFF()?.LIZJ()
                    val matteColor = chroma.LJFF()?.LIZLLL()
                    val extra = chroma.getExtra(EXTRA_COLOR_PICKER_INFO)
                    // Arguments are passed in the order slot, time, similarity, smoothness, matte
                    // color, key color, picker info, commit mode.
                    trackContext.applyColorPicker(
                        selectedSlot,
                        time,
                        similarity,
                        smoothness,
                        matteColor,
                        keyColor,
                        extra?.let { JsonUtils.fromJson(it, ColorPickerInfo::class.java) },
                        CommitMode.COMMIT
                    )
                }
            }
        }
        panelContext?.endSession()
        postAction {
            copy(isVisible = false)
        }
    }

    override fun selectBrushType(type: AlignmentMode2) {
        if (resourceItems.isEmpty()) return
        // NULL skips the brush setup but still runs the selection step below, where selectedTool
        // is null, so every tool item ends up unselected.
        if (type != AlignmentMode2.NULL) {
            val colorType = when (type) {
                AlignmentMode2.QUICK_BRUSH -> ModeType.QUICK
                AlignmentMode2.ERASER -> ModeType.ERASER
                else -> ModeType.NORMAL
            }
            // Brush colors and slots are set up only once a brush model is among the resources.
            if (resourceItems.firstOrNull { it.isBrushModel } != null) {
                brushType(colorType)
            }
        }
        val selectedTool = when (type) {
            AlignmentMode2.QUICK_BRUSH -> CutoutTool.QUICK_BRUSH
            AlignmentMode2.ERASER -> CutoutTool.ERASER
            AlignmentMode2.NORMAL_BRUSH -> CutoutTool.BRUSH
            else -> null
        }
        // The new item list is built from the current state before posting, and the brush type
        // state changes inside the same posted action.
        val items = getState().toolItems.map { it.copy(isSelected = it.tool == selectedTool) }
        postAction {
            brushTypeState.LJII(type)
            copy(toolItems = items)
        }
    }

    /**
     * Builds the quick brush, brush and eraser items in that order; all three share one tint
     * attribute and start enabled and unselected.
     */
    private fun initToolBarItems() {
        val quickBrushIcon = IconConfig()
        quickBrushIcon.iconRes = R.raw.icon_quick_brush
        val tintAttr = R.attr.cutout_tool_icon_tint
        quickBrushIcon.tintAttr = tintAttr
        val quickBrushItem = CutoutToolBarItem(
            CutoutTool.QUICK_BRUSH, quickBrushIcon,
            titleRes = R.string.cutout_quick_brush, isSelected = false, isEnabled = true
        )
        val brushIcon = IconConfig()
        brushIcon.iconRes = R.raw.icon_brush
        brushIcon.tintAttr = tintAttr
        val brushItem = CutoutToolBarItem(
            CutoutTool.BRUSH, brushIcon,
            titleRes = R.string.cutout_brush, isSelected = false, isEnabled = true
        )
        val eraserIcon = IconConfig()
        eraserIcon.iconRes = R.raw.icon_eraser_fill
        eraserIcon.tintAttr = tintAttr
        val items = listOf(
            quickBrushItem,
            brushItem,
            CutoutToolBarItem(
                CutoutTool.ERASER, eraserIcon,
                titleRes = R.string.effect_tool_create_draw_eraser, isSelected = false, isEnabled = true
            )
        )
        postAction {
            copy(toolItems = items)
        }
    }

    /**
     * Returns without touching the fetch status when no fetcher exists; otherwise it marks LOADING
     * and suspends a coroutine tied to the lifecycle until the fetch callback resumes it.
     */
    private fun loadResources() {
        val fetcher = EffectServiceProvider.get().getEffectContext().resourceFetcher ?: return
        fetchStatus.LJII(FetchResourcesState.LOADING)
        lifecycleScope.launch {
            suspendCancellableCoroutine<Unit> { continuation ->
                fetchResources(fetcher, continuation)
            }
        }
    }

    // Reuses the existing brush sticker and brush circle slots, or creates them on the selected slot.
    private fun findOrCreateBrushSlots() {
        val editorContext = getEditorContext()
        val brushTrack = if (editorContext != null) {
            // The brush track is found by its tag, not by type.
            editorContext.nleModel().tracks?.firstOrNull { it.trackTag() == "track_brush_sticker" }
        } else {
            null
        }
        // With no brush track, new slots are added to the selected slot; without a selected slot
        // the method returns and leaves both slot fields as they were.
        if (brushTrack == null) {
            val slot = panelContext?.getSelectedSlot() ?: return
            val brushPath = resourceItems.firstOrNull { it.isBrushModel }?.path ?: ""
            val circlePath = resourceItems.firstOrNull { it.isBrushCircleModel }?.path ?: ""
            // The color mode follows the current brush type, mapped the same way as in
            // selectBrushType.
            val colorType = when (getBrushType().currentValue()) {
                AlignmentMode2.QUICK_BRUSH -> ModeType.QUICK
                AlignmentMode2.ERASER -> ModeType.ERASER
                else -> ModeType.NORMAL
            }
            val dirPath = ServiceCenter.get().getStorageService().getPathService()
                .getDirectory(DirType.CUTOUT, "", true).path
            // Without an editor or video editor, each canvas dimension falls back to 0.
            val width = getEditorContext()?.getPreviewComponent()?.getVideoEditor()
                ?.let { it.getCanvasSize().getWidth() } ?: 0
            val height = getEditorContext()?.getPreviewComponent()?.getVideoEditor()
                ?.let { it.getCanvasSize().getHeight() } ?: 0
            val slots = getEditorContext()?.getTrackContext()?.addBrushSlots(
                BrushSlotConfig(slot, Size(width, height), colorType, dirPath, brushPath, circlePath),
                CommitMode.COMMIT
            )
            // The first slot of the returned pair is the brush slot and the second is the circle
            // slot.
            brushSlot = slots?.first
            effectSlot = slots?.second
            return
        }
        // With an existing brush track, its first slot is reused and the circle slot comes from
        // the first effect track whose extra marks it as the brush circle.
        brushSlot = brushTrack.LJIILLIIL().firstOrNull()
        var circleSlot: NLETrackSlot? = null
        val currentContext = getEditorContext()
        if (currentContext != null) {
            val tracks = currentContext.nleModel().tracks
            if (tracks != null) {
                val circleTrack = tracks.firstOrNull {
                    it != null && it.trackType() == TrackType.EFFECT &&
                        it.getExtra("EffectTrackType") == "BRUSH_CIRCLE"
                }
                if (circleTrack != null) {
                    circleSlot = circleTrack.LJIILLIIL().firstOrNull()
                }
            }
        }
        // Stays null when no such circle track exists, which makes brushSize a no-op.
        effectSlot = circleSlot
    }

    /**
     * Maps the brush type to a report tool; NULL reports as auto cutout through its own call, and
     * every other type reports as a brush tool.
     */
    private fun reportToolSelected(type: AlignmentMode2) {
        val reportTool = when (type) {
            AlignmentMode2.QUICK_BRUSH -> CutoutReportTool.QUICK_BRUSH
            AlignmentMode2.ERASER -> CutoutReportTool.ERASER
            AlignmentMode2.NORMAL_BRUSH -> CutoutReportTool.BRUSH
            else -> CutoutReportTool.AUTO_CUTOUT
        }
        val isReEdit = panelContext?.isReEdit ?: false
        val editModel = panelContext?.getEditModel()
        if (reportTool == CutoutReportTool.AUTO_CUTOUT) {
            CutoutEventReporter.reportAutoCutout(editModel, isReEdit)
            return
        }
        CutoutEventReporter.reportBrushTool(editModel, reportTool, isReEdit)
    }

    /**
     * Puts the selected slot's matting segment into preview blend mode with the themed brush color
     * and refreshes the preview, then makes sure the brush slots exist, commits the brush color
     * and reapplies the lowest brush size.
     */
    private fun brushType(colorType: ModeType) {
        val slot = panelContext?.getSelectedSlot() ?: return
        if (slot.LJIILIIL() != null) {
            val matting = slot.LJIILIIL()
            if (matting != null) {
                val segment = matting.LIZIZ()
                if (segment != null) {
                    segment.LJIIZILJ(MattingBlendMode.NLEMattingBlendModePreview)
                    segment.LJIILLIIL(getColor(R.attr.cutout_brush_color))
                    getEditorContext()?.refreshPreview(false)
                }
            }
        }
        findOrCreateBrushSlots()
        val whiteBrush = getColor(R.attr.cutout_eraser_color).toLong()
        val blackBrush = getColor(R.attr.cutout_brush_color).toLong()
        // The Int color is widened to Long and masked to 32 bits, so a negative ARGB value gives
        // eight hex digits; for example -1 becomes 0xFFFFFFFF and formats as "#FFFFFFFF". Eraser
        // mode uses the eraser color and every other mode uses the brush color.
        val whiteColor = if (colorType == ModeType.ERASER)
            ViewUtils.formatString("#%08X", whiteBrush and 0xFFFFFFFFL) else
            ViewUtils.formatString("#%08X", blackBrush and 0xFFFFFFFFL)

        val currentBrushSlot = brushSlot
        if (currentBrushSlot != null) {
            getEditorContext()?.getTrackContext()?.applyTextStyle(
                currentBrushSlot,
                whiteColor,
                colorType,
                CommitMode.COMMIT,
            )
        }
        brushSize(getState().brushSizeRange.first.toInt())
    }

    /**
     * Falls back to -1 when the attribute cannot be resolved, which as ARGB is opaque white.
     */
    private fun getColor(attr: Int): Int {
        val color = ThemeUtils.resolveColor(attr, style)
        if (color != null) {
            return color
        }
        return -1
    }

    /**
     * Commits the blend factor to both slots and does nothing until both the brush and the circle
     * slot exist.
     */
    fun brushSize(percent: Int) {
        val slot = brushSlot ?: return
        val circleSlot = effectSlot ?: return
        getEditorContext()?.getTrackContext()?.applySlotBlend(
            slot,
            circleSlot,
            blendLevelToMaskBlendFactor(percent),
            CommitMode.COMMIT
        )
    }

    /**
     * Pauses playback if it is running, then previews the factor on the circle slot alone, with no
     * commit, so dragging can show the size before brushSize commits it.
     */
    fun previewBrushSize(percent: Int) {
        val player = getEditorContext()?.getPlayer()
        if (player != null && player.isPlaying()) {
            getEditorContext()?.getPlayer()?.pause(false)
        }
        val circleSlot = effectSlot
        if (circleSlot != null) {
            getEditorContext()?.getTrackContext()?.previewSlotBlend(circleSlot, blendLevelToMaskBlendFactor(percent))
        }
    }

    /**
     * Maps the toolbar tool to a brush type; reporting and the switch back to normal preview
     * happen only for the three known tools.
     */
    fun onToolSelected(
        toolItem: CutoutToolBarItem,
        model: Int,
    ) {
        val type = when (toolItem.tool) {
            CutoutTool.QUICK_BRUSH -> AlignmentMode2.QUICK_BRUSH
            CutoutTool.BRUSH -> AlignmentMode2.NORMAL_BRUSH
            CutoutTool.ERASER -> AlignmentMode2.ERASER
            else -> AlignmentMode2.NULL
        }
        selectBrushType(type)
        if (type != AlignmentMode2.NULL) {
            reportToolSelected(type)
            cutoutPreviewApi?.setPreviewMode(PreviewMode.NORMAL, false)
        }
    }

    /**
     * Appends the fetched items and resumes the continuation that loadResources is waiting on.
     */
    fun fetchResources(fetcher: ResourceFetcher, continuation: CancellableContinuation<Unit>) {
        fetcher.fetchPanelResources(2, "editor_pro_cutout", "") { items ->
            resourceItems.addAll(items)
            continuation.resume(Unit)
        }
    }

    /**
     * Shows nothing while the canvas panel reports an interaction or when the host has no
     * activity; otherwise it shows either a centered two-second creative toast or a simple toast.
     */
    fun showToast(messageRes: Int, useSimpleToast: Boolean) {
        val canvasApi = cutoutCanvasApi
        if (canvasApi != null && canvasApi.isInteracting()) {
            return
        }
        val mActivity = sceneHost.mActivity ?: return
        if (!useSimpleToast) {
            val builder = CreativeToastBuilder()
            builder.messageRes(messageRes)
            builder.isCenterToast(true)
            builder.duration(2000L)
            (CreativeToastProvider.createToast(mActivity, 1074, builder) as CreativeToast).show()
            return
        }
        SimpleToast.show(mActivity, mActivity.getString(messageRes))
    }

    /**
     * The caller suspends until the path is assigned on the IO dispatcher.
     */
    suspend fun updateResourcePath(item: ResourceItem, path: String) {
        withContext(Dispatchers.IO) {
            item.path = path
        }
    }

    // Maps a 0..100 level to the mask blend factor.
    private fun blendLevelToMaskBlendFactor(percent: Int): Float {
        // A linear map from 0 to 0.0080808 and from 100 to 0.2; for example, 50 gives 50 ×
        // 0.0019191919 + 0.008080808 ≈ 0.10404.
        return percent * 0.0019191919f + 0.008080808f
    }

    companion object {
        /**
         * Key of the chroma channel extra that apply parses into ColorPickerInfo.
         */
        const val EXTRA_COLOR_PICKER_INFO = "extra_color_picker_info"
    }

}
