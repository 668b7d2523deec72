package app.ui

import Y.AObjectS188S0300000_8
import Y.AObjectS227S0100000_8
import Y.AObserverS127S0300000_8
import Y.AObserverS172S0200000_8

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize

import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LyricStickerPresenter(
    private val sceneHost: SceneHost6,
    private val diContainer: DiContainer,
) : LazyStateHolder(diContainer), LyricStickerStore, DiContainerOwner {
    private var effectMultiTrackMode: Boolean = false
    private var hasChangeBanMusicMode: Boolean = false
    private var sheetConfig: TuxSheetScene? = null
    private var loadJob: Job? = null
    private var observersRegistered: Boolean = false

    private val lyricsEvent: MutableEvent<Unit> = MutableEvent()

    val editorProStickerEngineApi: StickerPanelManager?
        by DiProvider.resolve(getDiContainer(), StickerPanelManager::class.java, null)

    private val editorProAdapterApi: EditorProAdapterApi?
        by DiProvider.resolve(getDiContainer(), EditorProAdapterApi::class.java, null)

    val previewApi: PreviewPanelApi?
        by DiProvider.resolve(getDiContainer(), PreviewPanelApi::class.java, null)

    private val consoleBarApi: LiveStateAdapter?
        by DiProvider.resolve(getDiContainer(), LiveStateAdapter::class.java, null)

    private val epStateApi: EditSceneStates?
        by DiProvider.resolve(getDiContainer(), EditSceneStates::class.java, null)

    private val epPanelApi: BottomPanelState?
        by DiProvider.resolve(getDiContainer(), BottomPanelState::class.java, null)

    val editStickerApi: EditStickerApi?
        by DiProvider.resolve(getDiContainer(), EditStickerApi::class.java, null)

    val lyricEffectApi: LyricMusicPanelApi?
        by DiProvider.resolve(getDiContainer(), LyricMusicPanelApi::class.java, null)

    private val bottomBarApiComponent: BottomBarApi?
        by DiProvider.resolve(getDiContainer(), BottomBarApi::class.java, null)

    val trackPanelApi: TimelineEditor2?
        by DiProvider.resolve(getDiContainer(), TimelineEditor2::class.java, null)

    val textEditPanelApi: TextStickerEditor2?
        by DiProvider.resolve(getDiContainer(), TextStickerEditor2::class.java, null)

    private val epLoaderApi: EditorContract?
        by DiProvider.resolve(getDiContainer(), EditorContract::class.java, null)

    private val stickerEngineBridge: TrackStickerUpdater = TrackStickerUpdater(this)
    private val lyricSlotHelper: LyricStickerBuilder = LyricStickerBuilder()

    companion object

    private fun getEditModel(): VideoPublishEditModel? {
        return EditModelProvider.current().editModel
    }

    private fun updateLyricEffectAvailability() {
        val size = getLyricStickers().size
        lyricEffectApi?.setHasLyricSticker(size > 0)
    }

    // Layer one above the topmost slot on sticker, text and lyric tracks.
    private fun nextStickerLayer(): Int {
        val editorContext = getEditorContext()
        if (editorContext != null) {
            val tracks = EditorContextExt.getNleModel(editorContext).tracks
            if (tracks != null) {
                val stickerTracks = tracks.filter {
                    NLEModelExt.isStickerTrack(it) || NLEModelExt.isTextTrack(it) || NLEModelExt.isLyricTrack(it)
                }
                val slots = ArrayList<NLETrackSlot>()
                for (track in stickerTracks) {
                    slots.addAll(track.LJIILLIIL())
                }
                val topNode = slots.maxByOrNull { it.layer }
                if (topNode != null) {
                    return topNode.layer + 1
                }
            }
        }
        return 1
    }

    // True when the same music appears more than once in the head commit or the current model.
    private fun hasDuplicateMusic(): Boolean {
        val headModel = getEditorContext()?.getNleSession()?.getNleEditor()?.LJII()?.LIZ()?.LIZIZ()
        val headMusicIds = NLEModelExt.getMusicIds(headModel)
        val editorContext = getEditorContext()
        val currentMusicIds = NLEModelExt.getMusicIds(
            if (editorContext != null) EditorContextExt.getNleModel(editorContext) else null
        )
        return headMusicIds.size != headMusicIds.distinct().size ||
            currentMusicIds.size != currentMusicIds.distinct().size
    }

    // Pairs of (music slot uuid, lyric sticker uuid) matched by music id and time range.
    private fun matchSlotsToStickers(): List<Pair<String, String>> {
        val lyricStickers = getLyricStickers()
        val headModel = getEditorContext()?.getNleSession()?.getNleEditor()?.LJII()?.LIZ()?.LIZIZ()
        val result = ArrayList<Pair<String, String>>()
        if (headModel != null) {
            val musicTracks = NLEModelExt.getMusicTracks(headModel)
            if (musicTracks != null) {
                val slots = ArrayList<NLETrackSlot>()
                for (track in musicTracks) {
                    slots.addAll(track?.LJIILLIIL() ?: emptyList())
                }
                for (slot in slots) {
                    val musicId = NLEModelExt.getMusicId(slot)
                    if (musicId != null && musicId.length != 0) {
                        val slotStart = slot.measuredStartTime / 1000
                        val slotEnd = slot.measuredEndTime / 1000
                        val sticker = lyricStickers.firstOrNull {
                            val stickerStart = it.baseStickerModel.startTime.toLong()
                            val stickerEnd = it.baseStickerModel.endTime.toLong()
                            it.musicId == musicId && abs(slotStart - stickerStart) <= 1L &&
                                abs(slotEnd - stickerEnd) <= 1L
                        }
                        if (sticker != null) {
                            val uuid = sticker.uuid
                            if (uuid != null) {
                                result.add(Pair(slot.uuid, uuid))
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    private fun removeLyricSticker(model: LyricStickerModel?, commitMode: CommitMode) {
        if (model == null) {
            return
        }
        editorProStickerEngineApi?.removeSticker(model.id, true, commitMode)
        refreshLyricBottomItem()
    }

    override fun removeLyricStickersByMusicIds(musicIds: List<String>, commitMode: CommitMode) {
        for (musicId in musicIds) {
            removeLyricStickersByMusicId(
                musicId,
                if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
            )
        }
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.REMOVE_LYRIC_STICKER.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
    }

    fun onTrackSelected(selection: TrackSelection) {
        val track = selection.track
        val slot = selection.slot
        consoleBarApi?.getActionEvent()?.removeObservers(this)
        if (slot != null && NLEModelExt.isLyricTrack(track)) {
            consoleBarApi?.getActionEvent()?.observe(this, AObjectS227S0100000_8(this, 199))
        }
    }

    override fun updateLyricStickers(models: List<LyricStickerModel>, commitMode: CommitMode) {
        for (model in models) {
            updateLyricSticker(
                model,
                if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
            )
        }
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.UPDATE_LYRIC_STYLE.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
    }

    override fun onPanelDismiss() {}

    override fun getLyricStickers(): List<LyricStickerModel> {
        val stickers = editorProStickerEngineApi?.getStickers()
        if (stickers != null) {
            return stickers.filterIsInstance<LyricStickerModel>()
        }
        return emptyList()
    }

    fun selectLyricStickerAt(time: Long?, scrollToSlot: Boolean, fromUser: Boolean) {
        val position = time ?: 0L
        val sticker = getLyricStickers().firstOrNull {
            val positionFloat = position.toFloat()
            positionFloat >= it.baseStickerModel.startTime && positionFloat <= it.baseStickerModel.endTime
        }
        if (sticker != null) {
            val uuid = sticker.uuid
            if (uuid == null || uuid.length == 0) {
                return
            }
            val editorContext = getEditorContext()
            if (editorContext != null) {
                val slot = NLEModelExt.findSlotByUuid(EditorContextExt.getNleModel(editorContext), uuid)
                if (slot != null) {
                    trackPanelApi?.selectSlot(slot, SelectType.CLIP, SelectMode.NORMAL, scrollToSlot, false, fromUser)
                }
            }
        }
    }

    override fun addLyricStickers(models: List<LyricStickerModel>, commitMode: CommitMode) {
        for (model in models) {
            addLyricSticker(
                model,
                if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
            )
        }
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.ADD_LYRIC_STICKER.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
    }

    override fun removeLyricStickersByMusicId(musicId: String, commitMode: CommitMode) {
        val stickers = getLyricStickersByMusicId(musicId)
        if (stickers != null) {
            for (sticker in stickers) {
                removeLyricSticker(
                    sticker,
                    if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
                )
            }
        }
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.REMOVE_LYRIC_STICKER.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
    }

    override fun checkLyricStickers() {
        if (!LyricStickerChecker.isValid(getLyricStickers(), true)) {
            val toast = ToastBuilder6(SceneContexts.getActivity(this))
            toast.setTextRes(R.string.kpm)
            toast.show()
        }
    }

    override fun updateLyricSticker(model: LyricStickerModel, commitMode: CommitMode) {
        editorProStickerEngineApi?.updateSticker(
            model,
            if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
        )
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.UPDATE_LYRIC_STYLE.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
    }

    fun refreshLyricBottomItem() {
        val editorContext = getEditorContext() ?: return
        val bottomBar = bottomBarApiComponent?.getBottomBar()
        if (bottomBar != null) {
            val slot = editorContext.getSelectedSlot()
            if (slot == null || !NLEModelExt.isMusicSlot(slot)) {
                return
            }
            val item = BottomItemFactory.createItem(
                "bottom_item_bgm_edit_lyric",
                EditorContextExt.getNleModel(editorContext),
                getDiContainer()
            )
            if (item != null) {
                bottomBar.updateItem("bottom_item_bgm_edit_lyric", item, false)
            }
        }
    }

    override fun removeLyricStickerByUuid(uuid: String, commitMode: CommitMode) {
        val stickers = getLyricStickers()
        for (sticker in stickers.filter { it.uuid == uuid }) {
            removeLyricSticker(
                sticker,
                if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
            )
        }
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.REMOVE_LYRIC_STICKER.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
    }

    fun getLyricStickerApi(): LyricStickerStore {
        return this
    }

    // Aligns lyric sticker times and clips with their music slots and drops stickers without music.
    fun syncLyricStickersWithTracks() {
        val lyricStickers = getLyricStickers()
        if (lyricStickers.isEmpty()) {
            return
        }
        val editorContext = getEditorContext()
        if (editorContext != null) {
            val musicTracks = NLEModelExt.getMusicTracks(EditorContextExt.getNleModel(editorContext))
            if (musicTracks != null) {
                val musicSlots = ArrayList<NLETrackSlot>()
                for (track in musicTracks) {
                    musicSlots.addAll(track?.LJIILLIIL() ?: emptyList())
                }
                var clipChanged = false
                if (!musicSlots.isEmpty()) {
                    val hasDuplicateMusic = hasDuplicateMusic()
                    val slotStickerPairs: List<Pair<String, String>>? =
                        if (hasDuplicateMusic) matchSlotsToStickers() else null
                    for (slot in musicSlots) {
                        val sticker: LyricStickerModel
                        if (hasDuplicateMusic) {
                            if (slotStickerPairs == null) {
                                continue
                            }
                            val pair = slotStickerPairs.firstOrNull { it.first == slot.uuid } ?: continue
                            val stickerUuid = pair.second ?: continue
                            sticker = lyricStickers.firstOrNull { it.uuid == stickerUuid } ?: continue
                        } else {
                            val musicId = NLEModelExt.getMusicId(slot) ?: continue
                            sticker = lyricStickers.firstOrNull { it.musicId == musicId } ?: continue
                        }
                        val stickerStart = sticker.baseStickerModel.startTime.toLong()
                        val stickerEnd = sticker.baseStickerModel.endTime.toLong()
                        val clipStart = sticker.clipStart
                        val clipEnd = sticker.clipEnd
                        val slotStart = slot.measuredStartTime / 1000
                        val slotEnd = slot.measuredEndTime / 1000
                        val audio = NLESegmentAudio.LJ(slot.LJIJJLI())
                        val audioClipStart = (audio?.LJIJ() ?: 0L) / 1000
                        val audioClipEnd = if (NullableLongs.isValid(audio?.LJIIZILJ())) {
                            audio!!.LJIIZILJ() / 1000
                        } else {
                            (slot.measuredEndTime - slot.measuredStartTime) / 1000
                        }
                        if (abs(clipStart - audioClipStart) > 1L || abs(clipEnd - audioClipEnd) > 1L) {
                            clipChanged = true
                        }
                        if (stickerStart == slotStart && stickerEnd == slotEnd &&
                            clipStart == audioClipStart && clipEnd == audioClipEnd
                        ) {
                            continue
                        }
                        val base = sticker.baseStickerModel
                        val start = slotStart.toFloat()
                        val end = slotEnd.toFloat()
                        updateLyricSticker(
                            sticker.copy(
                                base.copy(
                                    base.id, base.zIndex, base.type, base.left, base.top,
                                    base.centerX, base.centerY, base.width, base.height,
                                    base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight,
                                    base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath,
                                    base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo,
                                    base.translateX, base.translateY, base.scale, base.rotation, start, end,
                                    base.isManuallyClipped, start, end, base.visible, base.alpha,
                                    base.highlightState, base.stickerSource, base.keyframes, base.enableNLEChange
                                ),
                                sticker.uuid, audioClipStart, audioClipEnd, sticker.musicId, sticker.lyricId,
                                sticker.musicName, sticker.lyricStyleUrs, sticker.selectedFrom,
                                sticker.lyricStyleEffectId, sticker.recommendWidth, sticker.recommendHeight,
                                sticker.initialTrimInfo, sticker.textStickerModels, sticker.infoStickerModels,
                                sticker.fallbackFonts, sticker.enabled
                            ),
                            CommitMode.COMMIT
                        )
                    }
                    if (hasDuplicateMusic) {
                        if (slotStickerPairs != null) {
                            for (pair in slotStickerPairs) {
                                if (musicSlots.firstOrNull { it.uuid == pair.first } == null) {
                                    for (sticker in lyricStickers.filter { it.uuid == pair.second }) {
                                        removeLyricSticker(sticker, CommitMode.COMMIT)
                                    }
                                }
                            }
                        }
                    } else {
                        val currentContext = getEditorContext()
                        val musicIds = NLEModelExt.getMusicIds(
                            if (currentContext != null) EditorContextExt.getNleModel(currentContext) else null
                        )
                        for (sticker in lyricStickers.filter { !musicIds.contains(it.musicId) }) {
                            removeLyricSticker(sticker, CommitMode.COMMIT)
                        }
                    }
                    if (clipChanged) {
                        checkLyricStickers()
                    }
                    return
                }
            }
        }
        removeAllLyricStickers(CommitMode.COMMIT)
    }

    override fun getApiComponent(): ApiComponent {
        getLyricStickerApi()
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getLyricsEvent(): LiveEvent<Unit> {
        return lyricsEvent
    }

    override fun refreshLyricStickers() {
        rebuildLyricStickersFromTracks()
    }

    override fun getLyricStickersByMusicId(musicId: String): List<LyricStickerModel>? {
        val stickers = editorProStickerEngineApi?.getStickers() ?: return null
        return stickers
            .filter { it is LyricStickerModel && it.musicId == musicId }
            .filterIsInstance<LyricStickerModel>()
    }

    // Rebuilds lyric stickers from the slots of the lyric tracks, sized to the screen width.
    fun rebuildLyricStickersFromTracks() {
        val editorContext = getEditorContext()
        val tracks = if (editorContext != null) EditorContextExt.getNleModel(editorContext).tracks else null
        val lyricSlots: ArrayList<NLETrackSlot>?
        if (tracks != null) {
            lyricSlots = ArrayList()
            for (track in tracks.filter { NLEModelExt.isLyricTrack(it) }) {
                lyricSlots.addAll(track?.LJIILLIIL() ?: emptyList())
            }
        } else {
            lyricSlots = null
        }
        val lyricStickers = getLyricStickers()
        val canvasSize = getEditorContext()?.player?.getCanvasSize()
        if (canvasSize != null) {
            val videoSize = VESize(canvasSize.width, canvasSize.height)
            val screenWidth = ScreenUtils.getScreenWidth(SceneContexts.getActivity(this))
            if (videoSize.width > 0 && videoSize.height > 0 && screenWidth > 0) {
                val targetSize = VESize(
                    screenWidth,
                    (screenWidth.toFloat() / videoSize.width * videoSize.height).toInt()
                )
                for (sticker in lyricStickers) {
                    if (lyricSlots != null) {
                        val slot = lyricSlots.firstOrNull { it.uuid == sticker.uuid }
                        if (slot != null) {
                            val rebuilt = lyricSlotHelper.buildFromSlot(slot, targetSize, sticker.id)
                            if (rebuilt != null) {
                                updateLyricSticker(rebuilt, CommitMode.NONE)
                            }
                            continue
                        }
                    }
                    removeLyricSticker(sticker, CommitMode.NONE)
                }
                if (lyricSlots != null) {
                    for (slot in lyricSlots) {
                        if (lyricStickers.firstOrNull { it.uuid == slot.uuid } == null) {
                            val created = lyricSlotHelper.buildFromSlot(slot, targetSize, 0)
                            if (created != null) {
                                addLyricSticker(created, CommitMode.NONE)
                            }
                        }
                    }
                }
                updateLyricEffectAvailability()
            }
        }
    }

    override fun initObservers() {
        val loadState = epLoaderApi?.getLoadState()?.value
        if (loadState != null) {
            effectMultiTrackMode = loadState.editConfig.effectMultiTrackMode
            hasChangeBanMusicMode = loadState.editConfig.changeBanMusicMode != null
        }
        if (observersRegistered) {
            return
        }
        observersRegistered = true
        val syncCallback = LyricSyncCallback(this)
        val selectCallback = LyricSelectCallback(this)
        epStateApi?.getEditStateEvent()?.LIZ(this, AObjectS188S0300000_8(syncCallback, this, selectCallback, 2))
        val editorContext = getEditorContext()
        if (editorContext != null) {
            PanelStates.observePanelState(editorContext, epPanelApi)
                ?.observe(this, AObserverS127S0300000_8(syncCallback, this, selectCallback, 2))
        }
        epStateApi?.getRestoreStateEvent()?.LIZ(this, AObjectS188S0300000_8(syncCallback, this, selectCallback, 3))
        val stickerSelectHandler = StickerSelectHandler(getDiContainer())
        editorProStickerEngineApi?.getSelectedStickerData()
            ?.observe(this, AObserverS172S0200000_8(stickerSelectHandler, this, 27))
        lyricEffectApi?.getLyricEffectEnabled()?.observe(this, AObjectS227S0100000_8(this, 198))
    }

    override fun isLyricStickersValid(): Boolean {
        return LyricStickerChecker.isValid(getLyricStickers(), true)
    }

    override fun addLyricSticker(model: LyricStickerModel, commitMode: CommitMode) {
        if (model.baseStickerModel.zIndex == 0) {
            model.baseStickerModel.zIndex = nextStickerLayer()
        }
        editorProStickerEngineApi?.addSticker(
            model,
            if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
        )
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.ADD_LYRIC_STICKER.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
        refreshLyricBottomItem()
    }

    override fun openLyricPanel(openParams: LyricPanelParams) {
        val editorContext = getEditorContext() ?: return
        val callback = LyricPanelCallback(editorContext)
        consoleBarApi?.updateConsoleItems(
            arrayOf(ConsoleBarItem.UNDO, ConsoleBarItem.REDO, ConsoleBarItem.FULL_SCREEN),
            visible = false
        )
        trackPanelApi?.setSlotFilter(AFwS230S0000000_8.`get$arr$`(358))
        PanelLauncher.showPanel(sceneHost, editorContext, LyricPanelScene::class.java, callback)
    }

    override fun removeAllLyricStickers(commitMode: CommitMode) {
        val stickerApi = editorProStickerEngineApi
        if (stickerApi != null) {
            val ids = getLyricStickers().map { it.id }
            stickerApi.removeStickers(
                ids,
                null,
                if (commitMode != CommitMode.NONE) CommitMode.COMMIT else CommitMode.NONE
            )
        }
        if (commitMode == CommitMode.DONE) {
            val operation = EditOperation(EditOperationType.REMOVE_LYRIC_STICKER.nameId)
            val editorContext = getEditorContext()
            if (editorContext != null) {
                EditorContextExt.commitDone(editorContext, EditOperations.toMessage(operation))
            }
        }
        refreshLyricBottomItem()
    }

    override fun loadLyricStickers(onSuccess: () -> Unit, onFailure: () -> Unit) {
        val musicBuzModel = getEditModel()?.creativeModel?.musicBuzModel
        if (musicBuzModel != null) {
            val musics = ArrayList<AVMusic>()
            for (model in MusicBuzModels.flatten(musicBuzModel)) {
                val music = model.extractAVMusic()
                if (music != null) {
                    musics.add(music)
                }
            }
            loadJob?.cancel(null)
            val progress = MutableLiveData<Int>()
            val behavior = CreativeBottomSheetBehavior<View>()
            behavior.LJJ = false
            behavior.LJIIJ = false
            val sheetBuilder = SheetBuilder()
            sheetBuilder.setContentProvider(AwS402S0200000_8(this, progress, 83))
            sheetBuilder.setHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
            val sheet = sheetBuilder.sheet
            sheet.cancelable = true
            sheet.dimBackground = true
            sheet.behavior = behavior
            sheet.hideOnTouchOutside = true
            sheet.fullScreen = false
            sheet.themeRes = R.style.x1
            sheet.enterAnim = R.anim.u
            sheetBuilder.sheet.exitAnim = R.anim.w
            val dismissListener = AwS535S0100000_8(this, 691)
            val builtSheet = sheetBuilder.sheet
            builtSheet.onDismiss = dismissListener
            sheetConfig = builtSheet
            builtSheet.show(SceneNavigators.from(sceneHost))
            val progressTimer = FakeProgressTimer(100L, 95)
            val scope = this.lifecycleScope
            progressTimer.start(AwS570S0100000_8(progress, 631), scope)
            loadJob = this.lifecycleScope.launch(
                Dispatchers.IO,
                block = LoadLyricStickersBlock(this, musics, progress, progressTimer, onSuccess, onFailure, null)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        editorProAdapterApi?.setLyricStickerApi(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        editorProAdapterApi?.setLyricStickerApi(null)
    }

    fun isSelectedLyricSticker(stickerId: Int): Boolean {
        val sticker = editorProStickerEngineApi?.getStickerById(stickerId)
        if (sticker !is LyricStickerModel) {
            return false
        }
        val uuid = sticker.uuid
        val selectedUuid = getEditorContext()?.getSelectedSlot()?.uuid
        return uuid == selectedUuid
    }

    override fun getStickerUpdater(): TrackStickerApi {
        return stickerEngineBridge
    }

    override fun getSelectedLyricMusicId(): String? {
        val node = getEditorContext()?.getSelectedSlot()
        val sticker = getLyricStickers().firstOrNull { it.uuid == node?.uuid }
        return sticker?.musicId
    }
}
