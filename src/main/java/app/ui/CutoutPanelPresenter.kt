/*
 * Runs the cutout toolbar panel of the video editor. It builds the tool buttons (auto cutout,
 * manual cutout, chroma key, split line, stroke) from the matting already on the selected timeline
 * slot, and routes clicks either to the auto-cutout toggle or to the matching sub-panel. onCreate
 * builds the items and then schedules initPlayer, which turns on a model setting and a
 * media-config flag. onDestroy turns both back off or restores them, using the coexistGlobalEffect
 * value that initPlayer saved. Turning auto cutout on strips custom matting and starts
 * MattingResourceFetcher with an AutoCutoutListener, and turning it off cancels that fetch and
 * re-commits the slot.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLESetting
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Serves as both the presenter and the EditBottomPanel it exposes. activity may be null, in which
 * case every toast is skipped.
 */
class CutoutPanelPresenter(host: SceneHost3, private val activity: Activity?, override val diContainer: DiContainer) : EditPresenterBase<EditBottomPanel, CutoutToolBarScene, CutoutToolBarNewState, CutoutToolBarCallbacks>(host, diContainer), EditBottomPanel {
    /**
     * Nullable, and every use goes through a safe call, so without a context most actions here do
     * nothing.
     */
    val panelContext by lazyDi<CutoutPanelContext?>()

    val consoleApi by lazyDi<CutoutPanelConsoleBarApi?>()
    val cutoutPreviewApi by lazyDi<CutoutPreviewApi?>()
    private val cutoutCanvasApi by lazyDi<ICutoutCanvasApi?>()
    /**
     * Obtained with diComponent and used without null checks, unlike the lazyDi APIs above, which
     * are all nullable.
     */
    val cutoutBrushApi by diComponent<CutoutBrushApi>()
    val cutoutStrokeApi by diComponent<CutoutStrokeApi>()
    private val chromaKeyApi by lazyDi<ChromaKeyApi?>()
    private val cutoutTrackApi by lazyDi<EPPanelTrackApi?>()
    private val model by diComponent<VideoPublishEditModel>()

    private val delayedRunner = DelayedRunner2(editorSession())

    /**
     * Registered at the end of initPlayer and removed first thing in onDestroy.
     */
    private val panelVisibilityListener: PanelVisibilityListener3 = PanelVisibilityListener3(this)

    override val visible: CameraLiveData<Boolean> = stateLiveData(PanelVisibleViewProperty)

    override fun stateFactory(): () -> CutoutToolBarNewState = { CutoutToolBarNewState() }
    override fun callbacksFactory(): () -> CutoutToolBarCallbacks = { CutoutToolBarCallbacks(this) }

    override fun onCreate() {
        super.onCreate()
        initPanelItems()
        // Runs after initPanelItems, so the items already exist when initPlayer's stroke observer
        // starts calling setItemChecked on the STROKE entry.
        delayedRunner.schedule(0L, { initPlayer() }, true, true)
    }

    override fun onDestroy() {
        panelContext?.editor?.removePanelListener(panelVisibilityListener)
        // Mirrors initPlayer's LIZIZ(true). The setting is created when absent so the call always
        // has a target.
        editorSession()?.let { session ->
            val nleModel = TrackTypeResolver.getNleModel(session)
            if (nleModel.setting == null) {
                nleModel.setting = NLESetting()
            }
            nleModel.setting?.LIZIZ(false)
        }
        // Writes back the flag value read in initPlayer. If initPlayer never reached that step,
        // the field is still false and false is written.
        editorSession()?.mediaController()?.mediaConfig()?.LIZJ(coexistGlobalEffect)

        super.onDestroy()
        editorSession()?.player?.pause(false)

        // Cancelling and clearing the job stops a pending AutoCutoutListener from running after
        // the panel is gone.
        MattingResourceFetcher.cancel()
        MattingResourceFetcher.currentJob = null
    }

    /**
     * Set in initPlayer to the converted duration of timeSpaceNode.
     */
    private var mediaDuration = 0L
    private var manualCutoutActive = false
    /**
     * Holds the media config's coexist value from before initPlayer forces it to true.
     */
    private var coexistGlobalEffect = false

