package app.ui

import android.graphics.SurfaceTexture
import android.os.SystemClock
import app.runnable.ProgressRunnable
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService
import com.ss.android.ugc.aweme.feed.model.Video
import kotlin.jvm.internal.AFwS195S0000000_18

class LegacyFeedVideoPlayer(val videoHost: TuxPlayerView) : VideoPlayer12 {

    var player: MediaPlayer2? = null
    var surfaceTexture: SurfaceTexture? = null
    var surfaceReady = false
    var pendingStart = false
    var video: Video? = null

    val activeViewsLazy = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(963))
    val handler = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(962))
    var startTime: Long = 0
    var retryCount = 0
    var playbackState: Int = 0
    var wasPlaying = false
    var progressRunnable: ProgressRunnable? = null
    var lastSeekProgress: Float = -1f
    val playerCallback: LegacyPlayerCallback

    fun getActiveViews(): MutableList<PlayableView> = activeViewsLazy.value

    fun scheduleProgressUpdate() {
        handler.value.removeCallbacksAndMessages(null)
        progressRunnable = ProgressRunnable(this@LegacyFeedVideoPlayer, 153)
        ViewUtils2.postDelayed(1000, handler.value, progressRunnable!!)
    }

    init {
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
        player = playerService.getPlayerManager((experimentService as IPlayerDependencyService).otherSceneFeedUseMediaBoxExp2())

        val list = getActiveViews()
        list.add(videoHost)
        videoHost.videoView_2.surfaceTextureListener = LegacyPlayerSurfaceListener(this)
        playerCallback = LegacyPlayerCallback(this@LegacyFeedVideoPlayer)
    }

    override fun start(quality: Int) {
        if (surfaceReady) {
            pendingStart = false
            player?.apply {
                scheduleProgressUpdate()
                setPlayListener(playerCallback)
                buildUrlForQuality(video, quality)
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
            buildUrlForVideo(video, playerCallback)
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
            handler.value.removeCallbacksAndMessages(null)
            it.resume()
            it.setPlayListener(null)
            it.reset()
            it.release()
        }
        this@LegacyFeedVideoPlayer.player = null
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

    fun playWhenReady() {
        if (surfaceReady) {
            pendingStart = false
            player?.apply {
                scheduleProgressUpdate()
                setPlayListener(playerCallback)
                buildCoverUrl(video)
                start()
            }
        } else {
            pendingStart = true
        }
    }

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

        @JvmStatic
        fun unmuteLiveWindow() {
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
            (ds as ILiveDependencyService).muteInternalWindow(false)
        }
    }
}
