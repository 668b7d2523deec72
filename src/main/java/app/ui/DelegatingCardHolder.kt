/*
 * Forwards a search-result holder's cell, position, page, focus and play-end calls to a lazily
 * resolved delegate, and answers autoplay configuration queries with fixed values. On attach and
 * detach, the base holder's handling runs first, then the delegate's. Play, seek, debug id and
 * video-view lookup go through PlayerHelper with this holder, not the delegate. Listener, metrics,
 * reset, release and player events are ignored.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS403S0200000_9

/**
 * Base ViewHolder that forwards most [CardHolderDelegate] calls to a delegate
 * resolved lazily through [getDelegate].
 */
abstract class DelegatingCardHolder(
    itemView: View,
    fragmentProvider: FragmentProvider3,
) : BaseSearchViewHolder(itemView), CardHolderDelegate {

    val reusable: Boolean = true

    /** Lazily resolved delegate, read through [getDelegate]. */
    @JvmField
    val delegate: LazyRef = LazyFactory.create(AwS403S0200000_9(itemView, this, 80))

    val fragmentDelegate: LazyRef = LazyFactory.create(AwS403S0200000_9(fragmentProvider, itemView, 81))

    /**
     * Casts the lazy delegate's value on every call; if it is not a CardHolderDelegate, each
     * forwarding method throws ClassCastException.
     */
    fun getDelegate(): CardHolderDelegate = delegate.value as CardHolderDelegate

    final override fun getAutoPlayOverride(): Boolean? = null

    final override fun isReusable(): Boolean = true

    final override val playerView: View?
        get() = getDelegate().playerView

    final override fun getRank(): Int = getDelegate().getRank()

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        getDelegate().onViewAttachedToWindow(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        getDelegate().onViewDetachedFromWindow(v)
    }

    /**
     * Subclasses pass a newly built cell here so the delegate can track it; the live card holder
     * does this each time it builds a new cell.
     */
    final override fun attachCell(cell: BaseFeedAutoPlayHolder) {
        getDelegate().attachCell(cell)
    }

    final override fun isCellVisible(): Boolean = getDelegate().isCellVisible()

    final override fun updatePosition(newPosition: Int) {
        getDelegate().updatePosition(newPosition)
    }

    final override fun onEnterPage() {
        getDelegate().onEnterPage()
    }

    final override fun onFocusGained() {
        getDelegate().onFocusGained()
    }

    final override fun onLeavePage() {
        getDelegate().onLeavePage()
    }

    final override fun onFocusLost() {
        getDelegate().onFocusLost()
    }

    final override fun getDebugId(): String = PlayerHelper.getDebugId(this)

    /**
     * The listener and metrics are dropped, so no lifecycle callbacks or progress tracking flow
     * through this holder.
     */
    final override fun setPlayableLifecycleListener(listener: PlaybackCallback3?) {}

    final override fun setPlayMetrics(metrics: ProgressTracker?) {}

    override fun play() {
        PlayerHelper.play(this)
    }

    override fun stopPlayback() = Unit
    override fun seekTo(progress: Long, seekCompletePosition: PlayExtraState?) {
        PlayerHelper.seekTo(this, progress)
    }

    /**
     * These members are final, so subclasses cannot change the null priority, the null preload or
     * isSupported being true.
     */
    final override val priority: PlayPriority? get() = null
    final override val preload: PreloadPlayer? get() = null
    final override val isSupported: Boolean get() = true

    final override fun onPlayEnded() {
        getDelegate().onPlayEnded()
    }

    final override fun onPlayStateReset() = Unit

    final override fun release() = Unit

    final override fun onPlayerEvent(playerEvent: PlayExtraState) = Unit

    @AutoPlayHelper
    final override fun getVideoView(): View? = PlayerHelper.getVideoView(this)
}