    /**
     * Holds the last value passed to setAutoCutoutEnabled, and isSaveEnabled returns it.
     */
    private var autoCutoutEnabled = false
    private var confirmAction: ToolbarCancelCallback? = null
    override fun setCancelCallback(callback: ToolbarCancelCallback?) { this.confirmAction = callback }
    /**
     * Always switches auto cutout on, whatever the button currently shows.
     */
    override fun refreshState() { setAutoCutoutEnabled(true) }

    override fun isSaveEnabled() = autoCutoutEnabled

    /**
     * First logs a click through updateCutoutMode. Because oldMode is always NULL, that is always
     * the auto-cutout click report. When opening, a result is reported only if the slot carries
     * custom matting, the preview button becomes SELECTED and the brush mode becomes NULL. When
     * closing, a result is always reported, the preview becomes NORMAL and the brush keeps its
     * current mode. Clicking an unchecked auto-cutout button therefore gives open = true.
     */
    private fun setAutoCutoutEnabled(open: Boolean) {
        val oldMode = AlignmentMode2.NULL
        updateCutoutMode(oldMode)
        // 被中断的情况，要区分下
        val exitSource = when {
            cutoutPreviewApi?.visibleState?.value == true -> EditExitSource.INTERRUPTED
            else -> EditExitSource.UNLIKE
        }
        val selectedSlot = panelContext?.selectedSlot
        manualCutoutActive = open
        autoCutoutEnabled = open
        val newMode = when {
            open -> {
                if (selectedSlot != null && TimelineQueries.hasCustomMatting(selectedSlot)) {
                    reportCutoutResult(exitSource)
                }
                cutoutPreviewApi?.setStatus(ButtonState3.SELECTED, false)
                oldMode
            }
            else -> {
                reportCutoutResult(exitSource)
                cutoutPreviewApi?.setStatus(ButtonState3.NORMAL, false)
                cutoutBrushApi.getBrushTypeState().current()
            }
        }
        cutoutBrushApi.setBrushType(newMode)
        setAutoCutoutChecked(open)
        // Skipped when there is no editor session, so the matting itself is not touched then.
        editorSession()?.let { bindCutoutSlot(it, open) }
    }

    /**
     * Any mode outside the three brush modes, NULL included, counts as AUTO_CUTOUT and goes to the
     * separate auto-cutout report, returning early.
     */
    private fun updateCutoutMode(oldMode: AlignmentMode2) {
        val type = when (oldMode) {
            AlignmentMode2.ERASER -> CutoutType2.ERASER
            AlignmentMode2.NORMAL_BRUSH -> CutoutType2.BRUSH
            AlignmentMode2.QUICK_BRUSH -> CutoutType2.QUICK_BRUSH
            else -> CutoutType2.AUTO_CUTOUT
        }
        val autoCutoutEdit = panelContext?.autoCutoutEdit ?: false
        val model = panelContext?.publishModel
        if (type == CutoutType2.AUTO_CUTOUT) {
            EditCutoutHelper.reportClickAutoCutout(model, autoCutoutEdit)
            return
        }
        EditCutoutHelper.reportClickCutout(model, type, autoCutoutEdit)
    }

    fun reportCutoutResult(exitSource: EditExitSource) {
        // A result is reported once the default AI task has reached START or a later state, or for
        // the three failure sources. For example, UNLIKE while the task is still before START
        // reports nothing. Nothing is reported either when cutoutType is null.
        if (AIMattingManager.defaultTask.state >= TaskState.START ||
                exitSource == EditExitSource.INTERNET_ERROR ||
                exitSource == EditExitSource.CUTOUT_FAIL ||
                exitSource == EditExitSource.NO_OBJECT) {
            val autoCutoutEdit = panelContext?.autoCutoutEdit ?: false
            val model = panelContext?.publishModel
            panelContext?.cutoutType?.let {
                EditCutoutHelper.reportResult(model, false, autoCutoutEdit, it, exitSource)
            }
        }
    }

