package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.TrimPointResponse
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricTrimPointService
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import ui.slot.UISlotComponent

/**
 * Lyric-style panel component: it tracks trim points for the first music model, runs style-apply
 * coroutines keyed by resource id, and publishes one-shot panel events to observers through the
 * state holders below.
 */
class LyricsStyleHost(
    host: SceneHost,
    override val diContainer: DiContainer,
    val params: LyricStickerPanelConfig,
    val editModel: VideoPublishEditModel
) : UISlotComponent(host), ResourcePanelView, ApiComponentOwner {

    /**
     * The only required dependency; every other api below is optional, so each use of them is
     * null-guarded and silently does nothing when the provider has none.
     */
    val dataApi by diContainer.provide<LyricMusicPanelApi>(null)

    /**
     * When this is absent, tryApplyVideoLength returns false, so showPanel emits a show event
     * instead of opening the cut-music view.
     */
    private val editCutMusicApi by diContainer.provideOptional<AudioState>(null)

    private val lighteningMusicApi by diContainer.provideOptional<MusicEditView>(null)

    private val editStickerApi by diContainer.provideOptional<EditStickerApi>(null)

    private val editPreviewApi by diContainer.provideOptional<EditPreviewApi>(null)

    /**
     * The item most recently toggled on in onStyleSelected; it is republished to
     * selectedResourceSource each time the resource list state changes.
     */
    private var selectedResource: ResourceItem? = null

    /**
     * trimJob is the deferred started by refreshTrimPoints; trimState records which music id the
     * trim points belong to and holds the fetched points and types.
     */
    private var trimJob: Deferred<Boolean>? = null
    private var trimState: LyricEffectPanelTrimInfo? = null

    /**
     * Keyed by resource id; cancelResourceJob clears one id from both maps and cancelAllJobs
     * empties both when the panel hides.
     */
    private val resourceJobs = mutableMapOf<String, Job>()
    private val slotJobs = mutableMapOf<String, Job>()

    private val selectedResourceSource = StateHolder<ResourceItem>(null)
    override val selectedResourceEvent: LiveDataSourceAdapter<ResourceItem?> = selectedResourceSource

    /**
     * Each set wraps Unit in a new ConsumeOnce, so repeated signals are separate values for
     * observers.
     */
    private val completeSource = StateHolder<ConsumeOnce<Unit>>(null)
    override val completeEvent: LiveDataSourceAdapter<ConsumeOnce<Unit>> = completeSource

    private val dismissSource = StateHolder<ConsumeOnce<Unit>>(null)
    override val dismissEvent: LiveDataSourceAdapter<ConsumeOnce<Unit>> = dismissSource

    private val showSource = StateHolder<ConsumeOnce<Unit>>(null)
    override val showEvent: LiveDataSourceAdapter<ConsumeOnce<Unit>> = showSource

    /**
     * Receives the slot name found by selectLyricSlot.
     */
    private val styleSource = MutableEvent<String>()
    override val styleEvent: LiveEvent<String> = styleSource

    /**
     * The panel name captured in onShow; on hide it is compared with the current name to pick the
     * sticker operation and to decide whether the sticker selection is cleared.
     */
    private var enteredResourceId: String? = null

    override val apiComponent: ResourcePanelView = this

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    private fun bindObservers() {
        dataApi.resourceListState.observe(this) {
            selectedResourceSource.set(selectedResource)
        }
        // A music change reloads trim points; refreshTrimPoints returns early when the first music
        // id still matches trimState.
        dataApi.selectedMusic.observe(this) {
            refreshTrimPoints()
        }
        dataApi.panelEvents.observe(this) {
            showPanel()
        }
        // An effect event from the cut-music api is turned into a complete event.
        editCutMusicApi?.getEffectEvent()?.observe(this) {
            emitCompleteEvent()
        }
    }

    override fun stateFactory(): () -> LyricsStyleHostState = {
        LyricsStyleHostState(isEditorPro = params.isEditorPro)
    }

    override fun panelStateFactory(): () -> LyricsStylePanelState = {
        LyricsStylePanelState(editModel)
    }

    /**
     * Marks the panel visible, then refreshes trim points. It records the panel name before the
     * user can change the style, and logs a show event tagged with music, creation and editor-pro
     * flag.
     */
    override fun onShow() {
        snapshot { copy(isEditorPro = params.isEditorPro, visible = true) }
        refreshTrimPoints()
        enteredResourceId = dataApi.getPanelName(params.isEditorPro)
        ToolsLog.error(LogTag.LYRIC, "showPanel lyricEffectResIdWhenEnter = ${enteredResourceId}")
        EventParams().apply {
            putString("music_id", LyricMusicIdResolver.resolve(editModel))
            putString("creation_id", editModel.creationId)
            putString("is_editor_pro", if (params.isEditorPro) "1" else "0")
        }.let {
            EventTracker.trackEventAll("ttcrt_lyrics_panel_show", it.params)
        }
    }

    /**
     * The lyric is hidden only while the sticker panel is active and music is not enabled for the
     * current mode.
     */
    override fun onPanelChanged(panel: EditPanelType) {
        val hideLyric = panel == EditPanelType.STICKER_PANEL && !dataApi.isMusicEnabled(params.isEditorPro)
        snapshot { copy(lyricHidden = hideLyric, panel = panel) }
    }

    /**
     * Resets the cut-music and sticker views first. If the video length cannot be applied, because
     * the api is missing or a call throws, a show event is emitted and the cut-music view is not
     * shown.
     */
    fun showPanel() {
        resetPanelState()
        if (!tryApplyVideoLength()) {
            showSource.set(ConsumeOnce(Unit))
            return
        }
        editCutMusicApi?.show()
    }

    /**
     * The two hide actions compare enteredResourceId with the current panel name before cleanUp
     * hides the panel and cancels jobs.
     */
    override fun onHide() {
        autoOpenStickerPanel()
        dispatchLyricStickerAction()
        cleanUp()
    }

    /**
     * Clears visibility, cancels all resource, slot and trim jobs, then resets the loading flag.
     */
    fun cleanUp() {
        snapshot { copy(visible = false) }
        cancelAllJobs()
        cancelTrimJob()
        snapshot { copy(loading = false) }
    }

    fun onMusicConfirmed() {
        dataApi.confirmMusic()
    }

    /**
     * If trimState already belongs to the first music model, the panel is posted to the main
     * handler with no reload. Otherwise trim points are loaded first, waiting up to the 3 s
     * timeout in fetchTrimPoints. showPanel runs even when loading fails.
     */
    override fun onCutMusicClick() {
        val trimInfo = trimState
        if (trimInfo != null) {
            val model: MusicBuzModel? = editModel.creativeModel.musicBuzModel.musicModelList().firstOrNull()
            if (trimInfo.matchesMusicId(model?.resolveMusicId())) {
                MainHandlerUtils.post { showPanel() }
                return
            }
        }
        lifecycleScope.launch {
            loadTrimPointsSafely()
            showPanel()
        }
    }

    /**
     * The selection is always tracked. With toggle false and autoApplyFirstItem false nothing else
     * happens. With toggle false and autoApplyFirstItem true, jobs for the id are cancelled and
     * the sticker is removed. With toggle true, the item is stored and applied on IO.
     */
    fun onStyleSelected(
        index: Int,
        item: ResourceItem,
        toggle: Boolean
    ) {
        EventParams().apply {
            putString("music_id", LyricMusicIdResolver.resolve(editModel))
            putString("creation_id", editModel.creationId)
            putString("is_editor_pro", if (params.isEditorPro) "1" else "0")
            putString("resource_id", item.resourceId)
        }.let {
            EventTracker.trackEventAll("ttcrt_select_lyrics_style", it.params)
        }
        if (!toggle && !params.autoApplyFirstItem) return
        cancelResourceJob(item.resourceId)
        if (!toggle) {
            clearLyricSticker()
            return
        }
        selectedResource = item
        val job = lifecycleScope.launch(Dispatchers.IO) {
            dataApi.applyLyricStyle(item)
        }
        resourceJobs[item.resourceId] = job
    }

    /**
     * The job is stored under the info's resource id, so cancelResourceJob or cancelAllJobs can
     * cancel it.
     */
    fun launchSlotApply(slots: Pair<List<LyricEffectSlot>, LyricEffectInfo>) {
        val job = lifecycleScope.launch {
            dataApi.applyLyricSlots(slots.first, slots.second)
        }
        slotJobs[slots.second.resourceId] = job
    }

    /**
     * The result is delivered on the main handler, whatever thread calls this.
     */
    fun onStyleApplied(result: LyricStyleResult) {
        MainHandlerUtils.post { dataApi.notifyStyleApplied(result) }
    }

    fun onStyleApplyFailed(result: LyricStyleResult) {
        MainHandlerUtils.post { dataApi.notifyStyleFailed(result) }
    }

    private fun clearLyricSticker() {
        dataApi.removeLyricSticker(params.isEditorPro)
        snapshot { copy(selectedResourceId = null) }
    }

    /**
     * The loading flag mirrors isEditorPro, and only editor-pro mode goes on to select a slot.
     */
    fun onMusicChanged() {
        dataApi.isLoading = params.isEditorPro
        dataApi.setPanelVisible(true)
        if (params.isEditorPro) {
            selectLyricSlot()
        }
    }

    /**
     * Example: one music model and not editor pro gives true; two models depend on
     * MultiMusicHelper; zero models or editor-pro mode give false.
     */
    fun isLyricAvailable(): Boolean {
        val size = editModel.creativeModel.musicBuzModel.musicModelList().size
        return (size == 1 || size > 1 && MultiMusicHelper.isLyricSupported(editModel)) && !params.isEditorPro
    }

    /**
     * A null or empty slot id is logged and nothing is posted; otherwise the id is posted to
     * styleEvent.
     */
    private fun selectLyricSlot() {
        val currentMusic = editModel.creativeModel.musicBuzModel.musicModelList()
            .getOrNull(0)?.resolveMusicId()
        val slotId = dataApi.getSourceTagName(params.isEditorPro, currentMusic)
        val displayName = when {
            slotId == null -> {
                ToolsLog.error(LogTag.LYRIC, "trySelectLyricSlot failed find slotId failed")
                return
            }

            slotId.isEmpty() -> {
                ToolsLog.error(LogTag.LYRIC, "trySelectLyricSlot failed find slotId empty")
                return
            }

            else -> slotId
        }
        styleSource.post(displayName)
    }

    /**
     * The sticker selection is cleared only outside editor-pro mode, when no resource was set at
     * entry and music is enabled.
     */
    private fun autoOpenStickerPanel() {
        if (params.isEditorPro) {
            return
        }
        if (StringChecks.isNotEmpty(enteredResourceId)) {
            return
        }
        if (!dataApi.isMusicEnabled(params.isEditorPro)) {
            return
        }
        val controller = editStickerApi?.getStickerPanelController()
        controller?.clearSelection()
    }

    fun emitCompleteEvent() {
        completeSource.set(ConsumeOnce(Unit))
    }

    fun emitShowEvent() {
        showSource.set(ConsumeOnce(Unit))
    }

    fun requestDismiss() {
        dismissSource.set(ConsumeOnce(Unit))
    }

    /**
     * Active jobs are cancelled, and both entries are removed even when the job has already
     * finished.
     */
    private fun cancelResourceJob(resourceId: String) {
        resourceJobs[resourceId]?.takeIf { it.isActive }?.cancel()
        slotJobs[resourceId]?.takeIf { it.isActive }?.cancel()
        resourceJobs.remove(resourceId)
        slotJobs.remove(resourceId)
    }

    private fun cancelAllJobs() {
        resourceJobs.forEach { (_, job) ->
            if (job.isActive) job.cancel()
        }
        resourceJobs.clear()
        slotJobs.forEach { (_, job) ->
            if (job.isActive) job.cancel()
        }
        slotJobs.clear()
    }

    /**
     * The reference ends up null whether or not the job was still active.
     */
    private fun cancelTrimJob() {
        val job = trimJob
        if (job != null && job.isActive) {
            trimJob?.cancel()
            trimJob = null
        }
        trimJob = null
    }

    private fun getLyricTrimPointService(): ILyricTrimPointService? =
        pluggableSpi(ILyricTrimPointService::class.java)

    /**
     * Any exception becomes false. It also returns true when the music service is missing or trim
     * points are disabled, since no fetch is attempted then.
     */
    suspend fun loadTrimPointsSafely(): Boolean = runCatching {
        val musicService: IMusicService? = pluggableSpi(IMusicService::class.java)
        musicService?.ensureInitialized()
        if (musicService != null && musicService.isTrimPointEnabled()) {
            fetchTrimPoints()
        }
    }.isSuccess

    /**
     * For missing or local music no request is made. Otherwise the service call races a 3 s timer,
     * and a response that arrives in time is stored in trimState and in the music model.
     */
    suspend fun fetchTrimPoints() {
        val musicModel: AVMusic? = editModel.creativeModel.musicBuzModel.extractAVMusic()
        if (musicModel == null || MusicModelConverter.toMusicModel(musicModel).isLocalMusic) {
            // Local music has no server trim points; keep whatever the model already has.
            val trimInfo = trimState
            // When trimState is null, trimInfo?.trimPoints is null, so the next line sets the
            // model's trim point list to null.
            trimInfo?.trimPoints = editModel.creativeModel.musicBuzModel.trimPointsList
            editModel.creativeModel.musicBuzModel.trimPointsList = trimInfo?.trimPoints
            return
        }
        // Only the first music model's id is used; an empty list returns without fetching.
        val musicId = editModel.creativeModel.musicBuzModel.musicModelList()
            .map { model: MusicBuzModel -> model.resolveMusicId() }
            .getOrNull(0) ?: return
        val trimService = getLyricTrimPointService() ?: return

        // The request runs on IO, while the timer runs on the lifecycle scope's default
        // dispatcher.
        val trimDeferred = lifecycleScope.async(Dispatchers.IO) {
            trimService.trimPoint(musicId)
        }

        val timeoutDeferred = lifecycleScope.async {
            delay(3000L)
        }

        // Whichever finishes first wins; the timer yields no response.
        val trimResponse = select<TrimPointResponse?> {
            // A response that arrives first cancels the timer.
            trimDeferred.onAwait { response ->
                timeoutDeferred.cancel()
                response
            }
            // If the timer finishes first, the result is null and nothing is stored.
            timeoutDeferred.onAwait { null }
        }
        if (trimResponse != null) {
            // Keeps at most three points: a response with 5 points stores indices 0 to 2. The trim
            // types are stored unchanged.
            val trimPoints = if (trimResponse.trimPoints.size > 3) {
                trimResponse.trimPoints.subList(0, 3)
            } else {
                trimResponse.trimPoints
            }
            val trimTypes = trimResponse.trimTypes
            val trimInfo = trimState
            // trimState is updated only when present; the music model is written in either case.
            if (trimInfo != null) {
                trimInfo.trimPoints = trimPoints
                trimInfo.trimTypes = trimTypes
            }
            val musicBuzModel = editModel.creativeModel.musicBuzModel
            musicBuzModel.trimTypeList = trimTypes
            musicBuzModel.trimPointsList = trimPoints
        }
    }

    /**
     * Example: with trimState for music A and the first model now B, the old job is cancelled, new
     * trim info for B is created, and a new load starts. A null id also creates new trim info.
     */
    private fun refreshTrimPoints() {
        val model: MusicBuzModel? = editModel.creativeModel.musicBuzModel.musicModelList().getOrNull(0)
        val musicId = model?.resolveMusicId()
        val trimInfo = trimState
        if (trimInfo != null && trimInfo.matchesMusicId(musicId)) return
        cancelTrimJob()
        trimState = LyricEffectPanelTrimInfo(musicId)
        trimJob = lifecycleScope.async {
            loadTrimPointsSafely()
        }
    }

    /**
     * Stops playback and locks the cut-music view under EFFECT_TAG, shows the music view and
     * clears the sticker loading flag.
     */
    private fun resetPanelState() {
        editCutMusicApi?.setPlayable(false)
        editCutMusicApi?.apply {
            setLocked(true)
            setEffectTag(EFFECT_TAG)
        }
        lighteningMusicApi?.setVisibleState(true)
        editStickerApi?.loadingLiveData?.value = false
    }

    /**
     * The music duration is applied only when a music object exists. Trim points come from
     * trimState, or null when none has been created.
     */
    private fun tryApplyVideoLength(): Boolean {
        val cutMusic = editCutMusicApi ?: return false
        return runCatching {
            cutMusic.setVideoLength(editModel.videoLength)
            val model = editModel
            val currentMusic: MusicObject? = model.creativeModel.musicBuzModel.music
            if (currentMusic != null) {
                cutMusic.applyMusicDuration(model.videoLength, currentMusic.duration)
            }
            cutMusic.setTrimPoints(trimState?.trimPoints)
        }.isSuccess
    }

    /**
     * Example traces: entered null and current null does nothing; "a" and "a" does nothing; "a"
     * and null removes the sticker; "a" and "b" updates the style; null and "b" adds a sticker.
     * The chosen operation runs on the main thread against the preview session.
     */
    private fun dispatchLyricStickerAction() {
        val live = editPreviewApi?.sessionLiveData ?: return
        val session = live.value ?: return
        val currentResId = dataApi.getPanelName(params.isEditorPro)
        val enteredId = enteredResourceId
        if (enteredId.isNullOrEmpty() && currentResId.isNullOrEmpty()) {
            return
        }
        if (enteredId == currentResId) {
            return
        }
        val opName = when {
            StringChecks.isNotEmpty(enteredId) && currentResId.isNullOrEmpty() ->
                OperationType.REMOVE_LYRIC_STICKER.nameId

            !enteredId.isNullOrEmpty() || !StringChecks.isNotEmpty(currentResId) ->
                OperationType.UPDATE_LYRIC_STYLE.nameId

            else -> OperationType.ADD_LYRIC_STICKER.nameId
        }
        MainThreadRunner.post("", session) {
            it.act(opName)
        }
    }

    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        editModel.creativeModel.musicBuzModel.musicModelList()
    }

    companion object {
        /**
         * Passed to setEffectTag when the panel state is reset.
         */
        const val EFFECT_TAG = "lyric_effect"
    }

}
