/*
 * Finds the RecyclerView that encloses a card view, gathers the card's visible BaseAnchorView and
 * SearchVideoHolder2 children into playQueue, and starts the next paused player that is more than
 * half visible. playNext runs the steps in a fixed order: attachScroller, then collectPlayables,
 * then selectNextPlayer, then it starts that player and launches a ScrollTrackerJob bound to this
 * tracker. The scroll listener shares skipAutoPlay and scrollJob with playNext. While skipAutoPlay
 * is true and AutoPlayConfig2 is enabled, scrolling launches no job, and playNext clears the flag.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collects the playable views of a card inside a RecyclerView and plays them one after another.
 */
class DynamicScrollTracker(
    val item: View,
) {
    /**
     * Stays null until attachScroller finds an enclosing RecyclerView, so while it is null each
     * attachScroller call walks the parents again.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Jobs are launched only while this is null, so at most one runs per tracker; releaseAll calls
     * LIZ(null) on it and then nulls it.
     */
    var scrollJob: ScrollJob? = null

    /**
     * Copy-on-write, so the iterations in releaseAll and selectNextPlayer work on a snapshot even
     * if collectPlayables clears and refills the list meanwhile.
     */
    val playQueue: MutableList<PlayerHandle> = CopyOnWriteArrayList()

    /**
     * Starts true, so while AutoPlayConfig2 is enabled, scrolling alone launches no job until
     * playNext has started a player.
     */
    var skipAutoPlay: Boolean = true

    companion object {
        @JvmStatic
        fun isViewMostlyHidden(view: View): Boolean {
            val rect = android.graphics.Rect()
            // A view with no visible part on screen counts as hidden.
            if (!view.getGlobalVisibleRect(rect)) return true
            // A visible area of at most half the full area counts as hidden. A 100x200 view
            // showing 100x100 gives 10000 <= 20000 / 2, so the result is true.
            return rect.width() * rect.height() <= view.width * view.height / 2
        }
    }

    // ── Scroller attach ────────────────────────────────────────────────────────

    fun attachScroller() {
        if (recyclerView != null) return
        var parent: ViewParent? = item.parent
        var found: RecyclerView? = null
        // Walk up to the enclosing RecyclerView, if any
        while (parent is View) {
            if (parent is RecyclerView) {
                found = parent
                break
            }
            parent = parent.parent
        }
        recyclerView = found
        // Removing the listener before adding it keeps the one lazy listener from being registered
        // twice on the same RecyclerView.
        found?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    // ── Play-next queue ────────────────────────────────────────────────────────

    fun collectPlayables(view: View) {
        // The queue is rebuilt from scratch on each call, so its order follows the current view
        // tree.
        playQueue.clear()
        val queue = ArrayDeque<View>()
        queue.addLast(view)
        while (queue.isNotEmpty()) {
            val first = queue.first
            if (first is ViewGroup) {
                for (i in 0 until first.childCount) {
                    // An invisible child is skipped together with its whole subtree, so players
                    // under hidden containers never enter the queue.
                    if (first.getChildAt(i).visibility == View.VISIBLE) {
                        if (first.getChildAt(i) is BaseAnchorView)
                            playQueue.add(first.getChildAt(i) as BaseAnchorView)
                        if (first.getChildAt(i) is SearchVideoHolder2)
                            playQueue.add(first.getChildAt(i) as SearchVideoHolder2)
                        queue.addLast(first.getChildAt(i))
                    }
                }
            }
            // The head is dropped only after its children are queued, which gives breadth-first
            // order: shallower players come before deeper ones.
            queue.pollFirst()
        }
    }

    /** Picks the next paused, mostly visible player after the one currently playing. */
    fun selectNextPlayer(): PlayerHandle? {
        // This is -1 when nothing is playing, so the scan below starts at index 0.
        val currentIdx = playQueue.indexOfFirst { it.getPlayingOverride() ?: it.isPlaying() }
        val size = playQueue.size
        if (size <= 0) return null
        // The scan wraps around once and ends at the current player itself. With size 3 and
        // currentIdx 1, it checks indices 2, 0 and 1.
        for (offset in 1..size) {
            val candidate = ListProtector.get(playQueue, (currentIdx + offset) % size)
            val playable = candidate as? Playable
            val playing = if (playable != null) playable.getPlayingOverride() ?: playable.isPlaying() else null
            // A candidate qualifies only if it reports not playing, is a View and is not mostly
            // hidden; a null playing state is skipped.
            if (playing == false && playable is View && !isViewMostlyHidden(playable)) {
                return (playable as? PlayerHandle)
            }
        }
        return null
    }

    /**
     * Stops every queued player with its own type's method, then ends the tracking job so that a
     * later scroll or playNext can launch a new one.
     */
    fun releaseAll() {
        playQueue.forEachIndexed { _, p ->
            when (p) {
                is SearchVideoHolder2 -> (p as SearchVideoHolder2).releasePlayer()
                is BaseAnchorView -> (p as BaseAnchorView).stopPlayback()
            }
        }
        scrollJob?.LIZ(null)
        scrollJob = null
    }

    fun playNext() {
        attachScroller()
        collectPlayables(item)
        val next = selectNextPlayer() ?: return
        // From now on the scroll listener may launch jobs even when AutoPlayConfig2 is enabled.
        skipAutoPlay = false
        if (next is SearchVideoHolder2) {
            next.startPlay()
        } else if (next is BaseAnchorView) {
            next.play()
        }
        // A job that is already running is kept, not restarted.
        if (scrollJob == null) {
            scrollJob = CoroutineLauncher2.launchInView(item, ScrollTrackerJob(this, null))
        }
    }

    // ── Internal ───────────────────────────────────────────────────────────────

    /** Scroll listener registered on the enclosing RecyclerView. */
    val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll launches a tracking job if none is running, unless auto-play is
                // still skipped while AutoPlayConfig2 is enabled. When the config is off, scrolls
                // launch jobs regardless of skipAutoPlay.
                if (skipAutoPlay && AutoPlayConfig2.isEnabled()) return
                if (scrollJob == null) {
                    scrollJob = CoroutineLauncher2.launchInView(
                        item, ScrollTrackerJob(this@DynamicScrollTracker, null)
                    )
                }
            }
        }
    }
}