    /**
     * Selects the slot by UUID and pauses playback before changing matting. Only the fetcher start
     * uses the session parameter; the other calls re-read editorSession().
     */
    private fun bindCutoutSlot(session: EditorSession, on: Boolean) {
        panelContext?.selectedSlot?.let { editorSession()?.mediaController()?.selectionHelper()?.select(it.getUUID()) }
        if (editorSession()?.player?.isPlaying == true) {
            editorSession()?.player?.pause(false)
        }
        if (on) {
            val hasCreated = BooleanHolder()
            // Captured before any custom matting is removed, so the listener sees whether
            // LJIILIIL() was non-null in the slot's original state.
            hasCreated.element = panelContext?.selectedSlot?.LJIILIIL() != null
            panelContext?.selectedSlot?.let { slot ->
                if (TimelineQueries.hasCustomMatting(slot)) {
                    // 开启智能抠图前先移除自定义抠图效果
                    val types = MattingType.TYPE_INTERACTIVE.swigValue() or MattingType.TYPE_CUSTOM.swigValue()
                    panelContext?.editor?.nleEditor()?.removeMatting(slot, types, "")
                    panelContext?.updateMattingState(false)
                    cutoutBrushApi.setBrushType(cutoutBrushApi.getBrushTypeState().current())
                }
            }
            panelContext?.selectedSlot?.let { slot ->
                MattingResourceFetcher.start(lifecycleScope, session, AutoCutoutListener(this, hasCreated, session, slot, on))
            }
        } else {
            // Turning off cancels any running fetch before the slot is re-committed, so an older
            // auto-cutout result is not applied afterwards.
            panelContext?.selectedSlot?.let { slot ->
                MattingResourceFetcher.cancel()
                MattingResourceFetcher.currentJob = null
                applySlotCutout(slot)
                cutoutBrushApi.setBrushType(cutoutBrushApi.getBrushTypeState().current())
                cutoutStrokeApi.setEditing(false)
            }
        }
    }

    /**
     * Removes custom matting first; that happens even if there is no player and the method
     * returns. With rendering disabled, it updates the selected slot without committing, then
     * commits it, so the player sees one settled state when refresh runs.
     */
    private fun applySlotCutout(slot: NLETrackSlot) {
        if (TimelineQueries.hasCustomMatting(slot)) {
            val types = MattingType.TYPE_INTERACTIVE.swigValue() or MattingType.TYPE_CUSTOM.swigValue()
            panelContext?.editor?.nleEditor()?.removeMatting(slot, types, "")
        }

        val player = panelContext?.editor?.player ?: return
        player.setRenderEnabled(false)
        panelContext?.updateMattingState(false)
        panelContext?.selectedSlot?.let { selected ->
            editorSession()?.nleEditor()?.updateSlot(selected, CommitMode.NONE, null)
            editorSession()?.nleEditor()?.commitSlot(selected, CommitMode.COMMIT, null)
            panelContext?.hasCommitted = true
        }
        player.setRenderEnabled(true)
        player.refresh(editorSession()?.nleEditor()?.currentModel(), false, null)
        // The preview restore after 10 ms runs before this 100 ms pause.
        MainThreadRunner.postDelayed(100L) {
            editorSession()?.player?.pause(false)
        }
        // Disables the UNDO segment after a re-commit.
        consoleApi?.setSegment(ToolbarAction4.UNDO, false)
        MainThreadRunner.postDelayed(10L) {
            cutoutPreviewApi?.restore()
        }
    }

