/*
 * Runs a music-trimming panel for recording. On activity creation it reads the shared short-video
 * context and works out the recording cap and the music start. It then resolves the music path and
 * length and asks the music service to load a waveform into the cut panel. The panel's play, seek
 * and ready callbacks, plus onStart and onProgress, drive a repeat player that loops the chosen
 * range and reports progress back to the panel. Player creation can move to a background executor,
 * so every assignment of repeatPlayer happens under playerLock, checked against the playerActive
 * flag. With no music selected, progressCallback is called once with the range and nothing else is
 * set up.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.cutmusic.NewRepeatMusicPlayer
import com.ss.android.ugc.aweme.shortvideo.cutmusic.RepeatMusicPlayer
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import kotlin.math.min

/**
 * 与录制相关的音乐裁剪场景
 */
class RecordMusicCutScene(
    @JvmField val durationProvider: (() -> MusicCutConfig?)?,
    @JvmField val progressCallback: (start: Int, end: Int, needPlay: Boolean) -> Unit
) : Scene(), ProgressListener2 {
    @JvmField
    var shortVideoContext: ShortVideoContext? = null
    @JvmField
    var cutPanelView: CutPanelView? = null
    /**
     * Recording cap, fixed in onActivityCreated. It is the default play length and the window that
     * panelStep scales the waveform against.
     */
    @JvmField
    var videoMaxDuration = 0
    /**
     * Offset into the track where playback and trimming begin. It is copied from the camera model
     * and reset to 0 when the remaining music is shorter than videoMaxDuration.
     */
    @JvmField
    var musicStart = 0
    /**
     * Empty until a music path is selected, and playMusic returns early while it is empty. It may
     * be replaced by the path resolver's output.
     */
    @JvmField
    var musicPath: String = ""
    /**
     * Length of the track at musicPath, taken either from musicDurationMs or from the music
     * service.
     */
    @JvmField
    var musicDuration = 0
    /**
     * A non-empty list turns on the trimPoint flag in mob data and the smart-trim event in
     * loadTrimPanel.
     */
    @JvmField
    var trimPoints: List<Int>? = null
    @JvmField
    var trimTypes: ArrayList<String>? = null
    @JvmField
    var loopEnabled = false
    @JvmField
    var currentMusic: AVMusic? = null
    /**
     * Only assigned under playerLock. Null means the next playMusic call builds a new player.
     */
    @JvmField
    var repeatPlayer: RepeatMusicPlayer? = null
    /**
     * Shared state handed to the player in loop mode 2, carrying the cut duration it loops over.
     */
    @JvmField
    val playState = PlaybackState()
    @JvmField
    var mobData = CutMusicMobData()

    /**
     * Guards storing and clearing repeatPlayer, which can happen on the music executor and the
     * main thread at once.
     */
    private val playerLock = Any()
    /**
     * True between onStart and onStop. A player finished after onStop is released at once by
     * adoptPlayer.
     */
    @Volatile
    private var playerActive = false

    @JvmField
    var contentSource: String = ""
    @JvmField
    var contentType: String = ""

    @JvmField
    val enterMethod: String = "entrance_icon"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        shortVideoContext = SceneViewModels.of(this).get(ShortVideoContextViewModel::class.java).shortVideoContext
        // Snapshot of the music at creation. playMusic extracts it again and hands the newer copy
        // to the player.
        currentMusic = shortVideoContext!!.creativeModel.musicBuzModel.extractAVMusic()


        MusicLogger.logTagged(LogTarget.DEFAULT, "NewRepeatMusicPlayer", "onActivityCreated currentMusic: " + currentMusic?.musicId +" musicPath: "+currentMusic?.path)

        shortVideoContext!!.let {
            val isPreSelectMusic = currentMusic

            // With loop config on and shoot mode 16 or 29, the limit comes from the music's cut
            // range when valid, otherwise from the cut-duration helper; every other case uses the
            // camera's max duration. Example: cutStart 5000 and cutEnd 25000 give 20000, which
            // mode 29 clamps to 15000 when the shooting cap is 15000.
            val maxDuration = if (MusicLoopHelper.isLoopEnabledByConfig()) {
                if (it.shootMode == 16 || it.shootMode == 29) {
                    var cutStart = isPreSelectMusic?.musicStartFromCut ?: 0
                    val cutEnd = isPreSelectMusic?.musicEndFromCut ?: 0
                    val maxShootingDuration = RecordServices.get().recordConfig().maxDurationResolver.getMaxShootingDuration(!it.cameraComponentModel.mCurrentDurationMode, it)
                    // A range counts only when its end is after a non-negative start. A missing
                    // music gives 0 and 0, so it falls through to the helper.
                    if (cutEnd > cutStart && cutStart >= 0) {
                        (cutEnd - cutStart).toLong()
                    } else {
                        CutDurationUtils.cutDurationOf(isPreSelectMusic, isPreSelectMusic?.duration
                            ?: maxShootingDuration.toInt()).toLong()
                    }.let { normalMax ->
                        if (it.shootMode == 29) minOf(normalMax, maxShootingDuration) else normalMax
                    }
                } else {
                    it.cameraComponentModel.mMaxDuration.toLong()
                }
            } else {
                it.cameraComponentModel.mMaxDuration.toLong()
            }
            it.durationLimit = maxDuration

            var maxRecordDurationValue = 0
            if (it.cameraComponentModel.curBackgroundVideo != null) {
                var maxShootingDuration = RecordServices.get().recordConfig().maxDurationResolver.getMaxShootingDuration()
                // A false duration mode forces 15000, whatever the resolver returned.
                if (!it.cameraComponentModel.mCurrentDurationMode) {
                    maxShootingDuration = 15000
                }
                maxRecordDurationValue = maxShootingDuration.toInt()
            } else {
                maxRecordDurationValue = if (it.shootMode == 16 && MusicLoopHelper.isLoopEnabledByConfig()) {
                    15000
                } else {
                    it.cameraComponentModel.mMaxDuration.toInt()
                }
            }

            contentSource = it.contentInfo().contentSource
            contentType = it.contentInfo().contentType

            // In loop mode 2 with music present, the value is replaced rather than lowered: music
            // 10000 with maxRecordDuration 30000 gives 10000. Otherwise a positive shootDuration
            // on the music only lowers it.
            if (MusicLoopHelper.isLoopMode2() && it.cameraComponentModel.mMusicPath != null) {
                if (musicDurationMs() > 0) {
                    maxRecordDurationValue = min(musicDurationMs(), maxRecordDuration(shortVideoContext))
                }
            } else {
                if (currentMusic != null && currentMusic!!.shootDuration > 0) {
                    maxRecordDurationValue = min(maxRecordDurationValue, currentMusic?.shootDuration ?: 0)
                }
            }
            videoMaxDuration = maxRecordDurationValue

            musicStart = it.cameraComponentModel.mMusicStart
        }
        // No music chosen: report start to start+videoMaxDuration without playing, then stop here,
        // so no listeners, player or waveform are set up.
        if (shortVideoContext!!.cameraComponentModel.mMusicPath == null) {
            //外面没有选择音乐

            progressCallback(musicStart, musicStart + videoMaxDuration, false)
            return
        } else {
            musicPath = shortVideoContext!!.cameraComponentModel.mMusicPath.orEmpty()
            // 解析音乐路径
            if (isEnabledFaceFlag()) {
                // Resolvable paths are rewritten to the resolver's output. A null result keeps the
                // original path.
                if (MusicPathResolver2.isResolvable(musicPath)) {
                    val resolver =
                        pluggableSpi(IMusicExternalService::class.java)
                            ?.pathResolver
                    resolver?.resolvePath(musicPath, null)
                        ?.let { musicPath = it }
                }
            }
            // With the trimmer option and loop switch on, the length comes from musicDurationMs,
            // which can use the music's own end-minus-start window. Otherwise it is measured from
            // the file.
            musicDuration =
                if (MusicTrimmerOpt.isEnabled() && shouldShowLoopSwitch()) {
                    musicDurationMs()
                } else {
                    MusicServiceHolder.instance.musicService.getMusicDuration(musicPath)
                }
            // Trim state is left alone only for a reused single-song music that already has a
            // non-zero start. Otherwise trim state is reset and prepared, and the model's trim
            // points are copied into currentMusic.
            if (!(shortVideoContext!!.shootWay == "single_song" && currentMusic != null && currentMusic!!.isNeedReuse && currentMusic!!.musicStart != 0)) {
                ServiceManager.get().getService(IMusicService::class.java).resetTrimState()
                ServiceManager.get().getService(IMusicService::class.java).prepareTrim()
                trimPoints = shortVideoContext!!.creativeModel.musicBuzModel.trimPointsList
                trimTypes = shortVideoContext!!.creativeModel.musicBuzModel.trimTypeList
                // A new ArrayList, so currentMusic does not share the model's list object.
                currentMusic?.trimPointList = trimPoints?.let { ArrayList(it) }
                currentMusic?.trimTypeList = trimTypes
                ServiceManager.get().getService(IMusicService::class.java).resetTrimState()
                // Start falls back to 0 when the rest of the track cannot fill the recording. With
                // musicDuration 30000, musicStart 20000 and videoMaxDuration 15000, only 10000
                // remains, so musicStart becomes 0.
                musicStart = if (videoMaxDuration > (musicDuration - musicStart)) 0 else musicStart
            }
        }

        // Loop mode 2 wires the panel callbacks, which needs cutPanelView from onCreateView.
        if (MusicLoopHelper.isLoopMode2()) {
            loopEnabled = MusicLoopHelper.shouldLoopMusic(shortVideoContext!!.creativeModel.musicBuzModel)
            // Play creates the player under the lock if there is none, then calls playMusic, which
            // reuses it and sets its range and listener.
            cutPanelView!!.setOnPlayListener{
                synchronized(playerLock) {
                    if (repeatPlayer == null) {
                        val newRepeatPlayer =
                            RepeatMusicPlayer(videoMaxDuration, this, musicPath)
                        repeatPlayer = newRepeatPlayer
                    }
                }

                // 播放音乐
                playMusic(musicStart, trimmedDurationMs())
            }
            // Seeking moves an existing player's range to
            // musicStart..musicStart+trimmedDurationMs. With no player it does nothing.
            cutPanelView!!.setOnSeekListener{
                val start = musicStart
                val end = musicStart + trimmedDurationMs()
                repeatPlayer?.setRange(start, end)
            }

            // Ready only makes sure a player exists and calls nothing else on it.
            cutPanelView!!.setOnReadyListener {
                synchronized(playerLock) {
                    if (repeatPlayer == null) {
                        val newRepeatPlayer =
                            RepeatMusicPlayer(videoMaxDuration, this, musicPath)
                        repeatPlayer = newRepeatPlayer
                    }
                }
            }

            cutPanelView!!.setLoopState(MusicLoopHelper.shouldLoopMusic(shortVideoContext!!.creativeModel.musicBuzModel), shouldShowLoopSwitch())
            cutPanelView!!.setDuration(maxRecordDuration(shortVideoContext))
        }

        // For resolvable paths the panel is shown at once from waveBeanFor(step); a null bean
        // makes bindWave skip. The waveform then loads with MusicReadyCallback, and the generic
        // load below is skipped.
        if (isEnabledFaceFlag()) {
            if (MusicPathResolver2.isResolvable(musicPath)) {
                val step = panelStep()
                loadTrimPanel(
                    pluggableSpi(IMusicService::class.java)
                        ?.waveBeanFor(step),
                    true
                )
                cutPanelView!!.setContentSource(contentSource)
                cutPanelView!!.setContentType(contentType)
                pluggableSpi(IMusicService::class.java)?.loadMusicWave(
                    musicPath,
                    panelStep(),
                    MusicReadyCallback(this)
                )
                return
            }
        }
        // All other paths load the waveform through the service with MusicLoadCallback4.
        ServiceManager.get().getService(IMusicService::class.java).loadMusicWave(
            musicPath,
            panelStep(),
            MusicLoadCallback4(this)
        )

    }

    /**
     * The cut panel comes from the music service and is initialised against the host activity. The
     * scene's own layout is inflated separately and returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // White theme when the feature gate allows the scene context, dark otherwise.
        val currentTheme = if (MusicFeatureGate3.canUseMusicFeature(requireSceneContext())) {
            ThemeColor2.WHITE
        } else {
            ThemeColor2.DARK
        }
        cutPanelView = ServiceManager.get().getService(IMusicService::class.java).createCutPanel()
        cutPanelView!!.initView(requireActivity() as HostActivity, inflater, container, currentTheme)
        cutPanelView!!.editLogger = MusicEditLogger(this)
        // Built from currentMusic, trimPoints and trimTypes as they are when the view is created.
        // loadTrimPanel later copies it with the shooting details added.
        mobData = CutMusicMobData(
            musicId = currentMusic?.musicId,
            mAsyncInflate = if (CommerceLoginUtils.needsLoginPrompt()) "recommend_music" else "edit_normal",
            mMaxDuration = enterMethod,
            isMultiContent = "0",
            trimPoint = if (trimPoints != null && trimPoints!!.isNotEmpty()) 1 else 0,
            trimType = trimTypes,
            isNewMusic = currentMusic?.isPgc ?: false,
            matchSongId = currentMusic?.getMatchedSongInfo()?.id,
        )
        return LayoutInflateHelper.inflate(inflater, R.layout.i54, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cutPanelView!!.onDestroy()
    }

    /**
     * In loop mode 2 the loop length is the cap when the panel's loop is on, else the music
     * length. Once progress passes start by that length, position resets to 0 and the range is set
     * again. Otherwise the panel gets the fraction played: progress 20000, musicStart 5000 and
     * musicDuration 60000 give 0.25.
     */
    override fun onProgress(progress: Int) {
        if (MusicLoopHelper.isLoopMode2()) {
            val cutDuration = maxRecordDuration(shortVideoContext)
            val loopState = if (cutPanelView!!.isLoopEnabled) maxRecordDuration(shortVideoContext) else musicDurationMs()
            val start = musicStart
            if (progress - start >= loopState) {
                // 到达结束位置时从起始位置重新播放
                repeatPlayer?.let {
                    val end = musicDurationMs() + musicStart
                    it.playbackState?.position = 0
                    it.setRange(start, end)
                }
            }
            // Posted through the view, so ProgressPostRunnable gets this progress and cut duration
            // on the view's queue.
            val view = cutPanelView!!.getView()
            if (view != null) {
                HandlerHook.viewPost(view, ProgressPostRunnable(view, this, cutDuration, progress))
            }
        } else {
            val duration = progress - musicStart
            cutPanelView!!.setProgress(duration * 1.0f / musicDuration)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set before playMusic, so a player built on the executor is adopted rather than released.
        playerActive = true
        playMusic(musicStart, trimmedDurationMs())
    }

    override fun onStop() {
        super.onStop()
        // Cleared before release, so a background creation still in progress releases its own
        // player in adoptPlayer.
        playerActive = false
        stopPlayMusic()
    }

    /**
     * Returns false only when the scene is stopped, after releasing the player, and callers then
     * stop. If another player is already stored, this one is released and true is returned, so
     * setup continues on the stored player.
     */
    private fun adoptPlayer(player: RepeatMusicPlayer): Boolean {
        synchronized(playerLock) {
            if (!playerActive) {
                player.release()
                return false
            }
            if (repeatPlayer == null) {
                repeatPlayer = player
                return true
            }
        }
        player.release()
        return true
    }

    /**
     * First match wins. An auto-source music under the trimmer option uses end minus start; next
     * comes the file at the camera's music path, then the music's duration, then 0. Example: end
     * 45000 and start 15000 give 30000.
     */
    fun musicDurationMs(): Int {
        return when {
            currentMusic != null &&
                    MusicTrimmerOpt.isEnabled() &&
                    AutoMusicSourceUtils.isAutoMusicSource(currentMusic!!) &&
                    currentMusic!!.musicEndTime > currentMusic!!.musicStart ->
                currentMusic!!.musicEndTime - currentMusic!!.musicStart
            shortVideoContext!!.cameraComponentModel.mMusicPath != null ->
                MusicServiceHolder.instance.musicService.getMusicDuration(shortVideoContext!!.cameraComponentModel.mMusicPath)
            currentMusic != null -> currentMusic!!.duration
            else -> 0
        }
    }

    /**
     * For auto-source music with an end time, the play length is its window capped by
     * videoMaxDuration: end 40000, start 10000 and cap 15000 give 15000. Otherwise it is
     * videoMaxDuration.
     */
    fun trimmedDurationMs(): Int {
        return if (currentMusic != null &&
            MusicTrimmerOpt.isEnabled() &&
            AutoMusicSourceUtils.isAutoMusicSource(currentMusic!!) &&
            currentMusic!!.musicEndTime > 0
        ) {
            min(currentMusic!!.musicEndTime - currentMusic!!.musicStart, videoMaxDuration)
        } else {
            videoMaxDuration
        }
    }

    /**
     * Waveform step is panel width times music length over window length. Width 300, musicDuration
     * 60000 and videoMaxDuration 15000 give 1200. In loop mode 2 a track shorter than the cap is
     * scaled against the cap, so 10000 over 30000 gives 100. A short track or a zero window falls
     * back to the plain width.
     */
    fun panelStep(): Int {
        if (MusicLoopHelper.isLoopMode2() && musicDuration < maxRecordDuration(shortVideoContext)) {
            return musicDuration * cutPanelView!!.panelWidth() / maxRecordDuration(shortVideoContext)
        }
        return if (1 <= videoMaxDuration && videoMaxDuration < musicDuration) {
            musicDuration * cutPanelView!!.panelWidth() / videoMaxDuration
        } else {
            cutPanelView!!.panelWidth()
        }
    }

    /**
     * Builds the player if needed, then sets its repeat length, range and listener.
     */
    fun playMusic(start: Int, duration: Int) {
        if (TextUtils.isEmpty(musicPath)) {
            return
        }
        if (repeatPlayer == null) {
            if (sceneContext == null) {
                return
            }
            // Player construction is kept off the main thread: the call re-enters itself on the
            // music executor and returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                TaskRunner.run(TaskExecutors.musicExecutor) {
                    playMusic(start, duration)
                }
                return
            }

            var playerCreated = false
            // NewRepeatMusicPlayer is used only for resolvable paths when both the music and a cut
            // config from durationProvider exist.
            if (isEnabledFaceFlag() && MusicPathResolver2.isResolvable(musicPath)) {
                val thisMusic = currentMusic
                val cutConfig = thisMusic?.let { durationProvider?.invoke() }
                val player = if (thisMusic != null && cutConfig != null) {
                    NewRepeatMusicPlayer(this, musicPath, duration, thisMusic, cutConfig)
                } else {
                    RepeatMusicPlayer(duration, this, musicPath)
                }
                if (!adoptPlayer(player)) return
                playerCreated = true
            }

            // The plain player covers every other path.
            if (!playerCreated) {
                val player = RepeatMusicPlayer(duration, this, musicPath)
                if (!adoptPlayer(player)) return
            }
        }
        // The newer player gets the latest music from the model, which can differ from the
        // snapshot taken in onActivityCreated.
        if (isEnabledFaceFlag()) {
            val currenAvMusic = shortVideoContext!!.creativeModel.musicBuzModel.extractAVMusic()
            MusicLogger.logTagged(LogTarget.DEFAULT, "NewRepeatMusicPlayer", "playMusic thisMusic: " + currentMusic?.musicId + "  currentMusic: " + currenAvMusic?.musicId)
            if (currenAvMusic != null) {
                (repeatPlayer as? NewRepeatMusicPlayer)?.music = currenAvMusic
            }
        }
        // The range end uses the full music length; the duration argument only sets the repeat
        // length. Start 5000 with musicDurationMs 60000 gives a range of 5000..65000.
        repeatPlayer?.apply {
            this.repeatDuration = duration
            val end = start + musicDurationMs()
            // 重置播放状态
            this.playbackState?.position = 0
            this.setRange(start, end)
        }
        repeatPlayer?.listener = this
        // In loop mode 2 the shared playState is attached, with the current cap as its cut
        // duration.
        if (MusicLoopHelper.isLoopMode2()) {
            repeatPlayer?.let {
                playState.cutDuration = maxRecordDuration(shortVideoContext)
                it.playbackState = playState
            }
        }
    }

    /**
     * Binds the waveform, then optionally shows the panel with mob data completed for the shooting
     * page. The panel opens only if the host activity has a fragment manager, but
     * music_trim_panel_show is reported whenever showPanel is true.
     */
    fun loadTrimPanel(waveMusicBean: MusicWaveBean?, showPanel: Boolean) {
        bindWave(
            musicDuration,
            musicStart,
            waveMusicBean
        )
        if (showPanel) {
            (mActivity as HostActivity?)?.supportFragmentManager?.let {
                cutPanelView!!.setTrimPoints(trimPoints)
                val shortVideoContextLocal = shortVideoContext!!
                cutPanelView!!.setMobData(
                    mobData.copyWith(
                        enterFrom = "video_shoot_page",
                        mShootWay = shortVideoContextLocal.shootWay,
                        creationId = shortVideoContextLocal.creationId(),
                        contentSource = shortVideoContextLocal.contentInfo().contentSource,
                        contentType = shortVideoContextLocal.contentInfo().contentType,
                        trimType = trimTypes
                    )
                )
                cutPanelView!!.show(it, trimPoints)
                // When smart-trim points are shown, trim is prepared and an event is reported with
                // the same context fields as the mob data.
                if (trimPoints != null && trimPoints!!.isNotEmpty()) {
                    pluggableSpi(IMusicService::class.java)?.apply {
                        this.prepareTrim()
                        val builder = EventParamsBuilder()
                        builder.put("content_source", shortVideoContextLocal.contentInfo().contentSource)
                        builder.put("content_type", shortVideoContextLocal.contentInfo().contentType)
                        builder.put("enter_from", "video_shoot_page")
                        builder.put("enter_method", enterMethod)
                        builder.put("shoot_way", shortVideoContextLocal.shootWay)
                        builder.putInt(0, "is_multi_content")
                        builder.put("creation_id", shortVideoContextLocal.creationId())
                        builder.put("music_id", currentMusic?.musicId)
                        builder.putList(trimTypes, "trim_type")
                        MobEventReporter.report("smart_trim_point_show", builder.params)
                    }
                }
            }
            val builder = EventParamsBuilder()
            builder.put("creation_id", shortVideoContext!!.creationId())
            builder.put("enter_from", "video_shoot_page")
            builder.put("has_music_loop_switch", if (shouldShowLoopSwitch()) "1" else "0")
            MobEventReporter.report("music_trim_panel_show", builder.params)
        }
    }

    /**
     * Releasing and clearing under the lock keeps adoptPlayer from storing a player at the same
     * moment. The next playMusic builds a fresh one.
     */
    fun stopPlayMusic() {
        MusicLogger.logTagged(LogTarget.DEFAULT, "NewRepeatMusicPlayer", "RecordMusicCutScene stopPlayMusic")
        synchronized(playerLock) {
            repeatPlayer?.release()
            repeatPlayer = null
        }
    }

    /**
     * Shown only in loop mode 2, and always shown when there is no music. Shoot modes 16 and 29
     * hide it. Otherwise it shows when the track is shorter than the cap by more than 200: music
     * 10000 against cap 15000 shows it, while 14900 or 20000 hide it.
     */
    fun shouldShowLoopSwitch() : Boolean {
        if (!MusicLoopHelper.isLoopMode2()) {
            return false
        }
        if (currentMusic == null) {
            return true
        }
        val shootMode = shortVideoContext!!.shootMode
        if (shootMode == 16 || shootMode == 29) {
            return false
        }
        val musicDurationMs = musicDurationMs()
        val currentRecordDurationMs = maxRecordDuration(shortVideoContext)
        return when {
            //时长差在200ms以内时不显示循环开关
            abs(musicDurationMs - currentRecordDurationMs) <= 200 -> {
                false
            }
            musicDurationMs <= currentRecordDurationMs -> true
            else -> false
        }
    }

    /**
     * The last argument is the cap when in loop mode 2 with the track shorter than the cap, else
     * 0, the same test panelStep uses. That test reads the field musicDuration, not the parameter.
     */
    fun bindWave(musicDuration: Int, musicStart: Int, musicWaveBean: MusicWaveBean?) {
        if (musicWaveBean == null) {
            return
        }

        cutPanelView!!.bindWave(
            musicWaveBean, musicDuration, musicStart, videoMaxDuration, if(MusicLoopHelper.isLoopMode2() && this.musicDuration < maxRecordDuration(shortVideoContext)) maxRecordDuration(shortVideoContext) else 0
        )
        cutPanelView!!.setContentSource(contentSource)
        cutPanelView!!.setContentType(contentType)
    }

    companion object {
        /**
         * Cap for recording with music, non-zero only in loop mode 2. Unlimited music gets the
         * base cap. Modes 16 and 29 take the smallest of base cap, music-based and custom
         * durations; other modes take the larger of music-based and custom, bounded by the base
         * cap. Cap 60000, music-based 30000 and custom 15000 give 30000, or 15000 in mode 16.
         */
        @JvmStatic
        fun maxRecordDuration(shortVideoContext: ShortVideoContext?): Int {
            //预先选的音乐
            val isPreSelectMusic = shortVideoContext?.creativeModel?.musicBuzModel?.music?.extractAVMusic()

            val musicCustomDurationMs = if (MusicLoopHelper.isLoopMode2()) MusicLoopHelper.loopDuration() else (isPreSelectMusic?.shootDuration ?: 0)
            // The base cap is the resolver's shooting duration, except that other modes with music
            // looping use the camera's max duration.
            val maxRecordDuration = shortVideoContext!!.run {
                val maxShootingDuration = RecordServices.get().recordConfig().maxDurationResolver.getMaxShootingDuration(!cameraComponentModel.mCurrentDurationMode, this)
                when (this.shootMode) {
                    16, 29 -> maxShootingDuration
                    else -> if (MusicLoopHelper.shouldLoopMusic(creativeModel.musicBuzModel)) {
                        cameraComponentModel.mMaxDuration.toLong()
                    } else {
                        maxShootingDuration
                    }
                }.toInt()
            }

            val isUnlimitedMusic = isPreSelectMusic?.isUnlimitedMusic ?: false

            if (MusicLoopHelper.isLoopMode2()) {
                return when {
                    //无限时长音乐
                    isUnlimitedMusic -> maxRecordDuration
                    else -> {
                        val shootDurationByMusic = PublishParamUtils.maxDurationFor(isPreSelectMusic, shortVideoContext).toInt()
                        shortVideoContext.run {
                            when (this.shootMode) {
                                16, 29 -> min(maxRecordDuration, min(shootDurationByMusic, musicCustomDurationMs))
                                else -> {
                                    if (shootDurationByMusic > musicCustomDurationMs) {
                                        min(maxRecordDuration, shootDurationByMusic)
                                    } else {
                                        min(maxRecordDuration, musicCustomDurationMs)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return 0
            }
        }
    }
}
