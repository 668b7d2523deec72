package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.os.SystemClock
import android.view.Surface
import android.view.TextureView
import app.runnable.ProgressRunnable
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService
import com.ss.android.ugc.aweme.feed.model.Video
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS545S0100000_18

class FeedVideoPlayer2(val videoHost: TuxPlayerView) : VideoPlayer12 {

    var player: MediaPlayer2? = null
    var surfaceTexture: SurfaceTexture? = null
    var surfaceReady = false
    var pendingStart = false
    var video: Video? = null

    val activeViewsLazy = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(629))
    val handler = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(628))
    val playerBoundLazy = LazyFactory2.create(AwS545S0100000_18(this, 2783))
    var startTime: Long = 0
    var timestamp: Long = 0
    var retryCount = 0
    var playbackState: Int = 0
    var wasPlaying = false
    var gecValue: String? = null
    var sceneName: String? = null
    var pdpViewModel: SeaPdpViewModel? = null
    var progressRunnable: ProgressRunnable? = null
    var lastSeekProgress: Float = -1f
    val playerCallback: PlayerCallback13

    fun getActiveViews(): MutableList<PlayableView> = activeViewsLazy.value

    fun scheduleProgressUpdate() {
        handler.value.removeCallbacksAndMessages(null)
        progressRunnable = ProgressRunnable(this@FeedVideoPlayer2, 114)
        ViewUtils2.postDelayed(1000, handler.value, progressRunnable!!)
    }

    init {
        val elevation = videoHost.elevation
        val service: IECommerceHostService?
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.init()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
            ServiceCreateReporter.report(elapsedRealtime, 1, IPlayerDependencyService::class.java.name, service?.javaClass?.name, service != null)
        } else {
            ServiceLocator2.init()
            service = ServiceLocator2.locator.get(IPlayerDependencyService::class.java)
        }
        val playerService = service as IPlayerDependencyService
        val experimentService: IECommerceHostService?
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.init()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            experimentService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
            ServiceCreateReporter.report(elapsedRealtime, 1, IPlayerDependencyService::class.java.name, experimentService?.javaClass?.name, experimentService != null)
        } else {
            ServiceLocator2.init()
            experimentService = ServiceLocator2.locator.get(IPlayerDependencyService::class.java)
        }
        player = playerService.getPlayerManager((experimentService as IPlayerDependencyService).otherSceneFeedUseMediaBoxExp())

        val list = getActiveViews()
        if (!list.contains(videoHost)) {
            list.add(videoHost)
        }
        videoHost.videoView_2.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, w: Int, h: Int) {
                val existing = surfaceTexture
                if (existing == null || (Build.VERSION.SDK_INT >= 26 && existing.isReleased)) {
                    surfaceTexture = surface
                    player?.setSurface(Surface(surfaceTexture))
                } else if (existing != videoHost.videoView_2.surfaceTexture) {
                    videoHost.videoView_2.surfaceTexture = existing
                }

                surfaceReady = true
                if (pendingStart) {
                    pendingStart = false
                    player?.apply {
                        scheduleProgressUpdate()
                        setPlayListener(playerCallback)
                        if (FeatureFlags29.isEnabled()) {
                            buildUrlForSource(
                                PlayRequest(
                                    video = video,
                                    playConfig = PlayConfigFactory.create().apply {
                                        sceneName = this@FeedVideoPlayer2.sceneName
                                        extras = mutableMapOf("gec" to (gecValue ?: ""))
                                    }
                                )
                            )
                        } else {
                            buildCoverUrl(video)
                        }
                        start()
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, w: Int, h: Int) {
                if (LiveSmallWindowSwitch.isEnabled() && PlayerStates.playerState == ScreenMode2.PREVIEW) {
                    videoHost.elevation = elevation
                } else if (LiveSmallWindowSwitch.isEnabled() &&
                    (PlayerStates.playerState == ScreenMode2.PORTRAIT || PlayerStates.playerState == ScreenMode2.HORIZONTAL)
                ) {
                    videoHost.elevation = ElevationHolder.lazyElevation.value
                }
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return surfaceTexture == null || (Build.VERSION.SDK_INT >= 26 && surfaceTexture!!.isReleased)
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        playerCallback = PlayerCallback13(this@FeedVideoPlayer2)
    }

    override fun start(quality: Int) {
        if (surfaceReady) {
            pendingStart = false
            player?.apply {
                scheduleProgressUpdate()
                setPlayListener(playerCallback)
                if (!FeatureFlags29.isEnabled()) {
                    buildUrlForQuality(video, quality)
                } else {
                    buildUrlForSource(
                        PlayRequest(
                            video = video,
                            quality = quality,
                            playConfig = PlayConfigFactory.create().apply {
                                sceneName = this@FeedVideoPlayer2.sceneName
                                extras = mutableMapOf("gec" to (gecValue ?: ""))
                            }
                        )
                    )
                }
                start()
            }
        } else {
            pendingStart = true
        }
    }

    override fun resume() {
        if (!surfaceReady) return
        player?.apply {
            scheduleProgressUpdate()
            start()
            setPlayListener(playerCallback)
            if (FeatureFlags29.isEnabled()) {
                buildPlayUrl(
                    PlayRequest(
                        video = video,
                        playConfig = PlayConfigFactory.create().apply {
                            sceneName = this@FeedVideoPlayer2.sceneName
                            extras = mutableMapOf("gec" to (gecValue ?: ""))
                        }
                    ),
                    playerCallback
                )
            } else {
                buildUrlForVideo(video, playerCallback)
            }
        }
    }

    override fun pause() {
        wasPlaying = false
        lastSeekProgress = -1f
        player?.let {
            handler.value.removeCallbacksAndMessages(null)
            it.mute()
            it.pause()
        }
    }

    override fun mute() {
        player?.clearCache()
    }

    override fun release() {
        surfaceReady = false
        surfaceTexture?.release()
        surfaceTexture = null
        player?.let {
            startTime = 0
            handler.value.removeCallbacksAndMessages(null)
            it.resume()
            it.setPlayListener(null)
            it.reset()
            it.release()
        }
        player = null
    }

    override fun stop() {}

    override fun seekToPercent(percent: Float) {
        player?.seek(percent)
    }

    override fun setPlaybackSpeed() {
        resume()
    }

    override fun setLooping() {
        player?.unmute()
    }

    override fun setSurface() {}

    override fun prepare() {}

    override fun isMute(): Boolean = player?.isMute() ?: false

    override fun getNetworkSpeed(): Int = DeviceLanguageProvider.networkSpeed()

    companion object {
        @JvmStatic
        fun muteLivePlayer() {
            val ds: IECommerceHostService?
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator2.init()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                ds = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                ServiceCreateReporter.report(elapsedRealtime, 1, ILiveDependencyService::class.java.name, ds?.javaClass?.name, ds != null)
            } else {
                ServiceLocator2.init()
                ds = ServiceLocator2.locator.get(ILiveDependencyService::class.java)
            }
            (ds as ILiveDependencyService).setCurrentPlayerMute(true)
        }

        @JvmStatic
        fun muteLiveWindow() {
            val ds: IECommerceHostService?
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator2.init()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                ds = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                ServiceCreateReporter.report(elapsedRealtime, 1, ILiveDependencyService::class.java.name, ds?.javaClass?.name, ds != null)
            } else {
                ServiceLocator2.init()
                ds = ServiceLocator2.locator.get(ILiveDependencyService::class.java)
            }
            (ds as ILiveDependencyService).muteInternalWindow(true)
        }
    }
}
