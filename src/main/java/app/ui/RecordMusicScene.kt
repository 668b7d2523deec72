/*
 * Links the recording screen with a music trim panel. Opening the panel pushes a
 * RecordMusicCutScene onto the parent's navigation scene. That scene holds references to
 * updateProgress and finishMusicCut and reports the chosen range back through them. updateProgress
 * sends the range to the camera controller and writes the start and end into the shared
 * ShortVideoContext models. finishMusicCut closes the panel, applies the final range and posts
 * doneEvent or cancelEvent. Beat-effect sticker looping is stopped while the panel is open and
 * restarted on back press or a mode change. Duration checks post to musicTooLongEvent, which also
 * serves as the show-dialog event.
 */
package app.ui

import app.effect.panel.EffectPanelView
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import kotlin.math.absoluteValue

open class RecordMusicScene(val parentScene: RecordSceneHost, final override val diContainer: DiContainer) : BaseRecordComponent(), MusicViewModel, JediViewHost, DiContainerOwner {
    open val selfComponent = this
    open val doneEvent = MutableEvent<Unit>()
    open val cancelEvent = MutableEvent<Unit>()
    open val musicTooLongEvent = MutableEvent<Boolean>()
    private val cameraApiComponent by injectComponent<LiveCameraApi>()
    val recordControlApi by injectComponent<RecordPanelApi>()
    private val recordModeApi by injectOptionalComponent<RecordApiComponent>()
    val shortVideoContext by injectComponent<ShortVideoContext>()
    private val stickerApiComponent by injectOptionalComponent<EffectPanelView>()
    val chooseMusicApiComponent by injectOptionalComponent<ChooseMusicPanelApi>()
    /**
     * Resolved once at construction, and every use is null-safe, so the scene still works when no
     * callback is registered.
     */
    private val musicCutCallback: LaunchCallback? = diContainer.resolve(null, LaunchCallback::class.java)
    /**
     * The same instance is pushed and removed on every open and close, so cutPoints set through
     * setCutPoints persist across openings.
     */
    private val musicPanelModule = RecordMusicCutScene(::updateProgress, ::finishMusicCut)
    private val sceneStateListener = MusicCutBackPressHandler(this, 2)

    private fun isMusicSdkEnabled(): Boolean {
        // Returns true when the service is absent, which in setPlaying keeps the close path on the
        // setMusicPanelShown(false) branch instead of releasing.
        return pluggableSpi(IMusicService::class.java)?.isMusicSdkEnabled() ?: true
    }

    private fun applyStickerState(on: Boolean) {
        val effect = stickerApiComponent?.animator?.currentEffect
        // Only beat effects have their camera loop toggled; other effects, or no effect at all,
        // leave the loop unchanged.
        if (EffectFlags.isMusicBeatEffect(effect)) {
            if (on) {
                cameraApiComponent.cameraController().startLoop()
            } else {
                cameraApiComponent.cameraController().stopLoop()
            }
        }
    }

    /**
     * The limit is LONG_SHOOT_DURATION in long duration mode and 15000 ms otherwise; with no
     * extractable music the dialog flag is simply cleared.
     */
    fun checkMusicDuration() {
        shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()?.let { music ->
            onMusicSeek(
                duration = if (shortVideoContext.cameraComponentModel.mCurrentDurationMode)
                    EventSubscribeHelper.LONG_SHOOT_DURATION
                else
                    15 * 1000L,
                music = music
            )
        } ?: setLoading(false)
    }

    override fun setLoading(loading: Boolean) {
        musicTooLongEvent.post(loading)
    }

    override fun onMusicSeek(duration: Long, music: AVMusic) {
        // Types other than 0 and 1 post nothing, so the previous flag value stays.
        when (music.musicType) {
            0 -> {
                // Reads the model's local duration rather than the passed music's; when it is
                // missing the value is 0, which never exceeds the limit.
                val localMusicDuration = shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()?.localMusicDuration ?: 0L
                if (localMusicDuration > duration) {
                    setLoading(true)
                } else {
                    setLoading(false)
                }
            }
            1 -> {
                // For example, shootDuration 15000 with duration 13800 differs by 1200, so the
                // flag is raised even when the limit is not exceeded.
                if (music.shootDuration > duration || (music.shootDuration - music.duration).absoluteValue >= 1000) {
                    setLoading(true)
                } else {
                    setLoading(false)
                }
            }
        }
    }

