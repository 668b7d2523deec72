/*
 * Sets up the editor's starting playback and selection once the editor has loaded, taking its
 * collaborators from a DI container through lazily injected properties. onReady and onStop copy
 * the control bar's current duration-state value into savedPosition, and restorePlaybackPosition
 * later seeks to that value scaled by 1,000 and resets it to zero. dispatchHandlers runs
 * applyInitialState first. That method picks one path from the entry params: restore, retouch,
 * init intent, slot selection, slide-into, or a seek to zero. After that, dispatchHandlers calls
 * onApply on each handler that is not skipped.
 */
package app.ui

import com.ss.ugc.android.editor.track.TrackShowType

class EditorProComponent(
    private val container: SceneHost6,
    private val diContainer: DiContainer
) : LazyStateHolder(diContainer),

    ReadyListener2,

    DiContainerOwner {

    /**
     * The component exposes itself through this field, and getApiComponent returns it.
     */
    val componentApi: ReadyListener2 = this

    val epLoaderApi by diContainer.inject<EditorContract>()

    private val epStateApi by diContainer.inject<EditSceneStates>()

    /**
     * Zero means nothing is saved: onStop writes here only while the value is zero, and
     * restorePlaybackPosition sets it back to zero after using it.
     */
    private var savedPosition: Long = 0L

    val bottomBarApi by diContainer.inject<BottomBarApi>()
    /**
     * Properties injected with injectNullable may resolve to null, so every use below goes through
     * a safe call.
     */
    val epEditorProAIGCGeneratePanelComponent by diContainer.injectNullable<AigcPanelView>()
    val previewPanelApi by diContainer.injectNullable<PreviewPanelApi>()
    // 非空
    private val controlBar by diContainer.inject<LiveStateAdapter>()
    val epLegacyApi by diContainer.injectNullable<EpLegacyApi>()
    // 非空
    val trackApi by diContainer.inject<TimelineEditor2>()
    val editorProApi by diContainer.injectNullable<EditorPageContract>()

    override fun getApiComponent(): ComponentMarker = componentApi

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * Overwrites any saved value unconditionally, unlike onStop.
     */
    override fun onReady() {
        savedPosition = controlBar.durationState.current
    }

    override fun onCreate() {
        super.onCreate()
        // Registers a handler on showToastEvent through LIZ with this component passed in; the
        // handler only calls get() on each event.
        epStateApi.showToastEvent
            .LIZ(this) { event ->
                event.get()
            }
    }

    override fun onStop() {
        super.onStop()
        // Keeps a non-zero value captured earlier, so a position saved in onReady survives the
        // stop.
        if (savedPosition == 0L) {
            savedPosition = controlBar.durationState.current
        }
    }

    private fun getFilterBottomApi(): ItemListController? {
        return bottomBarApi.filterBottomApi
    }

    private val handlers: List<PlayerLifecycleCallback> by lazy {
        listOf(
        )
    }

    private fun applyEnterSelectSlot(lh: EditorEnterParams, l4w: EditorContext2) {
        val slotId = lh.enterSelectSlotId
        // A slot lookup happens only for a non-empty id, so an empty string passes the null check
        // in applyInitialState but finds no slot, and nothing here runs.
        val slot = if (slotId.isNotEmpty()) l4w.model.findSlotByUuid(slotId) else null

        val functionName = lh.enterSelectedFuncType
        if (slot != null) {
            // A pending function name selects the slot as LINE, otherwise as CLIP; for example,
            // "filter" gives LINE and "" gives CLIP.
            val type = if (functionName.isNotEmpty()) SegmentType.LINE else SegmentType.CLIP
            trackApi.insertSlot(
                slot,
                type,
                SlotSelectMode.NORMAL,
                false,
                EditorProEntryHelper.shouldSkipEntryAnimation(lh),
                true
            )
            // Clearing the id stops applyInitialState from taking this branch again, because that
            // branch requires a non-null enterSelectSlotId.
            lh.enterSelectSlotId = null
            l4w.player.seek(lh.enterMovePos, SeekMode.DEFAULT)

            if (functionName.isNotEmpty()) {
                bottomBarApi.itemListSource?.run {
                    scrollTo(functionName)
                }
                // The function type is cleared only after the item list has been scrolled to it,
                // so it is applied once.
                lh.enterSelectedFuncType = null
            }
        }
    }

    private fun applySlideInto(l4w: EditorContext2, lh: EditorEnterParams) {
        // Loop play is turned off only when a session with settings exists, but playback is always
        // locked.
        l4w.playerSession?.nleSettings?.isLoopPlay = false
        l4w.player.isPlaybackLocked = true
    }

    /**
     * Does nothing when initIntent is null; intents other than the three handled ones fall into
     * the empty else branch.
     */
    private fun applyInitIntent(lh: EditorEnterParams) = lh.initIntent?.let {
        when (it) {
            InitIntent.OPEN_MUSIC_FROM_EDITOR -> {
                getState()?.let { l4w ->
                    l4w.model.findMusicTrack()?.LJIIZILJ()?.firstOrNull()?.let { slot ->
                        bottomBarApi.itemListSource?.run {
                            // isFirst is true whenever any item is selected, so a selected but
                            // collapsed list gets updateExpandState(false).
                            val isFirst = selectedId != null
                            val isExpanded = this.isExpanded

                            if (isFirst && !isExpanded) {
                                updateExpandState(false)
                            }
                        }
                        // The selection is dispatched as an init event even when no item list
                        // source exists.
                        l4w.eventChannel.dispatch(SelectSlotEvent(model = slot, isInit = true), "selected_audio_track_slot", true)

                        if (EditorProEntryHelper.shouldSkipEntryAnimation(null)) {
                            val funcTransDoneKey = "func_bar_transition_anim_show"
                            prefs.setFlag(funcTransDoneKey, true)
                        }
                    }
                }
            }

            InitIntent.OPEN_FILTER_PANEL_FROM_FILTER_ICON,
            InitIntent.OPEN_FILTER_PANEL_FROM_SLIDE -> {
                TuxDialogHelper.ensureDialog(getContext())

                // A missing state counts as having no filter track.
                val hasFilterTrack = getState()?.model?.let {
                    FilterTrackChecker.hasFilterTrack(it)
                } ?: false

                if (hasFilterTrack) {
                    getFilterBottomApi()?.selectItem("bottom_item_root_filter")
                    trackApi.switchSubTrackUIState(TrackShowType.FILTER)
                    // Exits the let lambda, so when a filter track already exists the existing
                    // track is shown and no panel opens.
                    return@let
                }

                // When the editor state is missing, no panel opens.
                val l4w = getState() ?: return@let
                openPanel(
                    container,
                    l4w,
                    FilterPanelSpec::class.java,
                    FilterPanel(
                        panelSpec = FilterEditState(initIntent = it.value),
                        state = l4w
                    )
                )
            }

            else -> {
            }
        }
    }

    private fun getHandlers(): List<PlayerLifecycleCallback> = handlers

    /**
     * The branch order sets precedence: restoring wins over everything, then fromRetouch, then
     * initIntent, then slot selection, then slide-into. For example, params with both initIntent
     * and enterSelectSlotId set seek to 0 and apply only the intent. wasPlaying is set before any
     * branch is chosen.
     */
    private fun applyInitialState() {
        val state = epLoaderApi.editorState.value ?: return
        val lh = state.params
        val l4w = getState() ?: return
        epLegacyApi?.trackHost?.wasPlaying = true
        if (state.restoring) {
            restorePlaybackPosition()
            return
        }
        if (lh.fromRetouch) {
            // Seeks again to the player's current position after passing it through
            // millisToMicros.
            val l = l4w.player.currentPosition()
            l4w.player.seek(millisToMicros(l), SeekMode.DEFAULT)
            return
        }
        if (lh.initIntent != null) {
            l4w.player.seek(0L, SeekMode.DEFAULT)
            applyInitIntent(lh)
            return
        }
        // Slot selection on entry is taken only when changeBanMusicMode is null.
        if (lh.enterSelectSlotId != null && lh.changeBanMusicMode == null) {
            applyEnterSelectSlot(lh, l4w)
            return
        }
        if (lh.isSlideInto) {
            applySlideInto(l4w, lh)
            return
        }
        // Falls back to a seek to the start when no entry parameter applies.
        l4w.player.seek(0L, SeekMode.DEFAULT)
    }

    private fun restorePlaybackPosition() {
        // 恢复当前的时间戳
        val l4w = getState() ?: return
        // The model is reloaded into the track without undo/redo before the seek, so the seek
        // lands on the reloaded timeline.
        trackApi.loadModel(l4w.model, withUndoRedo = false, isBackEdit = true)
        // A saved value of 2500 seeks to 2500000.
        l4w.player.seek(savedPosition * 1_000, SeekMode.DEFAULT)
        trackApi.setTrackFlags(true, false)
        // Resetting to zero lets the next onStop capture a fresh position.
        savedPosition = 0L
    }

    fun dispatchHandlers() {
        // Initial state is applied before any handler sees the component.
        applyInitialState()
        // 将事件分发给所有 handlers，但跳过特定的 handler
        getHandlers().forEach { handler ->

            if (handler.shouldInterceptBack() && epStateApi.isReady()) {
                // Skips to the next handler, not out of the loop, when this one intercepts back
                // while the editor state is ready.
                return@forEach
            }
            handler.onApply(this)
        }
    }

}
