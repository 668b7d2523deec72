/*
 * Drives the cutout stroke sub-panel. It fetches the stroke effect list into CutoutStrokeState,
 * reacts to taps by reusing a cached effect or downloading one, and applies or clears the chosen
 * stroke on the selected slot through the player's slot edit operations. All selection lives in
 * the isSelect flags of state.strokes, and updateStrokes is the main writer. pendingStroke
 * remembers the last selected stroke that has params, so resetSelection can restore it.
 * appliedUuids collects the UUIDs of effects committed here, which containsEffect answers from.
 */
package app.ui

import android.app.Activity

import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.ss.ugc.android.editor.core.StrokeParams

/**
 * 描边子面板：承载描边列表加载、选择、下载与参数回写。
 */
class CutoutStrokePresenter(
    sceneHost: SceneHost,
    val activity: Activity,
    override val diContainer: DiContainer,
) :
    EditPresenterBase<CutoutDataPanel, CutoutPanelEvent, CutoutStrokeState, CutoutPanelResult>(
        sceneHost, diContainer,
    ),
    CutoutDataPanel {

    // ===== Injected dependencies =====
    val panelContext: CutoutPanelContext? by diContainer.injectOptional(CutoutPanelContext::class.java, null)
    /**
     * Every injected API is optional, and each call site skips its work when the API is absent.
     */
    private val cutoutPreviewApi: CutoutPreviewApi? by diContainer.injectOptional(CutoutPreviewApi::class.java, null)
    val cutoutToolBarNewApi: CutoutToolBarNewApi? by diContainer.injectOptional(CutoutToolBarNewApi::class.java, null)
    val cutoutStrokeAdjustApi: CutoutStrokeAdjustApi? by diContainer.injectOptional(CutoutStrokeAdjustApi::class.java, null)

    // ===== Internal state =====
    var selectedStrokeId: String? = null
    /**
     * Set only in selectStroke, when a stroke with params is tapped while strokeSelectionEnabled
     * is true. canAdjustStroke and shouldShowStrokeTips read it.
     */
    var strokeRequested: Boolean = false
    /**
     * Recomputed by updateStrokes unless it is called with isAIMatting = true. resetSelection
     * reads it back.
     */
    var pendingStroke: StrokeItem? = null
    /**
     * Grows through selectEffect and both commit branches, and nothing here removes entries.
     */
    val appliedUuids = ArrayList<String>()
    val strokeRepository = CutoutStrokeRepository()

    // ===== Exposed data =====
    override val visible: LiveDataSource<Boolean> = selectState(CutoutStrokeState::visible)
    override val data: LiveDataSource<List<StrokeItem>> = selectState(CutoutStrokeState::strokes)

    companion object {
        private const val EVENT_SELECT_STROKE_NONE = "select_stroke_none"
        private const val EVENT_CLICK_STROKE_SETTINGS = "click_stroke_settings"
        private const val EVENT_SELECT_STROKE = "select_stroke"
    }

    override fun onCreate() {
        super.onCreate()
        // The list request starts as soon as the presenter is created, so data may still be empty
        // on first show.
        loadStrokes()
    }

    override fun createResultProvider(): () -> CutoutPanelResult = { CutoutPanelResult(this) }

    override fun createStateProvider(): () -> CutoutStrokeState = { CutoutStrokeState() }

    override fun onHide() {
        panelContext?.reset()
        dispatch { copy(visible = false) }
    }

    /**
     * Re-shows the panel in its idle form. It closes the dialog, disables stroke selection and
     * marks DEFAULT as selected. Unlike updateStrokes, the mapping below sets only DEFAULT's flag
     * and leaves every other item's isSelect unchanged.
     */
    override fun hide2() {
        panelContext?.reset()
        // 上次加载失败时重新拉取描边列表
        if (state.errorVisible) {
            loadStrokes()
        }
        // autoCutoutEnabled is cleared here only when the list has items. The later dispatch also
        // clears it under the same condition.
        if (state.strokes.isNotEmpty() && state.autoCutoutEnabled) {
            dispatch { copy(autoCutoutEnabled = false) }
        }
        dispatch { copy(dialogVisible = false) }
        show()
        dispatch { copy(strokeSelectionEnabled = false) }
        if (state.strokes.isNotEmpty()) {
            dispatch {
                copy(
                    strokes = strokes.map { if (it.id == StrokeItem.DEFAULT.id) it.copy(isSelect = true) else it },
                    autoCutoutEnabled = false,
                )
            }
        }
    }

    // ===== CutoutDataPanel interface =====
    override fun canAdjustStroke(): Boolean {
        return strokeRequested
    }

    // 尚未点过描边、未展示过提示且当前片段没有抠像时才展示描边提示
    fun shouldShowStrokeTips(): Boolean {
        if (!strokeRequested && panelContext?.hasShownStrokeTips != true) {
            // Reaching here requires both no stroke tap yet and tips not shown. Tips then show
            // only when the selected slot has no LJIILIIL() result. A missing panelContext also
            // yields null here.
            return panelContext?.getSelectedSlot()?.LJIILIIL() == null
        }
        return false
    }

    override fun containsEffect(uuid: String): Boolean = appliedUuids.contains(uuid)

    override fun selectEffect(uuid: String) {
        appliedUuids.add(uuid)
    }

    /**
     * Returns null when nothing is selected, and also when the selected item has empty params, as
     * the DEFAULT or none entry does.
     */
    override fun getSelectedStroke(): StrokeItem? {
        return state.strokes.firstOrNull { it.isSelect }
            ?.takeIf { !it.isEmptyParams() }
    }

    override fun selectDefaultStroke(clearPending: Boolean) {
        // isAIMatting = true keeps pendingStroke from being recomputed, so clearPending decides
        // alone whether it is dropped.
        updateStrokes(id = StrokeItem.DEFAULT.id, isSelect = true, isAIMatting = true)
        if (clearPending) {
            pendingStroke = null
        }
    }

    /**
     * Rebuilds the selection from the matting already on the selected slot. If there is no
     * matting, or its first stroke cannot be parsed and matched to a listed item by urs, DEFAULT
     * is selected instead. When the adjust panel is open in that fallback case, this panel is
     * re-shown and the adjust panel is hidden. On a match, the adjust panel is refreshed with the
     * stored params.
     */
    override fun clearSelection() {
        // isAI is true when the slot has no LJIILIIL() result. It is passed as isAIMatting, so
        // pendingStroke is recomputed only when a matting object exists.
        val isAI = panelContext?.getSelectedSlot()?.LJIILIIL() == null
        val selectSlot = panelContext?.getSelectedSlot()?.LJIILIIL()
        val selectedStroke: NLESegmentAIMatting? = selectSlot?.LIZIZ()
        val isFromSegment = cutoutStrokeAdjustApi?.visible?.value == true
        if (selectedStroke == null) {
            updateStrokes(id = StrokeItem.DEFAULT.id, isSelect = true, isAIMatting = isAI)
            dispatch { copy(dialogVisible = false) }
            if (isFromSegment) {
                hide2()
                cutoutStrokeAdjustApi?.hide()
            }
        } else {
            // fixedStroke is null both when LJIIJJI() gives null and when its list is empty.
            val resourceNode: NLEResourceNode?
            val fixedStroke = NLESegmentAIMatting.LIZLLL(selectedStroke)
                ?.LJIIJJI()
                ?.getOrNull(0)
            val json: String?
            if (fixedStroke == null) {
                resourceNode = null
                json = null
            } else {
                json = fixedStroke.params
                resourceNode = fixedStroke.LIZ()
            }
            val strokeParams = JsonUtils.fromJson<StrokeParams>(json, StrokeParams::class.java)
            // With a null resourceNode this compares urs against null. The resourceNode check
            // below routes that case to the DEFAULT fallback anyway.
            val stroke = state.strokes.firstOrNull { it.urs == resourceNode?.LIZLLL() }
            val newStroke = stroke?.applyParams(strokeParams)
            if (resourceNode == null || strokeParams == null || newStroke == null) {
                updateStrokes(id = StrokeItem.DEFAULT.id, isSelect = true, isAIMatting = isAI)
                dispatch { copy(dialogVisible = false) }
                if (isFromSegment) {
                    hide2()
                    cutoutStrokeAdjustApi?.hide()
                }
            } else {
                updateStrokes(id = newStroke.id, isSelect = true, params = newStroke.params, isAIMatting = isAI)
                dispatch { copy(dialogVisible = false) }
                if (isFromSegment) {
                    cutoutStrokeAdjustApi?.updateGroups(newStroke.label, newStroke.params)
                }
            }
        }
    }

    override fun resetSelection() {
        // Restores pendingStroke only when no stroke with params is currently selected. For
        // example, DEFAULT selected plus pending B reselects B.
        if (pendingStroke != null && state.strokes.none { !it.isEmptyParams() && it.isSelect }) {
            updateStrokes(id = pendingStroke!!.id, isSelect = true)
        }
    }

    /**
     * Writes the adjust items into the selected stroke. It then reads the selected stroke again so
     * the committed StrokeParams include the new items. It uses CommitMode.COMMIT, while
     * commitSelectedStroke uses DONE.
     */
    override fun setEffectList(adjustItems: List<AdjustItem>) {
        val slot = panelContext?.getSelectedSlot() ?: return
        val stroke = state.strokes.firstOrNull { it.isSelect } ?: return
        updateStrokes(id = stroke.id, params = adjustItems)
        val newStroke = state.strokes.firstOrNull { it.isSelect } ?: return
        val params = newStroke.toStrokeParams()
        val resourceNode = NLEResourceNode().apply {
            LJIIIZ(newStroke.urs)
            LJIIIIZZ(newStroke.resPath)
            setExtra("biz_res_id", newStroke.urs)
        }
        getPlayerComponent()?.getSlotEditOperations()
            ?.applyStroke(slot, resourceNode, params, CommitMode.COMMIT)
    }

    // ===== Stroke operations =====

    fun loadStrokes() {
        // errorVisible set by onError is what makes hide2 retry this load.
        dispatch { copy(loadStrokes = true) }
        // The request start time goes to StrokeListCallback together with the presenter.
        val loadReports = System.currentTimeMillis()
        val repository = strokeRepository
        val onStrokes = StrokeListCallback(loadReports, this)
        val onError: () -> Unit = {
            dispatch { copy(loadStrokes = false, errorVisible = true) }
        }
        EffectPlatformProvider.getInstance().getConfig().effectManager
            ?.fetchPanelEffects("editor_pro_cutout_stroke", false, false, true, StrokeListLoader(onStrokes, repository, onError))
    }

    fun selectStroke(stroke: StrokeItem, onStrokeSelected: () -> Unit) {
        // Playback pauses on every tap, including taps that are then ignored.
        getPlayerComponent()?.getPlayer()?.pause(false)
        // 同一描边正在下载时忽略重复点击
        if (selectedStrokeId == stroke.id && stroke.downloadStatus == DownloadStatus.START) {
            return
        }
        selectedStrokeId = stroke.id
        // An empty-params stroke is the none choice. It is selected and committed at once with no
        // download, and a tap on it while already selected does nothing.
        if (stroke.isEmptyParams()) {
            if (stroke.isSelect) return
            EventReporter.report(EVENT_SELECT_STROKE_NONE, panelContext?.getPublishModel())
            updateStrokes(stroke.id, isSelect = true)
            commitSelectedStroke()
            onStrokeSelected()
            return
        }
        // Only the first stroke-with-params tap after selection is enabled sets strokeRequested
        // and turns selection back off.
        if (state.strokeSelectionEnabled) {
            strokeRequested = true
            dispatch { copy(strokeSelectionEnabled = false) }
        }
        // A tap on the already selected item reports the settings click. A new pick reports
        // select_stroke only when the slot has a LJIILIIL() result.
        if (stroke.isSelect) {
            EventReporter.report(EVENT_CLICK_STROKE_SETTINGS, panelContext?.getPublishModel(), eventValue = stroke.label)
        } else if (panelContext?.getSelectedSlot()?.LJIILIIL() != null) {
            EventReporter.report(EVENT_SELECT_STROKE, panelContext?.getPublishModel(), eventValue = stroke.label)
        }
        val startTime = System.currentTimeMillis()
        val repository = strokeRepository
        val effectId = stroke.id
        val onDownloaded = StrokeDownloadResultHandler(this, stroke, startTime, onStrokeSelected)
        val onFailed = StrokeDownloadCallback(this, stroke, startTime)
        val onDownloading: (String) -> Unit = {
            updateStrokes(stroke.id, status = DownloadStatus.START)
        }
        // The cached effect is used only when it converts to a stroke and the manager reports it
        // downloaded. Otherwise a download starts.
        val cachedStroke = CutoutStrokeRepository.fromEffect(EffectCache.getEffect(effectId))
        val effectManager = EffectPlatformProvider.getInstance().getConfig().effectManager
        // 已下载且本地可解析时直接使用缓存，否则走下载
        if (effectManager != null && effectManager.isDownloaded(effectId) && cachedStroke != null) {
            onDownloaded.invoke(cachedStroke, true)
        } else {
            // The timer repeatedly runs onDownloading in the repository scope, keeping the item at
            // DownloadStatus.START while the listener waits.
            val progressTimer = DownloadProgressTimer()
            progressTimer.start({ onDownloading(effectId) }, repository.scope)
            EffectPlatformProvider.getInstance().getConfig().effectManager
                ?.downloadEffect(StrokeDownloadListener(progressTimer, onDownloading, repository, onFailed, onDownloaded), effectId)
        }
    }

    /**
     * Replaces the item matching id, applying only the non-null arguments. A non-null isSelect
     * also deselects every other item. For example, with [A selected, B], updateStrokes("B",
     * isSelect = true) gives A false and B true. Passing status alone leaves all selections as
     * they were. An unknown id with isSelect set deselects everything.
     */
    fun updateStrokes(
        id: String,
        isSelect: Boolean? = null,
        status: DownloadStatus? = null,
        process: Int? = null,
        path: String? = null,
        extra: String? = null,
        params: List<AdjustItem>? = null,
        isAIMatting: Boolean = false,
    ) {
        val list = state.strokes.map {
            if (it.id == id) it.copy(
                isSelect = isSelect ?: it.isSelect,
                downloadStatus = status ?: it.downloadStatus,
                downloadProgress = process ?: it.downloadProgress,
                resPath = path ?: it.resPath,
                effectSdkExtra = extra ?: it.effectSdkExtra,
                params = params ?: it.params,
            ) else it.copy(isSelect = if (isSelect == null) it.isSelect else false)
        }.toList()
        dispatch { copy(strokes = list) }
        if (!isAIMatting) {
            // Reads state after the dispatch above. With no selected item that has params,
            // pendingStroke becomes null.
            pendingStroke = state.strokes.firstOrNull { !it.isEmptyParams() && it.isSelect }
        }
    }

    /**
     * Commits the current selection as final. An empty-params stroke clears the slot effect. A
     * stroke with params is applied only when the slot has a LJIILIIL() result. Otherwise the
     * method returns while the preview is visible, or refreshes the toolbar. Both committing
     * branches record the editor's resulting UUID in appliedUuids.
     */
    fun commitSelectedStroke() {
        val slot = panelContext?.getSelectedSlot() ?: return
        val stroke = state.strokes.firstOrNull { it.isSelect } ?: return
        if (stroke.isEmptyParams()) {
            getPlayerComponent()?.getSlotEditOperations()?.clearSlotEffect(slot, CommitMode.DONE)
            getPlayerComponent()?.getSlotEditOperations()?.getEditor()?.LJII()?.LIZ()?.getUUID()?.let {
                appliedUuids.add(it)
            }
        } else {
            if (slot.LJIILIIL() == null) {
                if (cutoutPreviewApi?.visible?.value == true) {
                    return
                } else {
                    cutoutToolBarNewApi?.refreshState()
                }
            } else {
                val params = stroke.toStrokeParams()
                val resourceNode = NLEResourceNode().apply {
                    LJIIIZ(stroke.urs)
                    LJIIIIZZ(stroke.resPath)
                    setExtra("biz_res_id", stroke.urs)
                }
                getPlayerComponent()?.getSlotEditOperations()
                    ?.applyStroke(slot, resourceNode, params, CommitMode.DONE)
                getPlayerComponent()?.getSlotEditOperations()?.getEditor()?.LJII()?.LIZ()?.getUUID()?.let {
                    appliedUuids.add(it)
                }
            }
        }
    }
}