    override fun dismiss() {
        // With no selected slot there is nothing to sync.
        val selectedSlot = panelContext?.selectedSlot ?: return
        // A null LJIILIIL() means the auto-cutout button is unchecked and the brush keeps its
        // current mode.
        if (selectedSlot.LJIILIIL() == null) {
            setAutoCutoutChecked(false)
            cutoutBrushApi.setBrushType(cutoutBrushApi.getBrushTypeState().current())
            return
        }
        if (TimelineQueries.hasAiOrSaliencyMatting(selectedSlot)) {
            cutoutPreviewApi?.restore()
            val subCutoutState = selectedSlot.LJIILIIL()?.LIZIZ()?.LJII()
            // Checked only when the blend mode is not None and there is no custom matting on top,
            // e.g. Preview mode with no custom matting gives true.
            setAutoCutoutChecked(subCutoutState != BlendMode2.NLEMattingBlendModeNone && !TimelineQueries.hasCustomMatting(selectedSlot))
        }
        cutoutBrushApi.setBrushType(cutoutBrushApi.getBrushTypeState().current())
        // Only the Preview blend mode gives NORMAL. Any other mode, or a null chain, gives
        // SELECTED.
        val state = when (selectedSlot.LJIILIIL()?.LIZIZ()?.LJII()) {
            BlendMode2.NLEMattingBlendModePreview -> ButtonState3.NORMAL
            else -> ButtonState3.SELECTED
        }
        cutoutPreviewApi?.setStatus(state, false)
    }

    override fun reset() {
        val selectedSlot = panelContext?.selectedSlot ?: return
        // RESET is reported with no task-state check, unlike reportCutoutResult.
        if (TimelineQueries.hasAiOrSaliencyMatting(selectedSlot) || TimelineQueries.hasCustomMatting(selectedSlot)) {
            resetCutoutResult()
        }
        // Re-applies the slot when it has a LJIILIIL() value or the context reports pending
        // changes. If the brush is mid-edit, it then drops to QUICK_BRUSH and unchecks auto
        // cutout.
        if (selectedSlot.LJIILIIL() != null || panelContext?.hasPendingChanges() == true) {
            applySlotCutout(selectedSlot)
            if (cutoutBrushApi.isEditing()) {
                cutoutBrushApi.setBrushType(AlignmentMode2.QUICK_BRUSH)
                setAutoCutoutChecked(false)
            }
        }
    }

    override fun isAutoCutoutChecked(): Boolean {
        val ob = currentState().items
        // Returns false when the item list has no AUTO_CUTOUT entry.
        return ob.firstOrNull { it.id == CutoutTool.AUTO_CUTOUT }?.let {
            it.checked
        } ?: false
    }

    private fun resetCutoutResult() {
        val autoCutoutEdit = panelContext?.autoCutoutEdit ?: false
        val model = panelContext?.publishModel
        panelContext?.cutoutType?.let {
            EditCutoutHelper.reportResult(model, false, autoCutoutEdit, it, EditExitSource.RESET)
        }
    }

    /**
     * Each sub-tool click logs an event, hides this panel (which notifies the context) and then
     * opens its own panel.
     */
    private fun onManualCutoutClicked() {
        EventReporter12.reportEvent("click_custom_cutout", panelContext?.publishModel)
        hide2()
        cutoutBrushApi.open()
    }

    private fun onChromaKeyClicked() {
        EventReporter12.reportEvent("click_chroma_key", panelContext?.publishModel)
        hide2()
        chromaKeyApi?.open()
    }

    private fun onStrokeClicked() {
        val hasChromaKey = panelContext?.selectedSlot?.let { TimelineQueries.hasChromaKey(it) } == true
        EventReporter12.reportEvent("click_add_stroke", panelContext?.publishModel, enable = !hasChromaKey)
        // Stroke cannot be added over chroma key. The event is logged with enable = false, a 2 s
        // non-centred toast is shown if an activity exists, and the stroke panel stays closed.
        if (hasChromaKey) {
            activity?.let {
                val builder = CreativeToastBuilder().apply {
                    messageRes(R.string.ikw)
                    isCenterToast(false)
                    duration(2000L)
                }
                (ToastFactory.createToast(it, 1074, builder) as ShowableToast).show()
            }
            return
        }
        hide2()
        cutoutStrokeApi.open()
    }

