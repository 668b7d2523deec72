/*
 * Adapts one card view to the AutoPlayItem contract by forwarding playback control to a player
 * handle bound through bindPlayerHandle. Pause, the host calls and isPlaying go to that handle;
 * resume, seek, container lookup and debug id go through CardLifecycle instead. A lazily built
 * ScreenRectAbility holds this card, and setRank writes the rank into it as its visibility, so the
 * card's rank and that object's visibility always match.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference

class AutoPlayCard(
    val view: View,
    private val releaseWhenDetach: Boolean
) : AutoPlayItem {
    /**
     * Set by bindPlayerHandle; while it is null the forwarding calls below do nothing and hostView
     * is null.
     */
    private var _playerHandle: LiveCoreLifecycle? = null
    /**
     * Created on first use, normally the first setRank, which casts it back to ScreenRectAbility
     * to write its visibility.
     */
    private val _scrollContract: DataLoader by lazy { ScreenRectAbility(this) }
    private var _isMarked = false
    private var rank = 0

    override fun bindPlayerHandle(holder: BaseFeedAutoPlayHolder) {
        _playerHandle = holder
    }

    override val hostView: View? get() = _playerHandle?.hostView

    @ContainerViewApi
    override fun getContainerView(): View? = CardLifecycle.containerView(this)

    override fun init() {}
    override val isPrepared = true
    override fun start() {}
    override fun resumePlayback() { CardLifecycle.attach(this) }
    override fun pausePlayback() { _playerHandle?.pausePlayback() }
    override fun seekTo(position: Long, state: PlayExtraState?) { CardLifecycle.seek(this, position) }
    override val isPlayerMuted: Boolean? get() = null
    override fun release() {}
    override fun setPlayMetrics(metrics: PlayMetrics?) {}
    override fun setPlayerEventListener(state: PlayExtraState?) {}
    override fun setPlayableLifecycleListener(listener: PlayableLifecycleListener?) {}
    override val isAttached: Boolean get() = true

    override fun resumeHost() {
        // Remember this card as the one that was resumed last
        ActivePlayableHolder.current = WeakReference(this)
        // The holder above is updated before the handle check, so this card becomes current even
        // when no handle is bound yet.
        _playerHandle?.resumeHost()
    }

    override fun stopHost() { _playerHandle?.stopHost() }
    override fun releaseHost() { _playerHandle?.releaseHost() }
    override fun detachHost(host: PlayHost?) {}
    override fun setPlayHost(host: PlayHost?) {}
    /**
     * Reports false when no handle has been bound.
     */
    override fun isPlaying(): Boolean { return _playerHandle?.isPlaying() ?: false }
    override fun isReady(): Boolean { return true }

    override val preload: PreloadConfig? get() = null
    override fun getDetectView(): View? { return null }

    override fun getDebugId(): String {
        return CardLifecycle.debugId(this)
    }
    override val priority: PlayPriority? get() = null

    override val isMarkedReady: Boolean get() = _isMarked
    /**
     * Nothing in this class clears the flag, so once marked, isMarkedReady stays true for this
     * instance.
     */
    override fun markReady() {
        _isMarked = true
    }

    override fun setRank(r: Int) {
        (_scrollContract as ScreenRectAbility).visibility = r
        rank = r
    }

    override fun getRank(): Int {
        return rank
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // With releaseWhenDetach false, detaching leaves the host running; otherwise the host is
        // released through the bound handle, if there is one.
        if (releaseWhenDetach) {
            releaseHost()
        }
    }
}
