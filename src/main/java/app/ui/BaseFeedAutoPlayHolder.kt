/*
 * Adapts a search-result view holder that hosts a nested RecyclerView of videos to the playable
 * interfaces. Playback calls are forwarded to a lazily created FeedPlaybackController, which owns
 * the nested list's scheduler; most other interface members return constants or do nothing. For a
 * multi-video entry, a VideoEvent scrolls the nested list to the video named in the event. Attach
 * and detach of the item view are reported to the optional callback.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme

abstract class BaseFeedAutoPlayHolder(
    holder: SearchViewHolder,
    registryFragment: RegistryFragment,
    feedItemCallback: FeedItemCallback?
) : SearchAdapterBinder(holder), FeedPlayable, AutoPlayTarget {

    @JvmField
    var lastString: String? = null

    @JvmField
    var items: List<Aweme>? = null

    @JvmField
    val callback: FeedItemCallback? = feedItemCallback

    @JvmField
    val registrationLazy = lazy { PlayerRegistry.with(registryFragment).bind(holder, this) }

    /**
     * Resolved by view id on first use; layoutManagerLazy looks up the same id again.
     */
    @JvmField
    val recyclerViewLazy: Lazy<RecyclerView> = lazy { holder.itemView.findViewById<RecyclerView>(2131169301) }

    @JvmField
    val layoutManagerLazy: Lazy<LinearLayoutManager> = lazy {
        // The cast means a nested list without a LinearLayoutManager throws ClassCastException on
        // first access.
        holder.itemView.findViewById<RecyclerView>(2131169301).layoutManager as LinearLayoutManager
    }

    @JvmField
    val controllerLazy: Lazy<FeedPlaybackController> = lazy {
        // Created on the first playback call; the controller in turn builds its own scheduler with
        // itself as the playback gate.
        FeedPlaybackController(recyclerView, holder.itemView, callback, registryFragment)
    }

    init {
        holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Per-listener flag, so onItemBound(null) is sent only on the first attach, while
            // every detach still calls onItemUnbound.
            var flag: Boolean = true

            override fun onViewAttachedToWindow(v: View) {
                if (feedItemCallback == null) return
                if (flag) {
                    flag = false
                    feedItemCallback.onItemBound(null)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (feedItemCallback == null) return
                feedItemCallback.onItemUnbound()
            }
        })
    }

    final override fun isPlayerMuted(): Boolean? = null

    val recyclerView: RecyclerView
        get() = recyclerViewLazy.value

    val controller: FeedPlaybackController
        get() = controllerLazy.value

    open fun shouldAutoPlay(): Boolean = true

    final override fun onSurfaceChanged() {
    }

    /**
     * Returns the same nested RecyclerView as recyclerView, but reading it creates the controller
     * if it does not exist yet.
     */
    final override fun getPlaybackView(): View = controller.recyclerView

    final override fun onRecycled() {
        PlayableDefaults.recycle(this)
    }

    /**
     * True only after startPlayback and until a stop, reset or pause.
     */
    final override fun isPlayRequested(): Boolean = controller.isPlayRequested()

    final override fun stopPlayback() {
        controller.stopPlayback()
    }

    final override fun onString(string: String?) {
        lastString = string
    }

    final override fun startPlayback() {
        controller.startPlayback()
    }

    final override fun resetPlayback() {
        controller.resetPlayback()
    }

    final override fun onPlaybackIdle() {
    }

    final override fun isReady(): Boolean = true

    final override fun seekTo(time: Long, extra: PlayExtraState?) {
        PlayableDefaults.defaultSeekTo(this, time)
    }

    final override fun setPlayHost(feedPlayHost: AutoPlayNextTask?) {
    }

    final override fun getDebugId(): String = PlayableDefaults.debugIdOf(this)

    final override fun getDetectView(): View? = null

    final override fun getPreload(): PreloadPlayer? = null

    final override fun getPriority(): PlayPriority? = null

    final override fun isAttached(): Boolean = true

    final override fun isPlaying(): Boolean = controller.isPlaying()

    @StrategyMarker
    final override fun getContainerView(): View? = PlayableDefaults.containerViewOf(this)

    @EventSubscribe
    open fun onVideoEvent(event: VideoEvent) {
        if (!holder.itemView.isAttachedToWindow) {
            return
        }
        val playInfo = controller.playerInfo
        if (playInfo != null && playInfo.is_multi_video()) {
            // Only a multi-video entry reacts, and only to events of type 21.
            if (event.type == 21) {
                if (holder.itemView != null) {
                    FeedPlayerTracker.updateAnchor(null)
                }
                val payload = event.payload
                // A non-Aweme payload ends handling without scrolling.
                if (payload is Aweme) {
                    // Already the current video, nothing to scroll to
                    if (TextUtils.equals(PlaybackSession.currentAid, payload.aid)) {
                        return
                    }
                    var i = 0
                    // items must be set before such an event, since the !! throws otherwise. The
                    // first entry with the same aid wins: a match at the third entry scrolls to
                    // position 2 with offset 0, aligning it with the list start. No match leaves
                    // the list unmoved.
                    for (aweme1 in items!!) {
                        if (TextUtils.equals(aweme1.aid, payload.aid)) {
                            if (i != -1) {
                                layoutManagerLazy.value.scrollToPositionWithOffset(i, 0)
                            }
                            return
                        }
                        i++
                    }
                }
            }
        }
    }

    final override fun detachHost(feedPlayHost: AutoPlayNextTask?) {
    }

    final override fun release() {
    }

    final override fun setPlayMetrics(playMetrics: PlayMetrics?) {
    }

    final override fun setPlayableLifecycleListener(playableLifecycleListener: PlayableLifecycleListener?) {
    }

    final override fun isAutoPlayEnabled(): Boolean = true

    final override fun setPlayerEventListener(extra: PlayExtraState?) {
    }

    /**
     * Pausing also empties the controller scheduler's item set.
     */
    final override fun pausePlayback() {
        controller.pausePlayback()
    }
}