    /** 设置单个工具按钮状态 */
    fun setItemChecked(type: CutoutTool, checked: Boolean) {
        // Returns early only when the item exists and already holds the value. A missing item
        // still passes through, and the state is set with an unchanged list.
        val oldChecked = currentState().items.find {
            it.id == type
        }?.checked
        if (oldChecked != null && oldChecked == checked) return
        // The new list is built from currentState() outside the setState lambda, and the lambda
        // copies it over whatever items the state holds.
        val newItems = currentState().items.map { item ->
            if (item.id == type) {
                item.copy(checked = checked)
            } else { item }
        }.toList()
        setState { newState: CutoutToolBarNewState ->
            newState.copy(items = newItems)
        }
    }

    /** 设置单个工具按钮状态 */
    fun setItemSelected(type: CutoutTool, selected: Boolean) {
        // Same early-return and list-rebuilding rules as setItemChecked, applied to selected.
        val oldSelected = currentState().items.find {
            it.id == type
        }?.selected
        if (oldSelected != null && oldSelected == selected) return
        val newItems = currentState().items.map { item ->
            if (item.id == type) {
                item.copy(selected = selected)
            } else { item }
        }.toList()
        setState { newState: CutoutToolBarNewState ->
            newState.copy(items = newItems)
        }
    }

    override fun setAutoCutoutChecked(checked: Boolean) {
        setItemChecked(CutoutTool.AUTO_CUTOUT, checked)
    }

    override fun hide2() {
        // Both hide2 and exitPanel notify the context of a panel switch before marking the panel
        // invisible.
        panelContext?.onPanelSwitched()
        setState { state ->
            state.copy(visible = false)
        }
    }

    override fun exitPanel() {
        panelContext?.onPanelSwitched()
        setState { state ->
            state.copy(visible = false)
        }
    }

    fun onItemClicked(item: CutoutToolBarItem, position: Int) {
        when (item.id) {
            // The toggle flips the button's current checked state. SPLIT_LINE and any other id do
            // nothing.
            CutoutTool.AUTO_CUTOUT -> setAutoCutoutEnabled(!item.checked)
            CutoutTool.MANUAL_CUTOUT -> onManualCutoutClicked()
            CutoutTool.CHROMA_KEY -> onChromaKeyClicked()
            CutoutTool.STROKE -> onStrokeClicked()
            else -> {}
        }
    }

    /**
     * Each reader checks the selected slot's existing matting, so with no slot every item starts
     * unchecked.
     */
    private fun initPanelItems() {
        fun readSegmentChecked(): Boolean {
            val slot = panelContext?.selectedSlot
            return slot != null && TimelineQueries.hasAiOrSaliencyMatting(slot)
        }
        fun readMattingChecked(): Boolean {
            val slot = panelContext?.selectedSlot
            return slot != null && TimelineQueries.hasCustomMatting(slot)
        }
        fun readChromaKeyChecked(): Boolean {
            val slot = panelContext?.selectedSlot
            return slot != null && TimelineQueries.hasChromaKey(slot)
        }
        fun readAddStrokeChecked(): Boolean {
            val slot = panelContext?.selectedSlot
            return slot != null && TimelineQueries.hasMattingStroke(slot)
        }

        // Built in the order auto, manual, split line, stroke. Chroma key is inserted at index 2
        // below, giving auto, manual, chroma key, split line, stroke.
        val items = mutableListOf<CutoutToolBarItem>()

        // 智能抠图
        CutoutTool.AUTO_CUTOUT.let {
            val toolColorDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_color_person_cutout
            }
            val toolColorCheckedDrawable = IconDrawableBuilder().apply {
                resId = when(FeatureFlags75.isGreenStyle(null)) {
                    true -> R.raw.icon_color_person_cutout_tick_green
                    false -> R.raw.icon_color_person_cutout_tick
                }
            }
            items.add(CutoutToolBarItem(  it, toolColorDrawable, toolColorCheckedDrawable, R.string.sx,
                checked = readSegmentChecked()
            ))
        }

