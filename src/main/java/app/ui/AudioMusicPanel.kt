/*
 * Drives a music-choosing panel in the video editor. It reads music from the shared edit model,
 * which the companion getEditModel supplies, and decides whether to use the top-level music or the
 * entry at musicIndex. Chosen music is forwarded to MusicController. showPanel resolves
 * currentMusic and musicIdSnapshot before the sheet appears, and applyMusicChange later writes
 * currentMusic back, either as the base music or into its extend list. The flags useSelectedTrack,
 * isTrackAttached and musicIndex choose the branch each method takes, so they must be set before
 * those calls.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider

/**
 * 音频/音乐面板逻辑
 */
class AudioMusicPanel(
    owner: HostLifecycleOwner,
    controller: MusicController,
    editSession: EditorSession?,
    panelParam: AiPanelParam,
) : MusicPanelContract {

    val host: SceneHost3 = owner
    val activity: ActivityHost2 = owner.requireActivity() as ActivityHost2
    val session: EditorSession? = editSession
    val param: AiPanelParam = panelParam
    val musicController: MusicController = controller
    /**
     * Resolved once at construction from the scene's object container; it stays null when no
     * container is found.
     */
    val viewModel: EditorProLoaderApi? = (findObjectContainerForScene(owner))?.resolve(null as String?, EditorProLoaderApi::class.java)

    // --- 音乐面板状态 ---
    var lastSelectedTime: Long = 0L

    var seekOffset: Long = 0L
    var isTrackAttached = false
    var pendingTimeMs: Long? = null
    var currentMusicPath: String? = null
    var musicIndex: Int? = null
    var muted = false
    var isPreviewing = false
    var sheetOpen = false
    var currentMusic: AVMusic? = null
    var musicRange: Pair<Int, Int>? = null

    var musicPanel: BottomPanel2? = null
    var panelView: MusicPanelConfig2? = null
    var wasShown = false
    var needsRefresh = false
    var useSelectedTrack = true
    var selectedMusicId = ""
    var musicIdSnapshot = ""

    /**
     * Before showPanel has run, musicIdSnapshot is empty, so this stays false even when a track
     * and index are set.
     */
    val isAttachedToTrack: Boolean
        get() = isTrackAttached && musicIdSnapshot.isNotEmpty() && musicIndex != null && !useSelectedTrack

    val audioListState = DurationTracker("ep_audio_list", false).also {
        it.session = editSession
    }

    var resultCallback: MusicChooserView? = null
    var callback: CancellableLoader? = null

    /**
     * Accessing panelState throws if session is null or MusicEditApi does not resolve; showPanel
     * returns on a null session before touching it.
     */
    val panelStateLazy = lazy { session!!.resolve(MusicEditApi::class.java)!! }
    val trackListener = AudioTrackListener(this)

    /** 获取当前音乐（满足条件时按索引从音乐模型读取） */
    fun getCurrentMusic(allowChosen: Boolean): AVMusic? {
        // Without valid music in the session and edit model, the top-level music is returned and
        // musicIndex is ignored.
        if (!hasSelectedTrack) {
            return extractAVMusic(getEditModel()?.creativeModel?.musicBuzModel)
        }
        // allowChosen lets a caller read the indexed entry even when the panel is not attached to
        // a track.
        if ((allowChosen || isAttachedToTrack) && musicIndex != null) {
            val buz = getEditModel()?.creativeModel?.musicBuzModel
            return MusicApplier.getMusicAt(buz, musicIndex!!)
        }
        return extractAVMusic(getEditModel()?.creativeModel?.musicBuzModel)
    }

    fun getMusicBuzModel(): MusicBuzModel? {
        if (!hasSelectedTrack) {
            return getEditModel()?.creativeModel?.musicBuzModel
        }
        if (isAttachedToTrack && musicIndex != null) {
            val buz = getEditModel()?.creativeModel?.musicBuzModel
            // A negative index gives null, and getOrNull also gives null past the end, so index 4
            // in a three-item list yields null rather than throwing.
            return if (buz != null && musicIndex!! >= 0) {
                buz.toMusicList().getOrNull(musicIndex!!)
            } else null
        }
        return getEditModel()?.creativeModel?.musicBuzModel
    }

    val hasSelectedTrack: Boolean
        get() = MusicEditUtils.hasValidMusic(session, getEditModel())

    val panelState: MusicEditApi
        get() = panelStateLazy.value

    /** 查找音乐轨道最后一个slot的索引（其音乐ID须与当前音乐一致） */
    fun findMusicSlotIndex(): Int? {
        val s = session ?: return null
        // Only the last slot is checked: with 3 slots, index 2 is returned only if that slot's
        // "ep_audio_music_id" extra equals currentMusic's musicId, otherwise null.
        return if (useSelectedTrack && hasSelectedTrack && currentMusic != null) {
            val track = TrackFinder.findTrack(s.resolveCurrentTrackType())
            track?.LJIIZILJ()?.let { slots ->
                val lastIndex = slots.size - 1
                if (lastIndex < 0) return@let null
                val slotMusicId = slots[lastIndex].getExtra("ep_audio_music_id")
                if (slotMusicId == currentMusic?.musicId) lastIndex else null
            }
        } else null
    }

    /** 自动选中音频/音乐轨道的slot */
    fun selectAudioTrackSlot() {
        val s = session ?: return
        if (!useSelectedTrack) {
            val idx = musicIndex
            val track = TrackUtils.getPureAudioTracks(s.resolveCurrentTrackType())
                .firstOrNull { TrackUtils.isAudioRecordTrack(it) || TrackUtils.isEditorMusicTrack(it) }
            val slots = track?.LJIIZILJ()
            if (slots == null || slots.isEmpty()) return
            // An index past the end falls back to the first slot, so index 5 with 2 slots selects
            // slot 0, and a null index selects slot 0 too.
            val targetSlot = slots.getOrNull(idx ?: 0) ?: slots.firstOrNull()
            if (targetSlot != null) {
                s.eventBus.post(SelectSlotEvent(targetSlot), "selected_audio_track_slot", true)
            }
        } else {
            val track = TrackFinder.findTrack(s.resolveCurrentTrackType())
            val lastSlot = track?.LJIIZILJ()?.lastOrNull()
            if (lastSlot != null) {
                s.eventBus.post(SelectSlotEvent(lastSlot), "selected_audio_track_slot", true)
            }
        }
    }

    /** 显示音乐选择面板 */
    fun showPanel() {
        val s = session ?: return
        // The edit API is told about the change before currentMusic is re-resolved and the sheet
        // is shown.
        panelState.applyMusicChange(true, useSelectedTrack)
        sheetOpen = false

        // 解析当前音乐
        if (getEditModel()?.musicId != null) {
            val buz = getEditModel()?.creativeModel?.musicBuzModel
            if (extractAVMusic(buz) != null) {
                // If a valid track exists and useSelectedTrack is true but the panel is not
                // attached, neither branch runs and currentMusic keeps its previous value; music
                // marked as stripped is stored as null.
                if (hasSelectedTrack && isAttachedToTrack && musicIndex != null) {
                    val music2 = MusicApplier.getMusicAt(getEditModel()?.creativeModel?.musicBuzModel, musicIndex!!)
                    currentMusic = music2?.takeIf { it.stripMusicModel?.strippedMusic != true }
                    currentMusicPath = currentMusic?.path
                } else if (!hasSelectedTrack || !useSelectedTrack) {
                    val music3 = extractAVMusic(getEditModel()?.creativeModel?.musicBuzModel)
                    currentMusic = music3?.takeIf { it.stripMusicModel?.strippedMusic != true }
                    currentMusicPath = currentMusic?.path
                }
            }
        }

        val pv = panelView
        if (pv != null) {
            // Smart extend is enabled only when attached to a track yet the session reports no
            // valid music.
            pv.smartExtendEnabled = isAttachedToTrack && !hasSelectedTrack
            val sc = pv.sceneConfig
            val panelHeight = FlexPanelHeightHelper.getHeight(sc)
            // Waveform height is the flexible panel height, with the scene density scaled by 0.9.
            pv.waveformConfig = PanelHeightConfigCopy(true, panelHeight, DensityUtils.getDensity(sc) * 0.9f)
        }

        s.eventBus.post(BounceEvent(0.0f, "ai_music_panel", true, true), "panel_bounce_event", false)
        musicController.attachPanel(this)
        // The snapshot is taken after attachPanel and before the sheet shows; isAttachedToTrack
        // depends on it being non-empty.
        musicIdSnapshot = getCurrentMusic(false)?.musicId ?: ""

        val sheet = musicPanel?.show()
        if (SheetStatusBarFlag.isEnabled()) {
            EditorPanelUtils.hideStatusBarForSheet(sheet)
        }
    }

    /** 应用音乐变更 */
    fun applyMusicChange() {
        val idx = musicIndex
        val music = currentMusic
        // A missing index or missing music is forwarded as-is, possibly null, with the current
        // useSelectedTrack flag.
        if (idx == null || music == null) {
            musicController.applyMusic(music, useSelectedTrack)
            return
        }
        if (idx == 0 && !isTrackAttached) {
            musicController.applyMusic(currentMusic, useSelectedTrack)
            return
        }

        val editModel = getEditModel()
        val creativeModel = editModel?.creativeModel
        val buz = creativeModel?.musicBuzModel
        val avMusic = extractAVMusic(buz)
        if (avMusic == null) {
            musicController.applyMusic(music, false)
            return
        }

        // Index 0 replaces the base music but carries over the existing extend list so the
        // extensions survive.
        if (idx == 0) {
            music.extendMusicList = avMusic.extendMusicList
            musicController.applyMusic(music, false)
            return
        }

        // Index n above 0 maps to extend entry n-1; idx 2 replaces the second extension. An
        // out-of-range index changes nothing, yet the base music is still applied.
        val extendList = avMusic.extendMusicList
        if (extendList != null) {
            if (!extendList.isEmpty() && idx - 1 < extendList.size) {
                ListProtector.set(extendList, idx - 1, music)
            }
        } else {
            // With no list yet, a new one is created and the music appended whatever the index.
            avMusic.extendMusicList = java.util.ArrayList()
            avMusic.extendMusicList?.add(music)
        }
        // The whole base music, including its updated extensions, is applied with useSelectedTrack
        // false.
        musicController.applyMusic(avMusic, false)
    }

    /**
     * Never returns null; it reports 0 until lastSelectedTime is set.
     */
    override fun getSelectedTime(): Long? = lastSelectedTime
    override fun refresh() { musicPanel?.refresh() }

    override fun hidePanel() {
        musicPanel?.hide()
        // The scene tracker is updated only when the perf-metrics switch is off.
        if (!EditorProPerfMetrics.isEditorProPerfMetricsEnabled()) {
            UnifiedSceneManager.getInstance().getSceneTracker().updateCurrentScene("tool_editor_pro_scene", true)
        }
    }

    /**
     * The decision is delegated, passing the current edit model and the useSelectedTrack flag.
     */
    override fun needsReplace(musicId: String?): Boolean =
        MusicEditUtils.needsMusicReplace(getEditModel(), musicId, useSelectedTrack)

    companion object {
        @JvmStatic
        fun getEditModel(): VideoPublishEditModel? {
            // Each call reads the global provider, so every method here sees the edit model
            // without holding its own reference.
            val provider = EditModelProvider.getEditModelProvider()
            return provider.editModel
        }
    }
}
