/*
 * Connects an editor track screen to its playback session: it pulls collaborators from the DI
 * container, attaches LiveData observers to the session's player and event bus, and turns seeks
 * into either keyframe moves or player seeks. bindKeyFrameData registers the host with the
 * presenter registry and, once both the preview panel and console bar resolve, calls
 * observeEditorEvents a single time. Seeking runs from pauseAndSeek through pausePlayer and
 * seekPlayer to seekToPosition, which refreshes console-bar toggles before dispatching the seek in
 * microseconds. The progress ticker feeds the frame interpolator; onHide and onDestroy reset it,
 * and onDestroy also clears AudioTrackSync's shared static state.
 */
package app.ui

import Y.AObjectS227S0100000_8
import Y.AObserverS172S0200000_8
import Y.AObserverS195S0100000_8

import androidx.lifecycle.LifecycleOwner

import com.ss.ugc.android.editor.components.base.FrameInterpolator
import com.ss.ugc.android.editor.components.base.api.IPreviewService
import com.ss.ugc.android.editor.core.utils.LiveDataBus

import kotlin.jvm.internal.AwS402S0200000_8

open class EditorTrackHost(
    editorScene: EditorProScene,
    override val diContainer: DiContainer,
    activityHost: ActivityHost2,
) : DefaultShowListener(), DiContainerOwner {

    /**
     * lifecycleOwnerLazy later casts this value to LifecycleOwner, so the host passed in must
     * implement that interface or the first observer registration throws ClassCastException.
     */
    val component: HostActivity = activityHost

    val scene: SceneHost6 = editorScene

    /**
     * Read once at construction and may be null; onDestroy forwards only when a service was found.
     */
    val previewService: IPreviewService? = PreviewServiceProvider.getPreviewService()

    val btmBarApiComponent by DiProvider.provideComponentDelegate(diContainer, BottomBarApiComponent::class.java, null)
    /**
     * Guards bindKeyFrameData so the observers are added once; repeated calls would otherwise
     * stack duplicate observers on the same LiveData.
     */
    var observersRegistered = false
    var wasPlaying = false


    private val editorHostLazy = LazyFactory2.create {

        getDiInstance<NleEditorHost2>()
    }
    private val trackPanelHostLazy = LazyFactory2.create {

        getDiInstance<TrackPanelApi3>()
    }

    val consoleBar by DiProvider.provideServiceDelegate(diContainer, ConsoleBarApiComponent::class.java, null)

    val previewPanel by DiProvider.provideServiceDelegate(
        diContainer,
        PreviewPanelApiComponent::class.java,
        null
    )

    val keyFrameApi: IKeyFrameApiComponent? by DiProvider.provideServiceDelegate(
        diContainer,
        IKeyFrameApiComponent::class.java,
        null
    )

    val trackPanelApi: TrackPanelApi by DiProvider.provideComponentDelegate(
        diContainer,
        TrackPanelApi::class.java,
        null
    )

    /**
     * The session type is nullable, so every session access in this class is null-checked and
     * degrades to a no-op or default.
     */
    private val sessionLazy = LazyFactory2.create<EditorSession?> { getDiInstance() }

    private val lifecycleOwnerLazy = LazyFactory2.create { component as LifecycleOwner }


    /**
     * The cast throws ClassCastException during construction unless the runtime object also
     * implements ClipHost.
     */
    val frameInterpolator = FrameInterpolator(PlayPositionMessageHandler(this as ClipHost))

    /**
     * Each tick's loop time goes to frameInterpolator; a frame listener is attached only in
     * observeEditorEvents when track progress is enabled.
     */
    val trackProgressUpdater = AnimationTicker(
        { loopTime: Long -> frameInterpolator.LIZ(loopTime) },
        SpeedController()
    )
    private val lifecycleOwner get() = lifecycleOwnerLazy.value
    val session get() = sessionLazy.value

    open fun onPanelVisibilityChanged(visible: Boolean) {}


    open fun isVolumeEnabled(): Boolean {
        // Elvis binds tighter than &&, so a missing session or keyframe editor yields false even
        // when the flag is on.
        return BoolUtils.isEnabled() && session?.keyframeEditor?.hasKeyframes() ?: false
    }


    override fun onShow() {}

    open fun onResume() {}

    open fun observeEditorEvents() {
        // Without a session, none of the observers below are attached.
        val currentSession = session ?: return
        // Every observer is tied to lifecycleOwner, so LiveData drops them automatically when that
        // lifecycle is destroyed.
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
            .observe(lifecycleOwner, AObserverS172S0200000_8(this, currentSession, 13))
        currentSession.player.playState.observe(
            lifecycleOwner,
            AObserverS172S0200000_8(this, currentSession, 14)
        )
        currentSession.player.playback.observe(
            lifecycleOwner,
            AObjectS227S0100000_8(this, 179)
        )
        currentSession.player.duration.observe(
            lifecycleOwner,
            AObserverS195S0100000_8(this, 144)
        )
        currentSession.player.speed.observe(
            lifecycleOwner,
            AObjectS227S0100000_8(this, 180)
        )
        // getLiveData can return null for a key, in which case that event is simply not observed.
        currentSession.eventBus.getLiveData<SlotMoveEvent>("main_track_slot_move_event")
            ?.observe(
                lifecycleOwner,
                AObserverS195S0100000_8(currentSession, 145)
            )
        currentSession.eventBus.getLiveData<ClipUpdateEvent>("main_track_slot_clip_event")
            ?.observe(
                lifecycleOwner,
                AObserverS195S0100000_8(currentSession, 146)
            )
        currentSession.eventBus.getLiveData<ClipUpdateEvent>("selected_track_slot_event")
            ?.observe(
                lifecycleOwner,
                AObserverS195S0100000_8(currentSession, 147)
            )
        currentSession.eventBus.getLiveData<AudioMuteEvent>("ori_audio_mute_event")
            ?.observe(
                lifecycleOwner,
                AObserverS195S0100000_8(currentSession, 148)
            )
        currentSession.eventBus.getLiveData<SlotMoveEvent>("transition_track_slot_click_event")
            ?.observe(
                lifecycleOwner,
                AObserverS195S0100000_8(currentSession, 142)
            )
        if (BoolUtils.isEnabled()) {
            currentSession.eventBus.getLiveData<VideoPositionEvent>("video_position_event")
                ?.observe(
                    lifecycleOwner,
                    AObserverS195S0100000_8(currentSession, 143)
                )
        }
        // Comparing to true treats a null setting as disabled.
        if (SettingsManager3.getValue(
                SettingKey.ENABLE_TRACK_PROGRESS) == true) {
            trackProgressUpdater.frameListener =
                AwS402S0200000_8(
                    currentSession,
                    this,
                    69
                )
        }
    }

    override fun onDestroy() {
        // These fields are static, so they are reset here to keep a later host from reusing this
        // session's realign cache.
        AudioTrackSync.realigned = false
        AudioTrackSync.realignCache.items.clear()
        trackProgressUpdater.reset()
        trackProgressUpdater.frameListener = null
        previewService?.onDestroy()
    }

    override fun onHide() {
        trackProgressUpdater.reset()
    }

    /**
     * With no current slot, inserts at the end of the main track (0 if missing). Otherwise a
     * playhead in the slot's second half inserts after it: end 5000, play 4600, duration 1000
     * gives 400 <= 500, so index + 1.
     */
    fun getInsertIndex(): Int {
        val currentSlotInfo = trackPanelApi.getCurrentSlotInfo()
        val index = currentSlotInfo.index
        val currentSlot = currentSlotInfo.slot
        val playTime = currentSlotInfo.playTime
        if (currentSlot == null) {
            return session?.mainTrack?.LJIILLIIL()?.size ?: 0
        }
        if (currentSlot.measuredEndTime - playTime <= currentSlot.duration / 2) {
            return index + 1
        }
        return index
    }

    /**
     * Stops progress updates the way the active mode needs, marks the console bar paused, disables
     * playback, then seeks; seekPlayer's default duration of 0 makes it recompute the total
     * duration.
     */
    fun pauseAndSeek(position: Long) {
        if (SettingsManager3.getValue(
                SettingKey.ENABLE_TRACK_PROGRESS) == true) {
            trackProgressUpdater.reset()
        } else {
            frameInterpolator.LIZ()
        }
        consoleBar?.setPlayState(PlayState5.PAUSE)
        pausePlayer()
        seekPlayer(this, position)
    }

    fun bindKeyFrameData() {
        // The host is added only under an existing key and only once, so repeated binding never
        // duplicates the listener.
        val key = CollectionUtils.currentOrNull(PresenterRegistry.keys)
        if (key != null) {
            val listenerMap = PresenterRegistry.listenerMap
            if (listenerMap.containsKey(key)) {
                val listeners = listenerMap[key]
                if (listeners != null && !listeners.contains(this)) {
                    listeners.add(this)
                }
            }
        }
        // If either component is still missing, the flag stays false and the next call tries
        // again.
        if (!observersRegistered && previewPanel != null && consoleBar != null) {
            previewPanel?.let { onPanelVisibilityChanged(true) }
            consoleBar
            btmBarApiComponent?.readyData?.observe(
                scene,
                AObserverS195S0100000_8(this as ClipHost, 153)
            )
            observeEditorEvents()
            observersRegistered = true
        }
    }

    /**
     * Pausing is done by clearing isPlayable; nothing happens without a session.
     */
    fun pausePlayer() {
        val editorSession = session
        if (editorSession != null) {
            editorSession.player?.isPlayable = false
        }
    }

    /**
     * Position is in milliseconds and converted; a null or negative value falls back to the track
     * panel's seek position, then 0. The volume toggle needs the time inside the slot's inclusive
     * range and a slot not excluded by AigcSlotFlags. Without a selected slot both toggles turn
     * off.
     */
    fun updateSeekState(position: Long?) {
        if (BoolUtils.isEnabled()) {
            session?.selectedSlot?.let { slot ->
                val sliceTime = if (position != null && position >= 0) TrackUtils.millisToMicros(position) else trackPanelApi.observeSeekInfo().value?.position ?: 0L
                session?.keyframeEditor?.setCurrentTime(sliceTime)
                val isAdvancedSlot = AigcSlotFlags.isExcludedFromSeek(slot) || AigcSlotFlags.isExcludedFromPreview(slot)
                val showVolumeToggle = isVolumeEnabled() && sliceTime in slot.startTime..slot.endTime && !isAdvancedSlot
                val showKeyframeToggle = keyFrameApi?.getSlotAt(sliceTime) != null
                consoleBar?.onToggleChanged(showVolumeToggle, showKeyframeToggle)
            } ?: consoleBar?.onToggleChanged(false, false)
        }
    }

    /**
     * When keyframes are enabled, the selected slot is moved instead of the player; with no
     * selection nothing happens. Otherwise the player seeks with whatever track and slot are
     * selected, possibly null.
     */
    fun dispatchSeek(time: Long) {
        if (keyFrameApi?.isKeyframeEnabled() == true) {
            session?.selectedSlot?.let { selectedSlot ->
                session?.keyframeEditor?.moveSlotTo(time, selectedSlot)
            }
        } else {
            session?.player?.seekWithTrack(time, session?.selectedTrack, session?.selectedSlot)
        }
    }

    companion object {


        /**
         * Maps 0 to CLIP and 1 to LINE; any other value, including null, gives null.
         */
        @JvmStatic
        fun toCurveType(value: Int?): SegmentType? {
            return if (value != null) {
                if (value == 0) {
                    SegmentType.CLIP
                } else if (value == 1) SegmentType.LINE else null
            } else {
                null
            }
        }

        /**
         * A null or negative position reuses the player's position (0 without a session). The
         * range start is published before seeking, and the total after it. A duration of 0
         * recomputes from the session; any other value passes through, and it must not be null
         * because of !!.
         */
        @JvmStatic
        fun seekPlayer(host: EditorTrackHost, position: Long? = null, duration: Long? = 0L) {
            val playPosition = if (position != null && position >= 0L) {
                position
            } else {
                host.session?.player?.position ?: 0L
            }
            host.consoleBar?.onRangeChanged(playPosition, null)
            host.seekToPosition(playPosition)
            val totalDuration = if (duration != null && duration == 0L) {
                host.session?.let { EditorUtils.getSessionDuration(it) } ?: 0L
            } else duration!!
            host.consoleBar?.onRangeChanged(null, totalDuration)
        }
    }

    /**
     * Seeks only when the flag is on and a slot is selected; otherwise pauseAndSeek ends without
     * moving. updateSeekState receives milliseconds, while dispatchSeek receives microseconds.
     */
    fun seekToPosition(position: Long) {
        if (BoolUtils.isEnabled() && session != null && session?.selectedSlot != null) {
            updateSeekState(position)
            dispatchSeek(TrackUtils.millisToMicros(position))
        }
    }
}