        // 手动抠图
        CutoutTool.MANUAL_CUTOUT.let {
            val toolColorDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_color_hand_nudge
            }
            val toolColorCheckedDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_color_hand_nudge_tick
            }
            items.add(CutoutToolBarItem(  it, toolColorDrawable, toolColorCheckedDrawable, R.string.ikz,
                checked = readMattingChecked(),
            ))
        }

        // 色键抠图
        val chromaKeyItem = CutoutTool.CHROMA_KEY.let {
            val toolColorDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_chroma_key
                myselfForegroundColorAttrStart = R.attr.ys
                myselfForegroundColorAttrEnd = R.attr.ys
            }
            val toolColorCheckedDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_color_chroma_key_tick
            }
            CutoutToolBarItem(  it, toolColorDrawable, toolColorCheckedDrawable, R.string.iky,
                checked = readChromaKeyChecked(),
            )
        }

        // SplitLine
        items.add(CutoutToolBarItem(CutoutTool.SPLIT_LINE))

        // 边缘描边
        CutoutTool.STROKE.let {
            val toolColorDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_color_person_dash_line
            }
            val toolColorCheckedDrawable = IconDrawableBuilder().apply {
                resId = R.raw.icon_color_person_dash_stroke_tick
            }
            items.add(CutoutToolBarItem(it, toolColorDrawable, toolColorCheckedDrawable, R.string.il0,
                checked = readAddStrokeChecked(),
                selected = !readChromaKeyChecked(),
            ))
        }

        // 色键抠图按开关显示；当前片段已有色键时也显示
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744,"studio_editor_pro_enable_cutout_chromakey", true, false) ||
                readChromaKeyChecked()) {
            ListProtector.add(items, 2, chromaKeyItem)
        }

        setState { newState: CutoutToolBarNewState ->
            newState.copy(items = items)
        }

        val session = editorSession()
        if (session != null) {
            // Starts the fetch with no listener, so resources are requested as soon as the panel
            // opens.
            MattingResourceFetcher.start(lifecycleScope, session, null)
        }
    }

    /**
     * Sets the LIZIZ(true) and LIZJ(true) flags that onDestroy undoes, saving the previous coexist
     * value first.
     */
    fun initPlayer() {
        editorSession()?.let { session ->
            val nleModel = TrackTypeResolver.getNleModel(session)
            if (nleModel.setting == null) {
                nleModel.setting = NLESetting()
            }
            nleModel.setting?.LIZIZ(true)
        }

        editorSession()?.mediaController()?.mediaConfig()?.let {
            coexistGlobalEffect = NLEMediaJniJNI.NLEMediaConfig_enableCoexistGlobalEffect_get(it.LIZ, it)
            it.LIZJ(true)
        }

        panelContext?.let {
            it.panelState.reset()
            // This return leaves initPlayer itself, because let is inline. With a null
            // timeSpaceNode, the steps below, including the stroke observer and the panel
            // listener, do not run.
            val slot = panelContext?.timeSpaceNode ?: return
            val duration = slot.getDuration()
            // scrubTo gets the converted duration, while seekTo gets the slot's start time
            // unconverted.
            consoleApi?.scrubTo(TimelineQueries.convertDuration(duration))
            mediaDuration = TimelineQueries.convertDuration(duration)
            val startTime = slot.getStartTime()
            consoleApi?.seekTo(startTime)
        }

        cutoutTrackApi?.showPanel()
        cutoutPreviewApi?.release()
        consoleApi?.hideTips()
        // The STROKE item is checked whenever stroke data is non-null, and the observer is tied to
        // this presenter's lifecycle.
        cutoutStrokeApi.getData().observe(this) { setItemChecked(CutoutTool.STROKE, it != null) }
        panelContext?.editor?.addPanelListener(panelVisibilityListener)
    }

    fun showToast(i: Int, useSimpleToast: Boolean) {
        // No toast while the canvas is busy or without an activity. The builder path shows a
        // centred 2 s toast; the simple path shows the resolved string through ToastHelper.
        if (cutoutCanvasApi?.isBusy() == true) return
        val context = activity ?: return
        if (!useSimpleToast) {
            val builder = CreativeToastBuilder().apply {
                messageRes(i)
                isCenterToast(true)
                duration(2000L)
            }
            (ToastFactory.createToast(context, 1074, builder) as ShowableToast).show()
            return
        }
        ToastHelper.show(context, context.getString(i))
    }
}
