/*
 * Wraps a host-provided player controller, tracking surface, pending-start and pause flags around
 * it. The constructor looks up the player dependency service, through the plugin path or the
 * service registry depending on a switch, takes a player manager from it, and sets the pending
 * flags from autoplay feature flags. Playback needs a SurfaceTexture: startPlayback, resume and
 * start return early until surfaceTexture is set, and attachSurface hands a Surface to the
 * controller and starts playback if a start was pending. Each of those three calls arms a 1000 ms
 * timeout that invokes playerListener unless pause, stop or release clear the handler first.
 */
package app.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService
import com.ss.android.ugc.aweme.feed.model.Video
import kotlinx.coroutines.launch

internal class LandingPlayer(
    val scope: CoroutineContextHolder? = null,
    contentType: String = "unknown",
    var isFeedScene: Boolean = false,
) : VideoPlayer12 {

    var video: Video? = null
    var surfaceTexture: SurfaceTexture? = null
    /**
     * Last percent passed to seekToPercent; -1 means no seek has happened.
     */
    var seekTarget: Float = -1f
    var resumePosition: Float = -1f
    /**
     * Invoked by the delayed task posted in scheduleStartTimeout, unless the main handler is
     * cleared before it runs.
     */
    var playerListener: (() -> Unit)? = null
    var retryCount = 0
    var pendingResume = false
    /**
     * Starts equal to the autoplay decision made in init; attachSurface consumes it, and
     * startPlayback and start clear it.
     */
    var pendingStart = false
    var pendingSurfaceAttach = false
    /**
     * Needed by canAutoResume; false by default, so auto-resume stays off until a caller enables
     * it.
     */
    var autoPlayEnabled = false
    var fragment: Fragment? = null
    var ecId: String? = null
    var playerConfig: LambdaBase? = null
    var startedAt = 0L
    var lastPlayPosition = 0L
    var playAttempt = 0
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Assigned only in init and set to null by release, after which every safe call here does
     * nothing.
     */
    private var player: PlayerController4? = null
    private var detached: Boolean = false
    private var delayedTask: Runnable? = null
    /**
     * Cleared by startPlayback and start; the surface listener pauses again after starting when
     * this is true.
     */
    var pausedByUser: Boolean = false
    /**
     * The surface listener calls startPlayback while this is idle and resume otherwise.
     */
    var playerState: PlayerState8 =
        PlayerState8.PLAYER_IDLE

    init {
        val playerService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.INSTANCE.ensureInitialized()
            val startTime = SystemClock.elapsedRealtime()
            playerService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime, 1, IPlayerDependencyService::class.java.name,
                playerService?.javaClass?.name, playerService != null
            )
        } else {
            HostServiceManager.INSTANCE.ensureInitialized()
            playerService = HostServiceManager.serviceRegistry.getService(IPlayerDependencyService::class.java)
        }
        val mediaBoxService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.INSTANCE.ensureInitialized()
            val startTime = SystemClock.elapsedRealtime()
            mediaBoxService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime, 1, IPlayerDependencyService::class.java.name,
                mediaBoxService?.javaClass?.name, mediaBoxService != null
            )
        } else {
            HostServiceManager.INSTANCE.ensureInitialized()
            mediaBoxService = HostServiceManager.serviceRegistry.getService(IPlayerDependencyService::class.java)
        }
        // Both lookups are cast to IPlayerDependencyService, so a null lookup makes the cast throw
        // during construction; the second supplies only the media-box experiment flag.
        player = (playerService as IPlayerDependencyService).getPlayerManager(
            (mediaBoxService as IPlayerDependencyService).otherSceneFeedUseMediaBoxExp()
        )
        // 是否在 surface 附加后自动开始播放
        val autoStart = VideoAutoplayFlag.isPrimaryEnabled ||
            (VideoAutoplayFlag.isFallbackEnabled && isFeedScene &&
                !AutoplayExclusions.contentTypes.contains(contentType))
        // Example: primary flag off, fallback flag on, a feed scene and a content type not in the
        // exclusions gives true; the same with isFeedScene false gives false. isFeedScene is read
        // only here, so changing it after construction does not change this.
        pendingStart = autoStart
        pendingSurfaceAttach = autoStart
    }

    /**
     * One callback object shared by startPlayback, resume and start, so the controller always
     * reports to the same listener.
     */
    private val playerCallback = PlayerCallbackListener(this)
    /**
     * Receives the mute-change notices sent by setLooping and mute; addListener keeps entries
     * unique.
     */
    private val listeners: MutableSet<GalleryPlayerControl> by lazy { mutableSetOf() }

    /**
     * Builds a fresh config on each call; the gec parameter is set only when ecId is non-null and
     * non-empty.
     */
    fun playConfig() = PlayConfigFactory.create().apply {
        pageName = "gec_product_detail"
        if (ecId?.isNotEmpty() == true)
            params = mutableMapOf("gec" to (ecId ?: ""))
    }

    fun addListener(listener: GalleryPlayerControl) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Returns 0 when there is no controller, for example after release.
     */
    fun videoDuration(): Long {
        return player?.getDuration() ?: 0L
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    /**
     * True only when autoplay is enabled, the state is still idle, the player is not detached and
     * the network is reachable; the surface listener pauses an idle player when this is false.
     */
    fun canAutoResume(context: Context): Boolean {
        return autoPlayEnabled && playerState == PlayerState8.PLAYER_IDLE && !detached && NetworkUtils8.isNetworkAvailable(
            context
        )
    }

    fun startPlayback() {

        // 强依赖surfaceTexture
        if (surfaceTexture == null) {
            return
        }
        // Past the surface check a start is underway, so the pending-start and user-pause flags
        // are cleared before the controller is asked to play.
        pendingStart = false
        pausedByUser = false
        player?.apply {
            scheduleStartTimeout()
            setPlayListener(playerCallback)
            // With the flag off the controller builds from the video alone; with it on, a cached
            // PlayRequest carrying the page config is used.
            val expVideoUrlEnable = FeatureFlags29.isEnabled()
            if (!expVideoUrlEnable) {
                buildCoverUrl(video)
            } else {
                val request = PlayRequest(
                    video = video,
                    playConfig = playConfig(),
                ).apply {
                    useCache = true
                }
                buildUrlForSource(request)
            }
            start()
        }
    }


    /**
     * Removes every pending message and callback on the main handler, not just the previous
     * timeout. It then posts a new task through ViewUtils5.postDelayed with 1000 ms, which invokes
     * playerListener.
     */
    private fun scheduleStartTimeout() {
        mainHandler.removeCallbacksAndMessages(null)
        Runnable { playerListener?.invoke() }.also { delayedTask = it }
            .let { runnable ->
                ViewUtils5.postDelayed(1000L, mainHandler, runnable)
            }
    }

    // -----------------------------------------

    override fun setSurface() {}

    /**
     * The percent goes straight to the controller and is remembered in seekTarget.
     */
    override fun seekToPercent(percent: Float) {

        player?.seek(percent)
        this@LandingPlayer.seekTarget = percent
    }

    // -----------------------------------------
    override fun prepare() {

    }

    /**
     * Delegates to resume, so it also re-arms the start timeout and needs a surface.
     */
    override fun setPlaybackSpeed() {
        resume()
    }

    override fun getNetworkSpeed(): Int {
        return DeviceLanguageProvider.networkSpeed()
    }

    /**
     * Unmutes the controller and tells each listener that mute is now off.
     */
    override fun setLooping() {

        player?.unmute()
        listeners.forEach { it.onMuteChanged(false) }
    }

    override fun isMute(): Boolean {
        return player?.isMute() ?: false

    }

    override fun mute() {
        player?.clearCache()

        listeners.forEach { it.onMuteChanged(true) }
    }

    /**
     * Clearing the handler first stops a pending start timeout from firing playerListener after
     * the pause; the resume fields are reset at the same time.
     */
    override fun pause() {
        pendingResume = false
        resumePosition = -1f
        player?.apply {
            mainHandler.removeCallbacksAndMessages(null)
            mute()
            pause()
        }
    }

    /**
     * startedAt is reset and the listener is detached before the controller is reset and released;
     * the controller is then dropped for good.
     */
    override fun release() {
        player?.apply {
            startedAt = 0L
            mainHandler.removeCallbacksAndMessages(null)
            resume()
            setPlayListener(null)
            reset()
            release()
        }
        player = null
    }

    /**
     * Unlike startPlayback, this leaves pendingStart and pausedByUser unchanged. It also calls
     * start on the controller before the listener and URL are set.
     */
    override fun resume() {
        if (surfaceTexture == null) {
            return
        }
        player?.apply {
            scheduleStartTimeout()
            start()
            setPlayListener(playerCallback)
            val expVideoUrlEnable = FeatureFlags29.isEnabled()
            if (expVideoUrlEnable) {
                val request = PlayRequest(
                    video = video,
                    playConfig = playConfig(),
                ).apply {
                    useCache = true
                }
                buildPlayUrl(request, playerCallback)
            } else {
                buildUrlForVideo(video, playerCallback)
            }
        }
    }

    /**
     * Same flow as startPlayback, but the quality level is passed along; in the request path it
     * goes in as levelChangeTimeout. When isMute() reports true, clearCache runs before start.
     */
    override fun start(level: Int) {
        if (surfaceTexture == null) {
            return
        }
        pendingStart = false
        pausedByUser = false
        player?.apply {
            scheduleStartTimeout()
            setPlayListener(playerCallback)
            val expVideoUrlEnable = FeatureFlags29.isEnabled()
            if (!expVideoUrlEnable) {
                buildUrlForQuality(video, level)
            } else {
                val request = PlayRequest(
                    video = video,
                    levelChangeTimeout = level,
                    playConfig = playConfig(),
                ).apply {
                    useCache = true
                }
                buildUrlForSource(request)
            }

            if (isMute()) clearCache()
            start()
        }
    }

    /**
     * Clears pending handler work so the start timeout cannot fire after stopping.
     */
    override fun stop() {
        player?.apply {
            mainHandler.removeCallbacksAndMessages(null)
            resume()
            pause()
        }
    }

    companion object {

        /**
         * The surface is set even without a pending start. With the primary flag, playback starts
         * synchronously; with only the fallback flag, it is launched in scope, and nothing runs if
         * scope is null. pendingStart is cleared in both cases.
         */
        fun attachSurface(landingPlayer: LandingPlayer, surface: Surface) {
            // set surface
            landingPlayer.player?.setSurface(surface)
            // start play
            if (landingPlayer.pendingStart) {
                if (VideoAutoplayFlag.isPrimaryEnabled) {
                    landingPlayer.startPlayback()
                } else if (VideoAutoplayFlag.isFallbackEnabled) {
                    landingPlayer.scope?.launch {
                        landingPlayer.startPlayback()
                    }
                }
                landingPlayer.pendingStart = false
            }
        }

        /**
         * SurfaceTexture.isReleased exists only from API 26, so older devices and a null texture
         * both report not released.
         */
        fun isTextureReleased(texture: SurfaceTexture?): Boolean {
            if (texture == null || Build.VERSION.SDK_INT < 26) return false
            return texture.isReleased
        }

        /**
         * Mutes the current live player first, then the playing video, each through the same
         * plugin-or-registry lookup as init; a null service makes its cast throw.
         */
        fun muteAllPlayers() {
            val liveService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.INSTANCE.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                liveService = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime, 1, ILiveDependencyService::class.java.name,
                    liveService?.javaClass?.name, liveService != null
                )
            } else {
                HostServiceManager.INSTANCE.ensureInitialized()
                liveService = HostServiceManager.serviceRegistry.getService(ILiveDependencyService::class.java)
            }
            (liveService as ILiveDependencyService).setCurrentPlayerMute(true)
            val playerService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.INSTANCE.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                playerService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime, 1, IPlayerDependencyService::class.java.name,
                    playerService?.javaClass?.name, playerService != null
                )
            } else {
                HostServiceManager.INSTANCE.ensureInitialized()
                playerService = HostServiceManager.serviceRegistry.getService(IPlayerDependencyService::class.java)
            }
            (playerService as IPlayerDependencyService).playingVideoMute()
        }

        /**
         * Mirror of muteAllPlayers, passing false to the live player and unmuting the playing
         * video.
         */
        fun unmuteAllPlayers() {
            val liveService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.INSTANCE.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                liveService = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime, 1, ILiveDependencyService::class.java.name,
                    liveService?.javaClass?.name, liveService != null
                )
            } else {
                HostServiceManager.INSTANCE.ensureInitialized()
                liveService = HostServiceManager.serviceRegistry.getService(ILiveDependencyService::class.java)
            }
            (liveService as ILiveDependencyService).setCurrentPlayerMute(false)
            val playerService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.INSTANCE.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                playerService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime, 1, IPlayerDependencyService::class.java.name,
                    playerService?.javaClass?.name, playerService != null
                )
            } else {
                HostServiceManager.INSTANCE.ensureInitialized()
                playerService = HostServiceManager.serviceRegistry.getService(IPlayerDependencyService::class.java)
            }
            (playerService as IPlayerDependencyService).playingVideoUnMute()
        }
    }
}
