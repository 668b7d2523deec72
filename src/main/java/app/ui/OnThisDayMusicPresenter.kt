/*
 * Keeps the music and original-sound settings in step between the edit model and the music config
 * of the current forward media, for an on-this-day card preview. The preview scene calls in
 * through the preview-callback overrides: stop, dismiss, playback and original-sound toggles, and
 * showing or hiding the music panel. onCreate registers observers and a click listener, then asks
 * for a recommended music list on an IO scheduler and delivers the result on the main scheduler.
 * updateSelection picks or keeps a track for the forward media, records where it was selected from
 * and hands it to the music controller. musicBuzLiveData and soundEvent carry state out to
 * observers.
 */
package app.ui

import app.lambda.ClickListenerCallback
import app.lambda.DispatchingConsumer
import app.lambda.ObserverCallback
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * forwardMediaProvider and musicIndexProvider are called on each use, so every method sees the
 * media and index current at that moment.
 */
class OnThisDayMusicPresenter(
    override val diContainer: DiContainer,
    private val forwardMediaProvider: () -> ForwardMedia?,
    private val musicIndexProvider: () -> Int
) : BaseComponent2(), OnThisDayPreviewCallback, DiContainerOwner {
    override val apiComponent: ComponentMarker? get() = this
    
    /**
     * editMusicApi and editToolbarApi use the OrNull lookup and are only reached through ?., so if
     * they are absent those steps are skipped; the other lookups are used directly.
     */
    val editMusicApi by lazyInstanceOrNull(diContainer, MusicPanelApi::class.java, null)
    private val editToolbarApi by lazyInstanceOrNull(diContainer, EditStateContract::class.java, null)
    private val model by lazyInstance(diContainer, VideoPublishEditModel::class.java, null)
    private val musicController by lazyInstance(diContainer, MusicPreviewApi::class.java, null)
    val onThisDayPreviewScene by lazyInstance(diContainer, OnThisDayCardPreviewScene::class.java, null)
    private val chooseMusicConfig by lazyInstance(diContainer, ChooseMusicConfig::class.java, null)
    /**
     * Candidate tracks for automatic selection; updateSelection and updateMusicIfNeeded pick
     * nothing while this is null or empty.
     */
    var musicList: List<AVMusic>? = null
    
    /**
     * Exposed read-only through getMusicBuzData and written only by showMusicPanel.
     */
    private val musicBuzLiveData = MutableLiveData<MusicBuzModel>()
    /**
     * Exposed through getDisplayEvent and sent only by setPlaybackEnabled.
     */
    private val soundEvent = MutableEvent<Boolean>()
    
    /**
     * These initializers run during construction and force the onThisDayPreviewScene lookup, so
     * the scene's mView must already exist when this presenter is built.
     */
    val bdtView = onThisDayPreviewScene.mView.findViewById<View>(R.id.bdt)
    val viewAllView = onThisDayPreviewScene.mView.findViewById<View>(R.id.view_all)
    val u82View = onThisDayPreviewScene.mView.findViewById<View>(R.id.u82)
    val o9lView = onThisDayPreviewScene.mView.findViewById<View>(R.id.o9l)
    val j1kView = onThisDayPreviewScene.mView.findViewById<View>(R.id.j1k)
    
    /**
     * Both transitions are created on first read of primaryTransition or secondaryTransition, not
     * at construction.
     */
    private val primaryTransitionLazy: Lazy<ViewTransition> = lazy(AwS534S0100000_7(this, 431))
    private val secondaryTransitionLazy: Lazy<ViewTransition> = lazy(AwS534S0100000_7(this, 430))
    
    val primaryTransition: ViewTransition get() = primaryTransitionLazy.value
    
    val secondaryTransition: ViewTransition get() = secondaryTransitionLazy.value
    
    override fun getDisplayEvent(): LiveEvent<Boolean> = soundEvent
    
    override fun getMusicBuzData(): LiveData<MusicBuzModel> = musicBuzLiveData
    
    /**
     * Turns both toolbar flags back on; onCreate and hideMusicPanel turn them off.
     */
    override fun onPreviewStop() {
        editToolbarApi?.setDualFlags(bgmEnable = true, musicClearEnable = true)
        // With the flag off the provider is not called, and the code behaves as if there were no
        // forward media.
        val forwardMedia = if (LocalMediaMusicFlag.flag.value) forwardMediaProvider() else null
        
        // updateSelection is passed isUserAction true, so the selection-state guard at its start
        // cannot skip it.
        if (forwardMedia?.localMedia != null) {
            updateSelection(false, true)
            model.creativeModel.onThisDayData.moveMusicToTop = true
        } else {
            model.creativeModel.onThisDayData.moveMusicToTop = false
        }
        
        // The open is reported as "ai_panel" with the loading indicator shown and playback
        // re-evaluated, or as "other" with the panel hidden and a close reported.
        if (CommerceLoginUtils.needsLoginPrompt()) {
            AiPanelReporter.reportOpen(model, false, "ai_panel", null, null)
            refreshMusicState(true)
        } else {
            AiPanelReporter.reportOpen(model, false, "other", null, null)
            hidePanelAndReport()
        }
    }
    
    /**
     * Writes the same on/off state to the model volume (1 or 0), the creative music model, and the
     * forward config's music model if there is one, then emits it to soundEvent observers.
     */
    override fun setPlaybackEnabled(enable: Boolean) {
        model.musicVolume = if (enable) 1f else 0f
        model.creativeModel.musicBuzModel.enableMusicSound = enable
        forwardMediaProvider()?.let { getMusicConfig(it).musicBuzModel?.enableMusicSound = enable }
        soundEvent.send(enable)
    }
    
    /**
     * The argument is stored both as the config's enableOriginMusic and as the recorder's
     * needOriginalSound.
     */
    override fun setLoading(loading: Boolean) {
        val forwardMedia = forwardMediaProvider()
        forwardMedia?.let { getMusicConfig(it).enableOriginMusic = loading }
        
        // A new AudioRecorderParam is built on each call. Voice volume is 1 only when the media
        // has original sound and the argument is true, so image local media always gets 0.
        model.veAudioRecorderParam = AudioRecorderParam().apply {
            hasOriginalSound = mediaHasOriginalSound(forwardMedia)
            needOriginalSound = loading
            voiceVolume = if (hasOriginalSound && loading) 1f else 0f
        }
        model.voiceVolume = model.veAudioRecorderParam?.voiceVolume ?: 0f
    }
    
    override fun onProgressUpdated(duration: String, progress: Int, total: Int, index: Int, paused: Boolean) {}
    
    /**
     * Hides the loading indicator and re-evaluates whether music should play.
     */
    override fun onPreviewDismiss() {
        refreshMusicState(false)
    }
    
    override fun showMusicPanel() {
        val forwardMedia = forwardMediaProvider()
        // Both tracks are read before the copy below, so hasForwardMusic reflects the forward
        // config as it was before this call.
        val currentMusic = model.creativeModel.musicBuzModel.extractAVMusic()
        val forwardMusicModel = forwardMedia?.let { getMusicConfig(it).musicBuzModel }
        val forwardMusic = forwardMusicModel?.extractAVMusic()
        val hasForwardMusic = forwardMusic != null
        
        // Overwrites the forward config's track with the edit model's current track.
        forwardMedia?.let { 
            getMusicConfig(it).musicBuzModel?.updateAVMusic(currentMusic) 
        }
        
        // With the gate on, auto-select is enabled when the edit model has music, and disabled
        // when only the forward config had music. If neither had music, the flag is left
        // unchanged.
        if (BooleanFlagGK.isFlagEnabled()) {
            if (currentMusic != null) {
                forwardMedia?.apply { disableAutoSelectMusicInEditing = false }
            } else if (hasForwardMusic) {
                forwardMedia?.apply { disableAutoSelectMusicInEditing = true }
            }
        }
        
        // The switch chooses which of the two fields supplies the source; updateSelection writes
        // back to the same field.
        val source = if (LazyBoolSwitchJ.isEnabled()) {
            model.creativeModel.onThisDayData.musicSelectedFromV2
        } else {
            diContainer.getOrNull(null, VideoPublishEditModel::class.java)
                ?.creativeModel?.onThisDayData?.musicSelectedFrom
        }
        // Only a non-empty source overwrites the forward config's musicSelectedFrom.
        source?.let {
            if (it.isNotEmpty()) {
                forwardMedia?.let { media ->
                    getMusicConfig(media).musicBuzModel?.musicSelectedFrom = it
                }
            }
        }
        
        // Without forward media a fresh MusicBuzModel is shown, so nothing set here reaches a
        // config.
        val musicBuzModel = forwardMedia?.let { getMusicConfig(it).musicBuzModel } ?: MusicBuzModel()
        
        // The j1kView visibility, the sound flag and the model volume all follow hasMusicSource
        // together.
        if (musicBuzModel.hasMusicSource()) {
            ViewUtils.setVisibilitySafely(View.VISIBLE, j1kView)
            musicBuzModel.enableMusicSound = true
            model.musicVolume = 1f
        } else {
            ViewUtils.setVisibilitySafely(View.GONE, j1kView)
            musicBuzModel.enableMusicSound = false
            model.musicVolume = 0f
        }
        
        musicBuzLiveData.setLiveDataValue(musicBuzModel)
    }
    
    override fun hideMusicPanel() {
        editToolbarApi?.setDualFlags(bgmEnable = false, musicClearEnable = false)
    }
    
    /**
     * Copies in the opposite direction to showMusicPanel: from the forward config's track into the
     * edit model.
     */
    override fun onResume() {
        super.onResume()
        val currentMusicBuzModel = model.creativeModel.musicBuzModel
        val forwardMusic = forwardMediaProvider()?.let { getMusicConfig(it).musicBuzModel }?.extractAVMusic()
        currentMusicBuzModel.updateAVMusic(forwardMusic)
    }
    
    override fun onCreate() {
        super.onCreate()
        observeSelectionState()
        editToolbarApi?.setDualFlags(bgmEnable = false, musicClearEnable = false)
        ViewUtils.setClickListener(ClickListenerCallback(this, 87), o9lView)
        
        // True only when there are no videos and one of the three photo or canvas modes applies;
        // it is passed as preferAlbumPhoto.
        val hasLocalMedia = model?.let { model ->
            model.videoCount == 0 && (
                PublishEditHelper3.isPhotoCreationMode(model) ||
                PublishEditHelper3.isPhotoCreationNotNows(model) ||
                PublishEditHelper3.isCanvasSingleSource(model)
            )
        } ?: false
        
        val params = model.let { model ->
            PublishParamUtils.buildPublishParams(model, mBindingCtx = null)
        }
        // Requests 5 items stamped with the current time, with an empty shoot way when none is
        // set. observeOn means the consumer runs on the main scheduler.
        AiMusicManager.getMusicListForCapsule(
            5,
            System.currentTimeMillis(),
            needSearch = false,
            model.mShootWay ?: "",
            params,
            reqTimeWatch = null,
            useCanvas = true,
            preferAlbumPhoto = hasLocalMedia,
            useNarrator = "",
            loadMoreCount = "",
            activity = onThisDayPreviewScene.requireActivity(),
            logTag = "tos_uri"
        ).subscribeOn(IoScheduler.scheduler()).observeOn(MainScheduler.scheduler())
            .subscribe(DispatchingConsumer(this, 45))
    }
    
    private fun observeSelectionState() {
        // Observed with this component as lifecycle owner, so the callbacks follow its lifecycle.
        editToolbarApi?.getCount()?.observe(this, ObserverCallback(this, 34))
        editToolbarApi?.getSelectionState()?.observe(this, ObserverCallback(this, 35))
    }
    
    /**
     * Playback is on only when the model can use music and the current track is not MV theme
     * music. No current track counts as not theme music because of the != true check.
     */
    private fun refreshMusicState(isEdit: Boolean) {
        setLoadingVisible(isEdit)
        val currentMusic = model.creativeModel.musicBuzModel.extractAVMusic()
        val shouldPlay = model.canUseMusic() && currentMusic?.isMvThemeMusic() != true
        musicController.setPlaying(shouldPlay)
    }
    
    private fun hidePanelAndReport() {
        musicController.hideMusicPanel()
        AiPanelReporter.reportClose(model)
    }
    
    // Local media has original sound unless it is an image; remote media unless isCanvasForwardable.
    private fun mediaHasOriginalSound(media: ForwardMedia?): Boolean {
        if (media?.localMedia != null) {
            val localMedia = media.localMedia
            if (localMedia == null || !localMedia.isImage()) {
                return true
            }
        } else {
            // No media at all counts as having original sound, so setLoading(true) with no forward
            // media gives voice volume 1.
            if (media == null) {
                return true
            }
            if (!media.isCanvasForwardable()) {
                return true
            }
        }
        return false
    }
    
    private fun setLoadingVisible(visible: Boolean) {
        editMusicApi?.setLoadingVisible(visible)
    }
    
    fun asPreviewCallback(): OnThisDayPreviewCallback = this
    
    /**
     * Acts only when tracks and forward media both exist and the config accepts origin music. It
     * calls updateSelection as a non-user action, so the selection-state guard still applies.
     */
    fun updateMusicIfNeeded() {
        val forwardMedia = forwardMediaProvider()
        val musicList = musicList
        
        if (musicList.isNullOrEmpty() || forwardMedia == null) return
        if (getMusicConfig(forwardMedia).canUseOriginMusic()) {
            updateSelection(true, false)
        }
    }
    
    override fun updateSelection(hasForwardMedia: Boolean, isUserAction: Boolean) {
        // Non-user calls stop here when the selection state's first value is true; user actions
        // always go on.
        editToolbarApi?.getSelectionState()?.value?.let { selectionState ->
            if (selectionState.first && !isUserAction) return
        }
        
        ToolsLog.info(CopyrightLogTag.logTag, "updateMusicByCurForwardMedia $hasForwardMedia, $isUserAction")
        val forwardMedia = forwardMediaProvider()
        
        // This branch needs local media, the flag on, and a non-user call.
        if (forwardMedia?.localMedia != null && LocalMediaMusicFlag.flag.value && !isUserAction) {
            // Requires the config to carry a musicBuzModel; !! throws if it is null.
            val originMusicBuzModel = getMusicConfig(forwardMedia).musicBuzModel!!
            val avMusic = originMusicBuzModel.extractAVMusic()
            
            // With no path or no track, the controller gets no music and the original-sound state
            // is reported. The method then returns early, skipping the tracking and the source
            // recording below.
            if (originMusicBuzModel.path.isNullOrEmpty() || avMusic == null) {
                musicController.updateMusic(null, null, false, false, false, false, -1, false, true, "", false)
                chooseMusicConfig.originalSoundCallback.invoke(getMusicConfig(forwardMedia).enableOriginMusic)
                ToolsLog.info(CopyrightLogTag.logTag, "updateMusicByCurForwardMedia: skip music for local media")
                return
            }
            
            ToolsLog.info(CopyrightLogTag.logTag, "updateMusicByCurForwardMedia: use default music for local media")
            // Reapplies the config's own track only when the config accepts origin music, and
            // marks it applied.
            getMusicConfig(forwardMedia).let { config ->
                if (config.canUseOriginMusic()) {
                    config.musicBuzModel?.updateAVMusic(avMusic)
                    config.originMusicApplied = true
                }
            }
        } else if (forwardMedia?.localMedia != null || hasForwardMedia) {
            // Reached for local media when the branch above did not apply (a user action, or the
            // flag off), or when the caller reports forward media.
            val musicList = musicList
            
            ToolsLog.info(CopyrightLogTag.logTag, "updateMusicByCurForwardMedia: pick music for local media")
            if (!musicList.isNullOrEmpty()) {
                // The index wraps by remainder: index 7 with 5 tracks picks position 2.
                val index = musicIndexProvider() % musicList.size
                val selectedMusic = musicList.pickItem(index)
                
                if (selectedMusic != null) {
                    if (forwardMedia != null) {
                        getMusicConfig(forwardMedia).let { config ->
                            if (config.canUseOriginMusic()) {
                                config.musicBuzModel?.updateAVMusic(selectedMusic)
                                config.originMusicApplied = true
                            }
                        }
                    }
                }
            }
        }
        
        // Original sound defaults to enabled when there is no forward media.
        val enableOriginMusic = forwardMedia?.let { getMusicConfig(it).enableOriginMusic } ?: true
        
        val musicBuzModel = forwardMedia?.let { getMusicConfig(it).musicBuzModel } ?: MusicBuzModel()
        
        // An empty source gets a default recommendation tag, chosen by BannerKeyHolder.
        if (musicBuzModel.musicSelectedFrom.isNullOrEmpty()) {
            musicBuzModel.musicSelectedFrom = if (BannerKeyHolder.flag.value) {
                "on_this_day_page_recommend"
            } else {
                "on_this_day_local_rec"
            }
        }
        
        // Prefers musicPath and falls back to the track's play URL uri.
        val musicPath = musicBuzModel.musicPath ?: musicBuzModel.music?.playUrl?.uri
        
        // Tracking applies only to local media with the local recommendation source. A missing
        // path reports a failure with the media's mime type and status 0; otherwise it reports
        // status 1 with the music id.
        if (forwardMedia?.localMedia != null &&
            musicBuzModel.musicSelectedFrom == "on_this_day_local_rec") {
            if (musicPath.isNullOrEmpty()) {
                val localMedia = forwardMedia.localMedia
                if (localMedia != null) {
                    val errorTypes = arrayListOf(localMedia.mimeType)
                    OnThisDayTracker.reportLocalMediaError("music_local_rec_failed", "", errorTypes)
                }
                val hasLocalMedia = forwardMedia.localMedia != null
                OnThisDayTracker.reportPastMemoryAutoMusic(0, null, "unknown", hasLocalMedia)
            } else {
                val musicId = musicBuzModel.music?.id?.toString()
                val hasLocalMedia = forwardMedia.localMedia != null
                OnThisDayTracker.reportPastMemoryAutoMusic(1, musicId, null, hasLocalMedia)
            }
        }
        
        musicBuzModel.musicSelectedFrom?.let { source ->
            if (LazyBoolSwitchJ.isEnabled()) {
                model.creativeModel.onThisDayData.musicSelectedFromV2 = source
            } else {
                diContainer.getOrNull(null, VideoPublishEditModel::class.java)
                    ?.creativeModel?.onThisDayData?.musicSelectedFrom = source
            }
        }
        
        // For remote canvas-forwardable media that carries original music, the controller is
        // tagged with that music's id as "on_this_day_original".
        if (forwardMedia != null && forwardMedia.isCanvasForwardable() && forwardMedia.localMedia == null) {
            if (forwardMedia.forwardMusic?.originMusic != null) {
                val originMusicId = forwardMedia.forwardMusic?.originMusic?.id?.toString()
                musicController.setMusicInfo(originMusicId, "on_this_day_original")
            }
        }
        
        val avMusic = musicBuzModel.extractAVMusic()
        val musicUrl = musicBuzModel.musicPath ?: musicBuzModel.music?.playUrl?.uri
        val targetMusicId = avMusic?.id
        val currentMusicId = forwardMedia?.forwardMusic?.takeIf { it.originMusic != null }
            ?.originMusic?.id
        // Stop is requested when the chosen track's id differs from the forward media's original
        // music id. For example, 42 against 17 gives true, and no track against no original music
        // (null and null) gives false.
        val shouldStop = targetMusicId != currentMusicId
        
        // Duration is -1 when no track was extracted.
        musicController.updateMusic(
            musicUrl, avMusic, shouldStop, false, false, false,
            avMusic?.duration ?: -1, false, true, "", false
        )
        // Original-sound state is reported last, after the controller has been updated.
        chooseMusicConfig.originalSoundCallback.invoke(enableOriginMusic)
    }
}
