/*
 * Keeps an editor's music cut in step with its preview. The apply methods write the chosen music
 * start, end and loop flag into the edit model, then turn music ranges into MusicStartChangeOp
 * segments for the track controller and seek the draft session. Most dependencies come from the DI
 * container as nullable optionals, so every call on them is skipped when they are absent.
 * applyMusicStart calls playMusicAt and then updateMusicStart, and playMusicAt attaches a
 * PanelDismissCallback that later calls back into resetIfSameMusic. Live data for video length,
 * seek position and music updates, plus close and hide events, let other components observe this
 * state.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEEditor

class ComponentKeyV(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost3,
    private val index: Int,
) : BaseComponent3(),
    ComponentApiK,
    ApiComponentOwner {
    override fun getDiContainer(): DiContainer = diContainer

    override fun getApiComponent(): ApiComponent = asPresenter()

    /**
     * This is the one required injection. The injectOptional fields below can be null, and every
     * use of them goes through a safe call, a null check or a fallback.
     */
    private val trackApi: EditPreviewController by DiProvider.inject(
        diContainer,
        EditPreviewController::class.java,
        null,
    )
    private val playbackApi: ComponentApiI? by DiProvider.injectOptional(
        diContainer,
        ComponentApiI::class.java,
        null,
    )
    private val panelApi: EditorPageContract? by DiProvider.injectOptional(diContainer, EditorPageContract::class.java, null)
    private val editModelDelegate: VideoPublishEditModel by DiProvider.inject(
        getDiContainer(),
        VideoPublishEditModel::class.java,
        null
    )
    private val musicPlayerApi: ComponentKeyK? by DiContainerDelegate(this, 2)
    private val overlayApi: EditStickerApi? by DiProvider.injectOptional(getDiContainer(), EditStickerApi::class.java, null)
    private val effectApi: CaptionRecord? by DiProvider.injectOptional(getDiContainer(), CaptionRecord::class.java, null)
    private val audioApi: LoadingController? by DiProvider.injectOptional(getDiContainer(), LoadingController::class.java, null)
    private val musicControlApi: PreviewCallbacks? by DiProvider.injectOptional(getDiContainer(), PreviewCallbacks::class.java, null)
    private val musicSelectionApi: LyricBusinessApi? by DiProvider.injectOptional(getDiContainer(), LyricBusinessApi::class.java, null)

    /**
     * Backs isFromEntranceIcon. setMusicEnabled only stores the value, while setFromEntranceIcon
     * also tells editorApi.
     */
    private var musicEnabled: Boolean = true
    private val actionHandler: ComponentActionHandler = PanelActionHandler(this)
    /**
     * Backs isFromMusicPanel. In enterMethod it takes precedence over musicEnabled.
     */
    private var musicPanelOpen: Boolean = false

    private var sourceTag: String = ""

    /**
     * The three holders below start as null and change only through the update and post methods.
     * Observers receive them as CameraLiveData.
     */
    private val videoLengthLiveData: g0<Int?> = g0(null)
    private val seekPositionLiveData: g0<Int?> = g0(null)
    private val musicUpdateLiveData: g0<CutMusicUpdateData?> = g0(null)

    /**
     * Kept private so only requestClose can post. Outside code sees only the read-only LiveEvent,
     * and the same holds for hideRequest below.
     */
    private val closeRequest = EventChannel<Unit>()
    override val closeEvent: LiveEvent<Unit> = closeRequest

    private val hideRequest = EventChannel<Unit>()
    override val hideEvent: LiveEvent<Unit> = hideRequest

    /**
     * Created lazily, so it is only built if resolvePlayer runs without an injected
     * musicControlApi.
     */
    private val fallbackPlayer: ChooseSceneCallbacks by lazy { ShootPreviewEditorFactory().createWithContainer() }

    /**
     * Reads the edit model's sticker edit and bizFrom on first use. The edit model therefore has
     * to be resolvable before the first show, hide or segment update.
     */
    private val editorApi: EditorPanelApi by lazy {
        EditorPanelApi(
            diContainer,
            getEditModel().mStickerEdit,
            getEditModel().bizFrom,
            this,
            actionHandler
        )
    }

    fun asPresenter(): ComponentApiK = this

    private val seekListener: VEAudioCmd = SeekListener(this)

    /**
     * The music panel wins over the entrance icon. With the defaults (panel false, icon true) this
     * yields "entrance_icon", and it yields "" only when both flags are false.
     */
    final override val enterMethod: String
        get() = if (isFromMusicPanel()) {
            "music_panel"
        } else if (isFromEntranceIcon()) {
            "entrance_icon"
        } else {
            ""
        }

    /**
     * Only moves the music player's selection and refreshes the overlay when the video fits in the
     * current music. For example, video 15000 against music 30000 proceeds, but video 40000
     * against 30000 returns early.
     */
    private fun updateMusicStart() {
        // Prefer the model's own video length where it applies, else the player's duration.
        val videoLength: Int =
            if (EditModelChecker.hasOwnVideoLength(getEditModel()) && VideoLengthSetting.isEnabled()) {
                getEditModel().getVideoLength()
            } else {
                // With no draft session the length becomes 0. The check below then passes for any
                // music length that is zero or more.
                getTrackApi().getPlayerState().getValue()?.getDuration() ?: 0
            }

        if (videoLength > getEditModel().getMCurMusicLength()) {
            return
        }

        // The music start value is passed as the selected index.
        musicPlayerApi?.setSelectedIndex(getEditModel().getMMusicStart())

        val overlay: EditStickerApi? =
            overlayApi

        if (overlay == null) {
            return
        }

        // Flags the overlay so it refreshes after the music start changes.
        overlay.getUpdateState().setValue(true)
    }

    override fun isFromEntranceIcon(): Boolean =
        musicEnabled

    /**
     * Computes the clip length for musicStart at musicRate, stores the end in the edit model and
     * sends one rate-scaled segment to the preview. It then seeks the draft session to position 0
     * and logs any result other than 0.
     */
    fun playMusicAt(musicStart: Int, musicRate: Float) {
        val music: AVMusic? =
            getEditModel().creativeModel.musicBuzModel.extractAVMusic()

        val draftSession: DraftSession? =
            getTrackApi().getPlayerState().getValue()

        val mMusicPath: String =
            getEditModel().getMMusicPath()

        val curMusicServerLength =
            getEditModel().getCurMusicServerLength()

        // Resolved from the server length and local path, then fed to the calculator below
        // together with the video length.
        val musicDuration: Int =
            MusicPathResolver2.resolveDuration(curMusicServerLength, mMusicPath)

        val videoLength: Int =
            if (EditModelChecker.hasOwnVideoLength(getEditModel()) && VideoLengthSetting.isEnabled()) {
                getEditModel().getVideoLength()
            } else {
                getTrackApi().getPlayerState().getValue()?.getDuration() ?: 0
            }

        val musicLength: Int =
            MusicDurationCalculator.calculate(
                music,
                musicRate,
                musicStart,
                musicDuration,
                videoLength,
                getEditModel().creativeModel.musicBuzModel
            )

        // For example, start 2000 and length 15000 store an end of 17000.
        getEditModel().setMMusicEnd(musicStart + musicLength)

        val editPreviewController: EditPreviewController =
            getTrackApi()

        val length: Int =
            musicLength

        val start: Int =
            musicStart

        // The duration is converted by dividing by the rate, so length 15000 at rate 1.5 gives
        // 10000. A rate of 0 makes the float quotient infinite, and toInt clamps that to
        // Int.MAX_VALUE.
        val value: Int =
            (length.toFloat() / musicRate).toInt()

        val op: MusicStartChangeOp =
            MusicStartChangeOp(start, value, false)

        val isLoopMusic: Boolean? =
            music?.isLoopMusic()

        // A null music or a null flag both count as not looping.
        op.loopMusic = isLoopMusic == true

        val maxLoopDuration: Int? =
            music?.getMaxLoopDuration()

        // Falls back to 0 when there is no music or no max loop duration.
        op.progressPosition = maxLoopDuration ?: 0

        // When this segment completes, the callback disables lyrics and posts resetIfSameMusic for
        // this music.
        op.musicInfo = PanelDismissCallback(this, music)

        editPreviewController.applyMusicSegment(op)

        // The value is replaced on both branches: null when there is no session, otherwise the
        // seek result. A missing session therefore fails the check below and is logged as "null".
        var error: Int? =
            0

        if (draftSession == null) {
            error = null
        } else {
            // Always seeks to the very start with the last-seek flag, and seekListener receives
            // the seek callback.
            val position: Int = 0
            val seekMode: VEEditor.SEEK_MODE = VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek
            val seekClip: VEAudioCmd = seekListener

            error =
                draftSession.seek(position, seekMode, seekClip)
        }

        // Only an exact 0 counts as success.
        if (error == 0) {
            return
        }

        val builder: StringBuilder =
            StringBuilderUtils.newStringBuilder()

        builder.append("onPlayMusic seek error: ")
        builder.append(error)

        Logger6.error(StringBuilderUtils.release(builder))
    }

    override fun setBanMusicShoot(z: Boolean) {
        editorApi.onBanMusicShootChanged(z)
    }

    override fun requestClose() {
        closeRequest.post(Unit)
    }

    override fun setSourceTag(loadingTrackName: String) {
        sourceTag = loadingTrackName
    }

    override fun getSoundFilterId(): String? =
        getEditModel().creativeModel.musicBuzModel.soundFilterId

    override fun getMusicUpdate(): CameraLiveData<CutMusicUpdateData?> =
        musicUpdateLiveData

    override fun getVideoLength(): CameraLiveData<Int?> =
        videoLengthLiveData

    override fun hide() {
        val panel: EditorPanelApi =
            editorApi

        panel.hidePanel()
    }

    override fun isFromMusicPanel(): Boolean =
        musicPanelOpen

    override fun requestHide() {
        hideRequest.post(Unit)
    }

    override fun setSoundFilterId(str: String) {
        getEditModel().creativeModel.musicBuzModel.soundFilterId = str
    }

    override fun getSourceTag(): String =
        sourceTag

    override fun onPositionChanged(position: Int) {}

    override fun getSeekPosition(): CameraLiveData<Int?> =
        seekPositionLiveData

    /**
     * Refreshes the ban-music-shoot state from the edit model before showing, so the panel
     * reflects the model each time it opens.
     */
    override fun show() {
        val panel: EditorPanelApi =
            editorApi

        panel.onBanMusicShootChanged(EditModelHelper.isBanMusicShoot(getEditModel()))
        panel.showPanel()
    }

    /**
     * Bundles the arguments into one CutMusicUpdateData so getMusicUpdate observers get the whole
     * update at once.
     */
    override fun postMusicUpdate(
        music: AVMusic?,
        musicPath: String?,
        start: Int,
        end: Int,
        waveBean: AVMusicWaveBean?,
    ) {
        musicUpdateLiveData.LJII(CutMusicUpdateData(music, musicPath, start, end, waveBean))
    }

    override fun setFromMusicPanel(z: Boolean) {
        musicPanelOpen = z
    }

    override fun updateSegments(newSegments: List<Int?>) {
        editorApi.onSegmentsChanged(newSegments)
    }

    override fun updateVideoLength(videoLength: Int) {
        videoLengthLiveData.LJII(videoLength)
    }

    /**
     * The seek position is posted before the video length.
     */
    override fun updateVideoLengthAndSeekPosition(videoLength: Int, seekPosition: Int) {
        seekPositionLiveData.LJII(seekPosition)
        videoLengthLiveData.LJII(videoLength)
    }

    override fun setFromEntranceIcon(z: Boolean) {
        musicEnabled = z
        editorApi.onEntranceIconChanged(z)
    }

    // Falls back to a locally created player when no music control API is injected.
    private fun resolvePlayer(): ChooseSceneCallbacks =
        getMusicControlApi() ?: getFallbackPlayer()

    private fun getOverlayApi(): EditStickerApi? {
        return overlayApi
    }

    private fun getPlaybackApi(): ComponentApiI? {
        return playbackApi
    }

    private fun getEffectApi(): CaptionRecord? {
        return effectApi
    }

    private fun getPanelApi(): EditorPageContract? {
        return panelApi
    }

    private fun getFallbackPlayer(): ChooseSceneCallbacks {
        return fallbackPlayer
    }

    private fun getAudioApi(): LoadingController? {
        return audioApi
    }

    fun getEditModel(): VideoPublishEditModel {
        return editModelDelegate
    }

    private fun getMusicPlayerApi(): ComponentKeyK? {
        return musicPlayerApi
    }

    private fun getMusicControlApi(): PreviewCallbacks? {
        return musicControlApi
    }

    fun getTrackApi(): EditPreviewController {
        return trackApi
    }

    fun getMusicSelectionApi(): LyricBusinessApi? {
        return musicSelectionApi
    }

    /**
     * Clears the lyric loading state only when lyric editing is allowed, music is non-null, and
     * the lyric source id (requested with false) equals this music's id. Otherwise it does
     * nothing.
     */
    fun resetIfSameMusic(music: AVMusic?) {
        if (!DraftInfo2.canUseLyricEdit(getEditModel())) return
        if (music == null) return
        if (getMusicSelectionApi()?.getLyricSourceId(false) != music.getMusicId()) return
        getMusicSelectionApi()?.setLoading(false)
    }

    /**
     * Applies cut pieces, where the first piece sets the main music and piece i+1 sets extended
     * item i. An empty list changes nothing.
     */
    fun applyCutSegments(
        isForwardCanvas: Boolean,
        changePieces: List<AudioClipData>,
        musicLoopBean: CutResultBundle,
    ) {
        if (changePieces.isEmpty()) return

        val firstSegment = changePieces.firstOrNull()
        if (firstSegment != null) {
            // The first piece sets both the cut range and the model's start and end to the same
            // values.
            getEditModel().creativeModel.musicBuzModel.musicStartFromCut = firstSegment.startTime.toInt()
            getEditModel().creativeModel.musicBuzModel.musicEndFromCut = firstSegment.endTime.toInt()
            getEditModel().setMMusicStart(firstSegment.startTime.toInt())
            getEditModel().setMMusicEnd(firstSegment.endTime.toInt())
        }

        // Extended items with no matching piece are dropped by mapIndexedNotNull. For example, 3
        // items and 2 pieces leave only the first item, trimmed to piece 2, while a null list
        // stays null.
        getEditModel().creativeModel.musicBuzModel.extendMusicList =
            getEditModel().creativeModel.musicBuzModel.extendMusicList?.mapIndexedNotNull { index, musicBuzModel ->
                val audioClipData = changePieces.getOrNull(index + 1)
                audioClipData?.let {
                    musicBuzModel.musicStartFromCut = it.startTime.toInt()
                    musicBuzModel.musicEndFromCut = it.endTime.toInt()
                    musicBuzModel.musicStart = it.startTime.toInt()
                    musicBuzModel.musicEnd = it.endTime.toInt()
                    musicBuzModel
                }
            }

        // The edit source is only overwritten when this is not a forward canvas.
        if (!isForwardCanvas) {
            getEditModel().creativeModel.musicBuzModel.musicEditFrom =
                if (FeatureFlagF.isEnabled()) "recommend_music" else "edit_normal"
        }
        // Must run before the segments are built below, because each op reads getIsSoundLoop.
        getEditModel().setIsSoundLoop(musicLoopBean.isSoundLoop)
        if (FeatureFlagF.isEnabled()) {
            getTrackApi().updateControls(false, false, false, false)
        } else {
            getTrackApi().updateControls(true, false, true, true)
        }

        getMusicPlayerApi()?.hide()

        getTrackApi().updateControls(true, false, true, true)

        getOverlayApi()?.getUpdateState()?.setValue(true)

        getTrackApi().setActive(false)

        // Each piece becomes one op with its start and its length. For example, a piece from 1000
        // to 6000 gives op(1000, 5000, loop).
        getTrackApi().applyMusicSegments(changePieces.map { data ->
            MusicStartChangeOp(
                data.startTime.toInt(),
                (data.endTime - data.startTime).toInt(),
                getEditModel().getIsSoundLoop()
            )
        })

        getPlaybackApi()?.setSelected(true)

        getEffectApi()?.setNeedRefresh(true)

        // An open panel gets its controls reset to all false and is then closed.
        if (getPanelApi()?.isShowing() == true) {
            getTrackApi().updateControls(false, false, false, false)
            getPanelApi()?.closePanel()
        }

        getAudioApi()?.setEnabled(false)

        // The player is refreshed only when FeatureFlagF is on and the canvas data is not a
        // forward canvas.
        if (FeatureFlagF.isEnabled() && !AwemeTypeChecker2.isForwardCanvas(getEditModel().getCanvasVideoData())) {
            resolvePlayer().refreshPlayer()
        }
    }

    fun setMusicPanelOpen(z: Boolean) {
        musicPanelOpen = z
    }

    fun setMusicEnabled(z: Boolean) {
        musicEnabled = z
    }

    /**
     * Returns before applying anything when there is no draft session. Otherwise it applies the
     * pieces and seeks to dynamicMusicOffset rather than to 0.
     */
    fun seekWithSegments(dynamicMusicOffset: Int, changePieces: List<AudioClipData>) {
        val draftSession = getTrackApi().getPlayerState().getValue() ?: return

        getTrackApi().applyMusicSegments(changePieces.map { data ->
            MusicStartChangeOp(
                data.startTime.toInt(),
                (data.endTime - data.startTime).toInt(),
                getEditModel().getIsSoundLoop()
            )
        })

        // Any result other than 0 is logged under the same message used by playMusicAt.
        val returnCode = draftSession.seek(
            dynamicMusicOffset,
            VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek,
            seekListener
        )

        if (returnCode != 0) {
            val builder = StringBuilderUtils.newStringBuilder()

            builder.append("onPlayMusic seek error: ")
            builder.append(returnCode)

            Logger6.error(StringBuilderUtils.release(builder))
        }
    }

    fun getSeekPositionState(): g0<Int?> {
        return seekPositionLiveData
    }

    /**
     * Stores the new start and loop flag, computes the end from the music length, then sends the
     * segment and replays through playMusicAt. Afterwards it updates selection, the MV player,
     * effects, the panel and audio.
     */
    fun applyMusicStart(
        isForwardCanvas: Boolean,
        musicStart: Int,
        musicLoopBean: CutResultBundle,
        musicRate: Float,
    ) {
        getEditModel().creativeModel.musicBuzModel.musicStartFromCut = musicStart
        if (!isForwardCanvas) {
            getEditModel().creativeModel.musicBuzModel.musicEditFrom =
                if (FeatureFlagF.isEnabled()) "recommend_music" else "edit_normal"
        }
        getEditModel().setMMusicStart(musicStart)
        // Set before the segment below is built, because that segment reads getIsSoundLoop.
        getEditModel().setIsSoundLoop(musicLoopBean.isSoundLoop)

        val music =
            getEditModel().creativeModel.musicBuzModel.extractAVMusic()

        val musicDuration =
            MusicPathResolver2.resolveDuration(
                getEditModel().getCurMusicServerLength(),
                getEditModel().getMMusicPath()
            )

        val videoLength =
            if (EditModelChecker.hasOwnVideoLength(getEditModel()) && VideoLengthSetting.isEnabled()) {
                getEditModel().getVideoLength()
            } else {
                getTrackApi().getPlayerState().getValue()?.getDuration() ?: 0
            }

        // Uses the same inputs as playMusicAt, so both store the same end for the same start and
        // rate.
        val musicLength =
            MusicDurationCalculator.calculate(
                music,
                musicRate,
                musicStart,
                musicDuration,
                videoLength,
                getEditModel().creativeModel.musicBuzModel
            )

        getEditModel().setMMusicEnd(musicStart + musicLength)
        // The cut end is only recorded when MusicSelectionConfig is enabled, while the model end
        // is always set.
        if (MusicSelectionConfig.isEnabled()) {
            getEditModel().creativeModel.musicBuzModel.musicEndFromCut = musicStart + musicLength
        }

        // With the UI-change flag on, controls are only updated while the music player is not
        // showing, and the hide and second update below are skipped.
        if (FeatureFlagG.isUiChangeEnabled()) {
            if (getMusicPlayerApi()?.isShowing() != true) {
                getTrackApi().updateControls(true, false, true, true)
            }
        } else {
            if (FeatureFlagF.isEnabled()) {
                getTrackApi().updateControls(false, false, false, false)
            } else {
                getTrackApi().updateControls(true, false, true, true)
            }
        }

        if (!FeatureFlagG.isUiChangeEnabled()) {
            getMusicPlayerApi()?.hide()
        }

        if (!FeatureFlagG.isUiChangeEnabled()) {
            getTrackApi().updateControls(true, false, true, true)
        }

        getOverlayApi()?.getUpdateState()?.setValue(true)

        getTrackApi().setActive(false)

        // The duration is scaled by the rate, as in playMusicAt. Loop and progress values come
        // from the edit model rather than from the extracted music.
        getTrackApi().applyMusicSegment(
            MusicStartChangeOp(
                getEditModel().getMMusicStart(),
                (musicLength / musicRate).toInt(),
                getEditModel().getIsSoundLoop()
            ).apply {
                loopMusic = EditModelHelper.isLoopMusic(getEditModel())
                progressPosition = EditModelHelper.getMaxLoopDuration(getEditModel())
                musicInfo = MusicStartCallback(this@ComponentKeyV)
            }
        )

        // Recomputes the length, stores the end again, sends a second segment whose completion
        // callback is PanelDismissCallback, then seeks to 0.
        playMusicAt(getEditModel().getMMusicStart(), musicRate)

        getTrackApi().setMusicApplied(true)

        getPlaybackApi()?.setSelected(true)

        // Runs after the start has been stored, so the player selection uses the new start.
        updateMusicStart()

        if (getEditModel().isMvThemeVideoType()) {
            val mvCreateVideoData: MvCreateVideoData? =
                getEditModel().getMvCreateVideoData()

            // Only MV-theme videos whose mvType is 1 push the new path and start/end range to the
            // player.
            if (mvCreateVideoData?.mvType == 1) {
                resolvePlayer().updateMusic(
                    getEditModel().getMMusicPath(),
                    getEditModel().getMMusicStart(),
                    getEditModel().getMMusicEnd(),
                    -1,
                    false
                )
            }
        }

        getEffectApi()?.setNeedRefresh(true)

        // As in applyCutSegments, an open panel gets its controls reset to all false and is then
        // closed.
        if (getPanelApi()?.isShowing() == true) {
            getTrackApi().updateControls(false, false, false, false)
            getPanelApi()?.closePanel()
        }

        getAudioApi()?.setEnabled(false)

        // Unlike applyCutSegments, the refresh is also skipped when the UI-change flag is on.
        if (FeatureFlagF.isEnabled() && !AwemeTypeChecker2.isForwardCanvas(getEditModel().getCanvasVideoData()) && !FeatureFlagG.isUiChangeEnabled()) {
            resolvePlayer().refreshPlayer()
        }
    }
}
