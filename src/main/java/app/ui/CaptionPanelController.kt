/*
 * Manages a meme-audio caption in the video editor: one caption text sticker whose TTS audio and
 * meme sound background track are added, tracked and removed together. updateCaptions and
 * buildMemeAudioCaption take parallel lists of texts and TTS models, and either open the caption
 * editor at once or mark the caption pending until showPendingCaption runs from a toolbar-ready
 * callback or a config change. onStickerAdded attaches the meme BGM slot, tags the NLE sticker
 * track and snapshots captionData, ttsModel and captionIds. removeTtsTrack later uses those
 * snapshots to delete the matching TTS audio and sticker tracks once no caption sticker is left.
 * stateFlow emits 0 on reset, 1 after a caption sticker is added and 2 after a deletion.
 */
package app.ui

import X._0zQT
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.creative.model.music.MemeSoundMusicParam
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.port.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.autocut.EditAutoCutApi
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacySettingApi
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSAudioBean
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editor.lightening.music.LighteningMusicApi
import com.ss.android.ugc.gamora.editor.mixediting.VideoMixEditingAssetsApi
import com.ss.android.ugc.gamora.editor.music.EditMusicApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

class CaptionPanelController(sceneHost: SceneHost,
                             diContainer: DiContainer) : TtsStickerHost(sceneHost, diContainer),
    AudioTrackPanel {

    /**
     * Invoked with the new caption model from onStickerAdded, and with null when
     * buildMemeAudioCaption defers the caption.
     */
    private var stickerAddedListener: ((StickerModel?) -> Unit)? = null
    /**
     * Set when buildMemeAudioCaption defers; showPendingCaption consumes it and clears it after
     * opening the editor.
     */
    private var captionPending = false
    var editSceneHolder: EditSceneHolder? = null

    /**
     * Snapshot of the last added caption sticker, taken in onStickerAdded; removeTtsTrack only
     * runs while this is set and clears it when done.
     */
    @Volatile
    private var captionData: TextStickerData? = null

    /**
     * TTS model of the last added caption sticker; removeTtsTrack matches its nleUuid against
     * TEXT_SPEAK audio nodes.
     */
    @Volatile
    private var ttsModel: TTSModel? = null

    private var textStickerListener: TextStickerListener? = null

    /**
     * Guards buildMemeAudioCaption against re-entry; cleared when the sticker is added, deleted or
     * the build is deferred.
     */
    @Volatile
    private var captionInProgress = false
    var captionReady = false
    private val apiComponent: AudioTrackPanel = this

    /**
     * Resolved on first access; while its isShowing() is true, buildMemeAudioCaption defers the
     * caption instead of opening the editor.
     */
    val loadingDialog: EditorPageContract? by lazy {
        diContainer.get(EditorPageContract::class.java, null)
    }

    /**
     * True between onResume and onStop; applyTts only autoplays TTS while it is true.
     */
    private var visibleOnResume = true

    private val privacySettingApi: PrivacySettingApi? by
        DiInjector.inject(getDiContainer(), PrivacySettingApi::class.java, null)

    private val editAutoCutApi: EditAutoCutApi? by
        DiInjector.inject(getDiContainer(), EditAutoCutApi::class.java, null)

    private val lighteningMusicApi: LighteningMusicApi? by
        DiInjector.inject(getDiContainer(), LighteningMusicApi::class.java, null)

    private val mixEditingMaterialApi: VideoMixEditingAssetsApi? by
        DiInjector.inject(getDiContainer(), VideoMixEditingAssetsApi::class.java, null)

    /**
     * Replaced as a whole by setBuildMemeAudioConfig; isMusicAutoSelectEnabled decides whether a
     * built caption is deferred, and needBlur drives TTS autoplay in applyTts.
     */
    var buildConfig =
        MemeAudioCaptionBuildConfig(
            isMusicAutoSelectEnabled = true
        )

    // UUIDs of the caption stickers added together with the meme audio
    @Volatile
    var captionIds = CopyOnWriteArrayList<String>()

    private val editMusicApi: EditMusicApi? by
        DiInjector.inject(getDiContainer(), EditMusicApi::class.java, null)

    /**
     * Values emitted: 0 from resetState, 1 after a caption sticker is added, 2 after any sticker
     * deletion.
     */
    private val stateFlow = EventChannel<Int>()
    private val stateEvent: LiveEvent<Int> = stateFlow

    override fun getStateEvent(): LiveEvent<Int> {
        return stateEvent
    }

    override fun isMemeAudioSupported() = true

    override fun isCaptionInProgress(): Boolean {
        return captionInProgress
    }

    override fun setBuildMemeAudioConfig(
        isMusicAutoSelectEnabled: Boolean, needBlur: Boolean,
        isAiCaptionEnabled: Boolean, effectMusicId: String?,
        addStickerLater: Boolean
    ) {
        // Only buildConfig changes here; a caption already deferred stays pending until the checks
        // below or a later showPendingCaption allow it.
        buildConfig =
            MemeAudioCaptionBuildConfig(
                effectMusicId,
                isMusicAutoSelectEnabled,
                needBlur,
                isAiCaptionEnabled,
                addStickerLater
            )
        EditLogger.log(
            LogTag.EDIT,
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("setBuildMemeAudioConfig-->").append(buildConfig)
            )
        )
        // With auto-select off and no music from the change event, a pending caption can be opened
        // and the sticker shown; in every other case the caption sticker is hidden.
        val avMusic = editMusicApi?.getMusicChangeEvent()?.LJI()
        if (!isMusicAutoSelectEnabled && avMusic == null) {
            showPendingCaption()
            showEditor()
        } else {
            hideEditor()
        }
        getPanelController()?.getMemeStickerCallback()?.setVisible(isAiCaptionEnabled)
        // Only stickers tagged is_meme_audio = "1" (the tag applyTts writes) get the deferred
        // flag, so other text stickers are untouched.
        getPanelController()?.getStickerItems(StickerType.TEXT)?.forEach { hit ->
            val model = hit.getModel() as? TextStickerModel
            if (model?.ttsModel?.ttsExtraMap?.get("is_meme_audio") == "1") {
                hit.setDeferred(addStickerLater)
            }
        }
    }

    override fun getApiComponent(): AudioTrackPanel {
        return apiComponent
    }

    override fun setStickerAddedListener(listener: ((StickerModel?) -> Unit)?) {
        stickerAddedListener = listener
    }

    override fun setTextStickerListener(listener: TextStickerListener?) {
        textStickerListener = listener
    }

    override fun isAiCaptionSupported() = true

    override fun restoreFromDraft() {
        val state = getCreativeState()
        // Restores the shuffle texts, the shuffle index and the meme music param saved in the
        // creative model, either when an AI caption was added or when the page comes from a draft.
        if (state.creativeModel.stickerModel.isAiCaptionAdded || state.mIsFromDraft) {
            updateShuffleTexts(
                state.creativeModel.stickerModel.aiCaptionShuffleTexts,
                state.creativeModel.stickerModel.aiCaptionShuffleTTSDatas
            )
            bindTimeMillis = state.creativeModel.stickerModel.aiCaptionShuffleIndex
            commentCid = state.creativeModel.stickerModel.memeSoundMusicParam
        }
    }

    override fun getCaptionData(): TextStickerData? {
        // An empty current text means no caption, even if a caption sticker exists; otherwise the
        // first caption sticker is converted to sticker data.
        if (getCurrentCaptionText().isEmpty()) return null
        return getStickerModule()?.getTextStickers()
            ?.firstOrNull { StickerTextHelper.isCaptionSticker(it) }
            ?.let { StickerDataConverter.toStickerData(it) }
    }

    override fun getCurrentCaptionText(): String {
        // Returns "" when there are no shuffle texts or no meme music param; a live caption
        // sticker's text wins over the shuffle list.
        if (accelerometer.isEmpty()) return ""
        if (commentCid == null) return ""

        // 先从现有字幕 sticker 中读取
        getStickerModule()?.getTextStickers()
            ?.find { StickerTextHelper.isCaptionSticker(it) }
            ?.let { model ->
                val captionData = StickerDataConverter.toStickerData(model)
                return captionData.textStr ?: ""
            }

        // Index 0 picks element 0, and any index n > 0 picks element n - 1; e.g. index 3 gives
        // element 2. An index past the end gives "".
        val shuffleIndex = bindTimeMillis
        return if (shuffleIndex == 0) {
            if (shuffleIndex < cancelableOnTouchOutside.size) {
                cancelableOnTouchOutside[shuffleIndex]
            } else ""
        } else {
            if (shuffleIndex - 1 < cancelableOnTouchOutside.size && shuffleIndex - 1 >= 0) {
                cancelableOnTouchOutside[shuffleIndex - 1]
            } else ""
        }
    }

    override fun updateCaptions(
        texts: List<String>,
        ttsList: List<TTSModel>,
        memeMusicParam: MemeSoundMusicParam?
    ) {
        // Texts are uppercased and written into the TTS models by position; extra texts beyond
        // ttsList.size get no TTS model.
        val uppercaseTexts = texts.map { it.uppercase() }
        uppercaseTexts.forEachIndexed { index, text ->
            if (index < ttsList.size) {
                ttsList[index].audioText = text
            }
        }
        // The index is reset to 0 when it was 0 or the result of _0zQT.LJJJLIIL differs between
        // the old and new lists; otherwise it drops by one, e.g. 3 becomes 2, which
        // getCurrentCaptionText then reads as element 1.
        bindTimeMillis =
            if (bindTimeMillis == 0 ||
                _0zQT.LJJJLIIL(cancelableOnTouchOutside) != _0zQT.LJJJLIIL(uppercaseTexts)
            ) {
                0
            } else {
                bindTimeMillis - 1
            }
        commentCid = memeMusicParam

        updateShuffleTexts(uppercaseTexts, ttsList)
    }

    override fun buildMemeAudioCaption(
        texts: List<String>,
        ttsList: List<TTSModel>,
        memeMusicParam: MemeSoundMusicParam?
    ) {
        // Returns early while a build is running, when the two lists differ in size, or when a
        // caption already exists, so at most one caption sticker is built at a time.
        if (captionInProgress) {
            return
        }
        if (texts.size != ttsList.size) {
            captionInProgress = false
            return
        }
        if (getCaptionData() != null) {
            captionInProgress = false
            return
        }
        captionData = null
        ttsModel = null
        clearCaptionContent()
        updateCaptions(texts, ttsList, memeMusicParam)
        val dialog = loadingDialog
        // A showing loading dialog or enabled music auto-select defers the caption: the listener
        // gets null and captionPending is set for showPendingCaption.
        if (dialog != null && dialog.isShowing() || buildConfig.isMusicAutoSelectEnabled) {
            // Caption is shown later, once nothing blocks it anymore
            stickerAddedListener?.invoke(null)
            captionPending = true
            captionInProgress = false
            return
        }
        // Reset to false in onStickerAdded once the caption sticker arrives.
        captionInProgress = true
        openCaptionEditor()
    }

    override fun resetCaption() {
        clearCaptionContent()
        applyToEditor { it.refresh() }
    }

    private fun showPendingCaption() {
        // Does nothing while a sticker view exists; opens the deferred caption only when
        // auto-select is off, then clears the pending flag.
        if (getStickerView() != null) {
            return
        }
        if (!buildConfig.isMusicAutoSelectEnabled && captionPending) {
            captionInProgress = true
            openCaptionEditor()
            captionPending = false
        }
    }

    override fun onShuffleClicked(source: Int) {
        super.onShuffleClicked(source)
        val eventParams = EventParams()
        eventParams.put("enter_from", "video_edit_page")
        eventParams.put("creation_id", getCreativeState().getCreationId())
        // Source 0 is logged as "icon"; every other source is logged as "text_more".
        eventParams.put("enter_method", if (source == 0) "icon" else "text_more")
        EventLogger.onEvent("shuffle_meme_audio", eventParams.params)
    }

    override fun generateAiCaption(headerText: String, ttsModel: TTSModel?) {
        // Clears prior caption state before building a new sticker; TTS is applied in the add
        // callback, so it only runs after the sticker is added.
        clearState()
        val model =
            createCaptionModel(
                headerText
            )
        StickerDataConverter.addTextSticker(
            SceneHelper.getActivity(this), getEditPreview(), "AI caption",
            StickerDataConverter.toStickerData(model)
        ) {
            applyTts(model, ttsModel, true, null)
        }
    }

    override fun applyTts(
        model: TextStickerModel,
        ttsModel: TTSModel?,
        autoPlay: Boolean,
        callback: ((Any?) -> Unit)?
    ) {
        // This tag is what setBuildMemeAudioConfig and the deferred logic use to recognise
        // meme-audio stickers.
        model.ttsModel?.ttsExtraMap?.put("is_meme_audio", "1")
        val service = AVServiceProvider.get().getMusicService() as? IAnotherMusicService
        val activity = ActivityStack.getTopActivity()
        // TTS autoplays only when the music page is not the top activity, the page is between
        // onResume and onStop and buildConfig.needBlur is true; the autoPlay argument is replaced
        // by this result.
        val isMusicPageOnTop = activity?.javaClass == service?.getMusicActivityClass()
        val ttsAutoPlay = buildConfig.needBlur
        super.applyTts(model, ttsModel, !isMusicPageOnTop && visibleOnResume && ttsAutoPlay) {
            showEditor()
        }
    }

    override fun onCaptionCommitted(model: TextStickerModel) {
        // Non-caption stickers are ignored; a caption commit updates the sticker, clears
        // selection, hides the panel and shows the sticker view before the caption sync runs.
        if (!StickerTextHelper.isCaptionSticker(model)) return

        getPanelController()?.updateSticker(model, CommitMode.COMMIT)
        resetStickerSelection()

        hideCaptionPanel()
        getStickerView()?.let {
            it.setSelectedPlayback(it.getTrackIndex(), true)
            it.setVisible(true)
        }
        val func = TtsStickerHost.CaptionSyncHelper
        func.syncCaption(getStickerModule(), getPanelController())
    }

    /**
     * Returns the existing MEME_SOUND_BGM slot if there is one, so repeated calls never add a
     * second meme track; returns null only when no audio controller is reachable.
     */
    fun addMemeSoundTrack(memeMusicParam: MemeSoundMusicParam): SlotRef? {
        // Reuse existing bgm track if already exists
        val existingSlot = getEditPreview().getNleHolder()
            ?.let { NleResolver.getSession(it.getEditorContext()) }
            ?.getAudioController()
            ?.findAudio(AudioFilterType.MEME_SOUND_BGM)
        if (existingSlot != null) {
            return existingSlot
        }

        val mainTrack = getEditPreview().getNleHolder()
            ?.let { NleResolver.getSession(it.getEditorContext()) }
            ?.editor?.LJIIIIZZ()?.getMainTrack()
        // The sequence end is the smaller of mainTrack.LJIIL() / 1000 and the meme duration, e.g.
        // 15000000 / 1000 = 15000 vs 8000 gives 8000; without a main track it is -2.
        val finalDuration = if (mainTrack != null) {
            val duration = mainTrack.LJIIL() / 1000L
            if (duration > memeMusicParam.duration) memeMusicParam.duration
            else duration
        } else {
            -2L
        }

        val audioController = getEditPreview().getNleHolder()
            ?.let { NleResolver.getSession(it.getEditorContext()) }
            ?.getAudioController()
            ?: return null
        // The slot starts at 0 on the timeline and in the source, and its trim end and duration
        // always use the full meme duration, even when seqOut is shorter.
        val ref = SlotRef(AudioFilterType.MEME_SOUND_BGM).apply {
            path = memeMusicParam.path
            seqIn = 0L
            seqOut = finalDuration
            trimIn = 0L
            trimOut = memeMusicParam.duration
            duration = memeMusicParam.duration
        }
        audioController.addAudio(ref, true)
        return ref
    }

    override fun onStickerAdded(model: StickerModel) {
        super.onStickerAdded(model)
        if (model !is TextStickerModel) {
            return
        }
        if (StickerTextHelper.isCaptionSticker(model)) {
            // Only caption stickers get the meme track; with no meme param, bgmRef stays null and
            // the compat model gets null ids.
            val memeAudioParam = commentCid
            val bgmRef = if (memeAudioParam != null) addMemeSoundTrack(memeAudioParam) else null
            model.compatModel?.memeSoundMusicId = memeAudioParam?.musicId
            model.compatModel?.memeSoundBgmUuid = bgmRef?.uuid

            // The uuid is kept so removeTtsTrack can later find and delete the sticker track
            // holding this caption.
            captionIds.add(model.uuid)
            stickerAddedListener?.invoke(model)
            captionInProgress = false
            // data is read from the sticker module before the snapshots below replace captionData
            // and ttsModel; its placeholderSlotId locates the NLE sticker track.
            val data = getCaptionData()
            captionData = StickerDataConverter.toStickerData(model)
            ttsModel = model.ttsModel
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("onStickerAdded-->placeholderSlotId:")
                    .append(data?.placeholderSlotId)
            )

            // Every sticker track holding a slot whose UUID equals the placeholder id gets the
            // AI-caption flag and the meme BGM uuid and music id as extras.
            getEditPreview().getNleHolder()?.let { holder ->
                NleResolver.getModel(holder.getEditorContext())?.getTracks()?.forEach { track ->
                    if (track.LJIJ() == TrackType.STICKER) {
                        var find = false
                        for (slot in track.LJIILLIIL()) {
                            if (slot.getUUID() == data?.placeholderSlotId) {
                                find = true
                            }
                        }
                        if (find) {
                            track.setExtra("is_ai_caption", "1")
                            track.setExtra("meme_sound_bgm_uuid", bgmRef?.uuid)
                            track.setExtra("meme_sound_music_id", memeAudioParam?.musicId)
                        }
                    }
                }
            }
            lighteningMusicApi?.selectMusic(null)
            // Emits 1 after the BGM slot, track extras and snapshots are all in place.
            stateFlow.setValue(1)
        }
    }

    override fun onStickerEditEnd(id: Int) {
        val model = getCurrentTextModel()
        // Only reacts when the edited sticker is the current text model; in the "story" shoot way
        // a present meme param makes the BGM get re-created instead of hiding the editor.
        if (model != null && model.id == id) {
            resetStickerSelection()
            getStickerView()?.let {
                it.setSelectedPlayback(it.getTrackIndex(), true)
            }
            if (getCreativeState().mShootWay != "story") {
                hideEditor()
            } else {
                val memeAudioParam = commentCid
                if (memeAudioParam != null) {
                    // syncMemeSoundBgm(null) always removes the meme BGM and clears the stored
                    // param, so addMemeSoundTrack then finds no slot and adds a fresh one from
                    // commentCid.
                    syncMemeSoundBgm(null)
                    addMemeSoundTrack(memeAudioParam)
                    return
                }
            }
        }
    }

    override fun getStickerTopY(model: BaseStickerModel?): Float {
        if (model == null) {
            return 0.0f
        }
        // offset = (height / 2 * scale + 8dp in px) * cos(rotation); e.g. height 100, scale 1, 8dp
        // = 24px, rotation 0 gives 74, so translateY 200 returns 126; at 90 degrees the offset is
        // 0.
        val offset = (model.height / 2.0f * model.scale + DpConverter.toPx(Dp.of(8))) *
            Math.cos(Math.toRadians(model.rotation.toDouble())).toFloat()
        return model.translateY - offset
    }

    override fun onStickerDeleted(model: StickerModel?, source: String?) {
        super.onStickerDeleted(model, source)
        getCreativeState().creativeModel.stickerModel.memeSoundMusicParam = null
        // The cast needs model to be null or a TextStickerModel; the call runs for every deletion
        // source.
        syncMemeSoundBgm(model as TextStickerModel?)
        lighteningMusicApi?.selectMusic(null)
        captionInProgress = false
        if (source == "SLIDE_UP") {
            val eventParams = EventParams()
            eventParams.put("enter_method", "drag")
            EventLogger.onEvent("delete_meme_audio", eventParams.params)
        }
        // TTS cleanup is skipped for SYNC_FROM_EDITOR_PRO deletions and the "auto_cut" effect
        // music id; otherwise it runs 200 ms later on the main thread, and removeTtsTrack only
        // acts once getCaptionData() returns null.
        if (source != "SYNC_FROM_EDITOR_PRO" && buildConfig.effectMusicId != "auto_cut") {
            MainThreadHandler.postDelayed(200L, Runnable { removeTtsTrack() })
        }
        // Emits 2 for every deletion, whatever the sticker type.
        stateFlow.setValue(2)
    }

    override fun syncMemeSoundBgm(model: TextStickerModel?) {
        val bgmRef = getEditPreview()?.getNleHolder()
            ?.let { NleResolver.getSession(it.getEditorContext()) }
            ?.getAudioController()
            ?.findAudio(AudioFilterType.MEME_SOUND_BGM)
        // A matching uuid removes the meme BGM; two nulls also match (no model and no slot). A
        // null model with an existing slot takes the second branch and removes it too, so a null
        // model always clears the BGM, while a non-null model with a different uuid leaves it in
        // place.
        val memeSoundBgmUuid = model?.compatModel?.memeSoundBgmUuid
        if (memeSoundBgmUuid == bgmRef?.uuid) {
            getEditPreview()?.getNleHolder()
                ?.let { NleResolver.getSession(it.getEditorContext()) }
                ?.getAudioController()
                ?.removeAudioByType(AudioFilterType.MEME_SOUND_BGM)
            getCreativeState().creativeModel.stickerModel.memeSoundMusicParam = null
        } else if (model == null) {
            getEditPreview()?.getNleHolder()
                ?.let { NleResolver.getSession(it.getEditorContext()) }
                ?.getAudioController()
                ?.removeAudioByType(AudioFilterType.MEME_SOUND_BGM)
            getCreativeState().creativeModel.stickerModel.memeSoundMusicParam = null
            return
        }
    }

    fun removeTtsTrack() {
        // Acts only when a caption was snapshotted by onStickerAdded and no caption sticker
        // remains; it runs on every editor change and after deletions.
        if (ttsModel != null
            && captionData != null && getCaptionData() == null) {
            val needDeleteStickerTrack = ArrayList<NLETrack>()
            var ttsUuid = ""

            // One pass collects the TEXT_SPEAK audio node matching the stored TTS uuid and every
            // sticker track holding any remembered caption uuid.
            getEditPreview()?.getNleHolder()?.let { holder ->
                NleResolver.getModel(holder.getEditorContext())?.getTracks()?.forEach { track ->
                    if (track.LJIJ() == TrackType.AUDIO &&
                        AudioTrackHelper.getAudioTag(track) == "TEXT_SPEAK"
                    ) {
                        track.LJIILLIIL().forEach { node ->
                            if (ttsModel?.nleUuid == node.getUUID()) {
                                ttsUuid = node.getUUID()
                            }
                        }
                    }

                    if (track.LJIJ() == TrackType.STICKER) {
                        track.LJIILLIIL().forEach { node ->
                            if (captionIds.contains(node.getUUID())) {
                                needDeleteStickerTrack.add(track)
                            }
                        }
                    }
                }
            }

            StringBuilderCache.release(
                StringBuilderCache.obtain().append("reconfirmRemoveTTSTrack--> track size:")
                    .append(
                        getEditPreview()?.getNleHolder()
                            ?.let { holder -> NleResolver.getModel(holder.getEditorContext()) }
                            ?.getTracks()?.size
                    )
                    .append(" ttsUuid:").append(ttsUuid)
                    .append(" cur tts:").append(ttsModel?.nleUuid)
                    .append(" needDeleteStickerTrack:").append(needDeleteStickerTrack.size)
                    .append(" curMemeAudioSlotUuid:").append(captionIds.size)
            )
            // The TTS audio is removed, the listener told and the meme BGM synced only when a
            // matching TTS node was found.
            if (TextHelper.isNotEmpty(ttsUuid)) {
                getEditPreview()?.getNleHolder()?.let { holder ->
                    NleResolver.getSession(holder.getEditorContext())?.getAudioController()?.let { converter ->
                        val slotRef = SlotRef(AudioFilterType.TEXT_SPEAK).apply {
                            uuid = ttsUuid
                        }
                        converter.removeAudio(slotRef)
                    }
                }

                // ttsModel is still set here because it is cleared only at the end; a missing
                // speaker id is sent as "".
                captionData?.let { data ->
                    textStickerListener?.onCaptionTtsRemoved(
                        ttsModel?.speakerID ?: "",
                        data
                    )
                }
                captionData?.let { data ->
                    syncMemeSoundBgm(StickerDataConverter.toTextStickerModel(data, true, null))
                }
            }
            // Sticker tracks are removed whether or not a TTS node was found, then all snapshots
            // are cleared so later editor changes do nothing.
            for (track in needDeleteStickerTrack) {
                getEditPreview()?.getNleHolder()
                    ?.let { holder ->
                        NleResolver.getModel(holder.getEditorContext())?.removeTrack(track)
                    }
            }
            ttsModel = null
            captionData = null
            captionIds.clear()
        }
    }

    fun showEditor() {
        // Only acts when the current text model is a caption sticker and a sticker view exists; it
        // selects the track playback, shows the view and dismisses the meme sticker callback.
        val current = getCurrentTextModel() ?: return
        if (StickerTextHelper.isCaptionSticker(current)) {
            getStickerView()?.let {
                it.setSelectedPlayback(it.getTrackIndex(), true)
                it.setVisible(true)
                getPanelController()?.getMemeStickerCallback()?.onDismiss()
            }
        }
    }

    /**
     * Mirror of showEditor: deselects playback, hides the view and clears the meme sticker, under
     * the same caption-sticker and view conditions.
     */
    private fun hideEditor() {
        val current = getCurrentTextModel() ?: return
        if (StickerTextHelper.isCaptionSticker(current)) {
            getStickerView()?.let {
                it.setSelectedPlayback(it.getTrackIndex(), false)
                it.setVisible(false)
                getPanelController()?.getMemeStickerCallback()?.clearMemeSticker()
            }
        }
    }

    override fun initObservers() {
        // With lazy API loading or a lazy-API scene, a pending caption waits for EditToolbarApi
        // readiness; otherwise it follows the toolbar's state LiveData when that is available.
        if (EditorSettings.isApiLazyLoadEnabled()) {
            getDiContainer().get(ApiReadyRegistry::class.java, null)
                .onApiReady(EditToolbarApi::class.java) { showPendingCaption() }
        } else {
            val diContainer = getDiContainer()
            if (EditPageHelper.isLazyApiScene(getCreativeState())) {
                diContainer.get(ApiReadyRegistry::class.java, null)
                    .onApiReady(EditToolbarApi::class.java) { showPendingCaption() }
                return
            }
            // If neither the toolbar API nor its state data is available, no observer is
            // registered and a pending caption only opens from setBuildMemeAudioConfig.
            val toolbarApi = diContainer.getOrNull(null, EditToolbarApi::class.java) as EditToolbarStateApi?
            if (toolbarApi != null) {
                val stateData = toolbarApi.getStateLiveData()
                if (stateData != null) {
                    stateData.observe(this) { showPendingCaption() }
                    return
                }
            }
        }
    }

    override fun createCaptionModel(headerText: String): TextStickerModel {
        // A missing font leaves every font field as "" while the rest of the model is still built.
        val fontData = FontManager.getInstance().getFontByFileName("BarlowCondensed-Bold.ttf")
        val baseModel = BaseStickerModel(
            type = StickerType.TEXT,
            translateY = -DimenUtils.dp2px(167.0, SceneHelper.getContext(this)).toFloat()
        )
        // The sticker is placed 167dp above centre through the negative translateY set above.
        val effectId = fontData?.effect?.effectId ?: ""
        val resourceId = fontData?.effect?.resourceId ?: ""
        val panel = fontData?.effect?.panel ?: ""
        val fontName = fontData?.fontName ?: ""
        val fileName = fontData?.fileName ?: ""
        val localPath = fontData?.localPath ?: ""
        val fontModel = TextFontModel(
            effectId, resourceId, panel, "trending", fontName, "", 28, 2, fileName,
            localPath, true, false, false, -1
        )
        val textSize = captionTextSize
        val source = TextStickerSource.AI_CAPTION
        val captionTtsModel = TTSModel(
            false, -1, "", null, null, null, 0, null, ArrayList(), null, false, null,
            null, null, null, "", "", false, 0L, 0L, ArrayList(), TTSAudioBean(), false, "",
            LinkedHashMap(), false
        )
        return TextStickerModel(
            baseStickerModel = baseModel,
            textStr = headerText,
            originText = headerText,
            alignType = 4,
            textSize = textSize,
            fontModel = fontModel,
            ttsModel = captionTtsModel,
            source = source
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.evj
    }

    override fun removeCaption() {
        // Clears the AI-caption flag and meme param in the creative model, then removes only the
        // first caption sticker found and hides the editor.
        EditLogger.log(LogTag.EDIT, "removeCaption begin")
        getCreativeState().creativeModel.stickerModel.isAiCaptionAdded = false
        val stickerModel = getCreativeState().creativeModel.stickerModel
        stickerModel.memeSoundMusicParam = null
        getStickerModule()?.getTextStickers()
            ?.firstOrNull { StickerTextHelper.isCaptionSticker(it) }
            ?.let { model ->
                getStickerModule()?.removeSticker(model.baseStickerModel.id)
                hideEditor()
            }
        EditLogger.log(LogTag.EDIT, "removeCaption end")
    }

    override fun onCreate() {
        super.onCreate()
        // Every editor change re-checks whether the caption's TTS and sticker tracks should be
        // removed.
        getEditPreview().getEditorChangedEvent().observe(this) { removeTtsTrack() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the remembered caption uuids so no later cleanup targets tracks of this page.
        captionIds.clear()
    }

    override fun clearCaptionState() {
        clearState()
    }

    override fun updateVisibility() {
    }

    override fun resetState() {
        // Emits 0, the reset value distinct from the added (1) and deleted (2) states.
        stateFlow.setValue(0)
    }

    override fun onResume() {
        super.onResume()
        // Lets applyTts autoplay TTS again after the page resumes.
        visibleOnResume = true
    }

    override fun onStop() {
        super.onStop()
        // Stops TTS autoplay in applyTts while the page is stopped.
        visibleOnResume = false
    }

    companion object
}