    override fun getShowDialogEvent() = musicTooLongEvent

    private fun reportTrimDone() {
        val shootId = shortVideoContext.shootId
        val musicId = shortVideoContext.creativeModel.musicBuzModel.musicIdOf()
        MusicPanelEventHelper.reportCloseMusicPanel("video_shoot_page", shootId, musicId, "trim_click_done")
    }

    /**
     * Restores looping and clears the highlight, then detaches the listener; the cut scene itself
     * is not removed here.
     */
    fun onBackPressed() {
        applyStickerState(true)
        musicCutCallback?.setProgressState(0, isHighLitState = false)
        unregisterSceneListener()
    }

    private fun unregisterSceneListener() {
        requireNavigationScene(parentScene).LLLLLLZZ(sceneStateListener)
    }

    private fun releaseMusicService() {
        pluggableSpi(IMusicService::class.java)?.releaseMusicSdk()
    }

    override fun onCreate() {
        super.onCreate()
        // In preview-only mode the dialog flag starts cleared.
        if (shortVideoContext.isPreviewOnly) {
            setLoading(false)
        }
        // These three observers refresh the panel's speed width from the controller's current
        // speed; the phase-state observer fires only once.
        cameraApiComponent.cameraState().observe(this) {
            chooseMusicApiComponent?.speedWidth(cameraApiComponent.cameraController().currentSpeed)
        }
        recordControlApi.getPhaseState().observeOnce(this) {
            chooseMusicApiComponent?.speedWidth(cameraApiComponent.cameraController().currentSpeed)
        }
        recordControlApi.getEndRecordEvent().observe(this) {
            chooseMusicApiComponent?.speedWidth(cameraApiComponent.cameraController().currentSpeed)
        }
        recordModeApi?.modeEvent?.observe(this) {
            // Any non-null mode other than speed mode restarts the beat loop.
            if (it?.curMode != null && it?.curMode != PrivacyCert.MODE_SPEED) {
                applyStickerState(true)
            }
        }

        // Uses the emitted speed directly rather than querying the controller.
        recordControlApi.getTimeSpeedEvent().observe(this) {
            chooseMusicApiComponent?.speedWidth(it)
        }
    }

    override fun getCloseEvent() = doneEvent

    override fun getDismissEvent() = cancelEvent

    override fun setPlaying(playing: Boolean) {
        // Returning early when there is no navigation scene also keeps requireNavigationScene
        // below from being reached.
        if (findNavigationScene(parentScene) == null) {
            return
        }
        val navigationScene = requireNavigationScene(parentScene)
        // The type check stops a second cut scene from being pushed while one is showing; the
        // listener is registered only after the push.
        if (playing && !hasSceneOfType(navigationScene, RecordMusicCutScene::class.java)) {
            musicCutCallback?.setProgressState(0, isHighLitState = true)
            musicCutCallback?.setLaunchFlag(null, false)
            applyStickerState(false)
            navigationScene.LLLLLLZ(musicPanelModule, null)
            navigationScene.LLLIIIL(this, sceneStateListener)
        } else if (!playing && isPlaying()) {
            navigationScene.remove(musicPanelModule)
            unregisterSceneListener()
            if (!isMusicPanelModuleEnabled()) {
                // Full release happens only when the panel module is enabled and the music SDK is
                // off; otherwise the panel is merely hidden.
                if (isPanelModuleEnabled() && !isMusicSdkEnabled()) {
                    reportTrimDone()
                    chooseMusicApiComponent?.release()
                    releaseMusicService()
                } else {
                    chooseMusicApiComponent?.setMusicPanelShown(false)
                }
            }
        }
    }

    override fun isPlaying(): Boolean {
        return hasSceneOfType(findNavigationScene(parentScene), RecordMusicCutScene::class.java)
    }

