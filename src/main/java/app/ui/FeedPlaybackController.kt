/*
 * Drives playback for a nested video list through a play-requested flag and an AutoPlayScheduler
 * over that list, with this controller acting as the scheduler's gate. startPlayback raises the
 * flag and hands dispatch and auto-play to the main-thread executor. stopPlayback and
 * resetPlayback lower the flag, rerun the scheduler and then pause or stop the engine. Stop, reset
 * and pause each end by reporting the item unbound to the optional callback.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme

class FeedPlaybackController(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val itemView: View,
    @JvmField val callback: FeedItemCallback?,
    @JvmField val registryFragment: RegistryFragment
) : FeedPlayable {
    @JvmField
    var engine: PlayEngine? = null

    @JvmField
    var currentAweme: Aweme? = null

    @JvmField
    var playerInfo: PlayerInfo? = null

    @JvmField
    val autoPlay: Boolean = true

    @JvmField
    var playRequested: Boolean = false

    /**
     * No visibility tracker is passed, and this controller is the gate, so the scheduler's
     * play-request check reads playRequested here.
     */
    @JvmField
    val schedulerLazy: Lazy<AutoPlayScheduler> = lazy { AutoPlayScheduler(recyclerView, null, this) }

    @JvmField
    val registryLazy: Lazy<PlayerRegistry> = lazy { PlayerRegistry.with(registryFragment) }

    override fun isPlayerMuted(): Boolean? = null

    val scheduler: AutoPlayScheduler
        get() = schedulerLazy.value

    override fun onSurfaceChanged() {
    }

    override fun getPlaybackView(): View = recyclerView

    override fun onRecycled() {
        PlayableDefaults.recycle(this)
    }

    /**
     * autoPlay is fixed at true, so this equals playRequested.
     */
    override fun isPlayRequested(): Boolean = autoPlay && playRequested

    override fun stopPlayback() {
        if (autoPlay) {
            playRequested = false
        }
        // The flag is already false, so the tryAutoPlay below returns at the gate check whenever
        // items exist; the calls still clear bind times and send pending visible notifications.
        val scheduler = scheduler
        scheduler.resetAll()
        scheduler.dispatchVisible()
        scheduler.tryAutoPlay()
        engine?.pauseAll()
        callback?.onItemUnbound()
    }

    override fun startPlayback() {
        if (autoPlay) {
            playRequested = true
        }
        // The scheduler work goes to MainThreadExecutor, while onItemBound below is called
        // directly.
        MainThreadExecutor.post(Runnable {
            scheduler.dispatchVisible()
            scheduler.tryAutoPlay()
        })
        callback?.onItemBound(currentAweme)
    }

    override fun resetPlayback() {
        if (autoPlay) {
            playRequested = false
        }
        val scheduler = scheduler
        scheduler.resetAll()
        scheduler.dispatchVisible()
        scheduler.tryAutoPlay()
        // Unlike stopPlayback, which pauses the engine, reset stops it.
        engine?.stopAll()
        callback?.onItemUnbound()
    }

    override fun onPlaybackIdle() {
    }

    override fun isReady(): Boolean = true

    override fun seekTo(time: Long, extra: PlayExtraState?) {
        PlayableDefaults.defaultSeekTo(this, time)
    }

    override fun setPlayHost(feedPlayHost: AutoPlayNextTask?) {
    }

    override fun getDebugId(): String = PlayableDefaults.debugIdOf(this)

    override fun getDetectView(): View? = null

    override fun getPreload(): PreloadPlayer? = null

    override fun getPriority(): PlayPriority? = null

    override fun isAttached(): Boolean = true

    override fun isPlaying(): Boolean = engine?.isPlaying() ?: false

    @StrategyMarker
    override fun getContainerView(): View? = PlayableDefaults.containerViewOf(this)

    override fun detachHost(feedPlayHost: AutoPlayNextTask?) {
    }

    override fun release() {
    }

    override fun setPlayMetrics(playMetrics: PlayMetrics?) {
    }

    override fun setPlayableLifecycleListener(playableLifecycleListener: PlayableLifecycleListener?) {
    }

    override fun isAutoPlayEnabled(): Boolean = true

    override fun setPlayerEventListener(extra: PlayExtraState?) {
    }

    override fun pausePlayback() {
        if (autoPlay) {
            playRequested = false
        }
        // Clears the set without calling removeItem, so each item's bindTime and visibleNotified
        // stay as they were.
        scheduler.items.clear()
        engine?.pauseAll()
        callback?.onItemUnbound()
    }
}