    override fun updateProgress(currentPosition: Int, duration: Int) {
        val shortVideoContext = SceneViewModelProviders.of(parentScene).get(ShortVideoContextViewModel::class.java).shortVideoContext
        if (MusicCutFlags.isEnabled()) {
            // With the flag on, the trim duration, maximum loop duration and loop flag are passed;
            // without it, -1 values and no looping are sent.
            cameraApiComponent.cameraController().setMusicRange(
                currentPosition,
                shortVideoContext.getTotalDuration(),
                duration.toLong(),
                shortVideoContext.creativeModel.musicBuzModel.musicMaxLoopDuration,
                shortVideoContext.cameraComponentModel.mMusicPath,
                shortVideoContext.creativeModel.musicBuzModel.shouldMusicLoop
            )
        } else {
            cameraApiComponent.cameraController().setMusicRange(
                currentPosition,
                shortVideoContext.getTotalDuration(),
                -1L,
                -1,
                shortVideoContext.cameraComponentModel.mMusicPath,
                false
            )
        }

        // The comparison runs before mMusicStart is overwritten. Moving the start from 0 to 3000
        // calls setBoolPair; a second call with 3000 does not.
        if (currentPosition != shortVideoContext.cameraComponentModel.mMusicStart) {
            recordControlApi.setBoolPair(shortVideoContext.cameraComponentModel.mCurrentDurationMode, true)
        }
        shortVideoContext.cameraComponentModel.mMusicStart = currentPosition
        shortVideoContext.creativeModel.musicBuzModel.musicStartFromCut = currentPosition
        shortVideoContext.creativeModel.musicBuzModel.musicEditFrom = "shoot_normal"
        shortVideoContext.creativeModel.musicBuzModel.musicStart = currentPosition
        // End positions are written only with the flag on; otherwise earlier values are kept.
        if (MusicCutFlags.isEnabled()) {
            shortVideoContext.creativeModel.musicBuzModel.musicEndFromCut = duration
            shortVideoContext.creativeModel.musicBuzModel.musicEnd = duration
        }
        // The loop switch is updated only when cutting with a loop source, and it follows
        // shouldLoopMusic for the current model.
        if (SpeedConversionFlags.isCutMusicWithLoopSource()) {
            if (SpeedConversionFlags.shouldLoopMusic(shortVideoContext.creativeModel.musicBuzModel)) {
                cameraApiComponent.loopState().isLoopSwitchOnByMusic = true
            } else {
                cameraApiComponent.loopState().isLoopSwitchOnByMusic = false
            }
        }
    }

    override fun setCutPoints(set: List<Int>) {
        musicPanelModule.cutPoints = set
    }

    /**
     * The panel is closed first, and updateProgress then applies the final range without needing
     * it. The maximum duration is pushed before either event is posted.
     */
    fun finishMusicCut(position: Int, duration: Int, hasConfirm: Boolean) {
        setPlaying(false)
        updateProgress(position, duration)

        FollowUpTracker.reportCut(
            shortVideoContext.cameraComponentModel.mMusicPath,
            shortVideoContext.creativeModel.musicBuzModel.extractAVMusic(),
            position
        )
        musicCutCallback?.setProgressState(0, isHighLitState = false)
        pushMaxDuration()

        if (hasConfirm) {
            doneEvent.post(Unit)
        } else {
            cancelEvent.post(Unit)
        }

    }

    /**
     * Open so subclasses can change what is sent to the record panel.
     */
    open fun pushMaxDuration() {
        recordControlApi.setLayoutOption(MaxDurationChangeEvent(shortVideoContext.cameraComponentModel.mMaxDuration))
    }

    override fun getReceiverHolder() = this
    override fun getApiComponent() = selfComponent
    override fun getLifecycleOwner() = this
    override fun getLifecycleOwnerHolder() = this
    override fun getReceiver() = this
    override fun getUniqueOnlyGlobal() = true

    companion object {
        /**
         * Read once, when the companion object is first initialized.
         */
        @JvmField
        val maxShootDuration = AVServiceLocator.inst().maxDuration().maxDurationResolver.maxShootingDuration
    }

}
