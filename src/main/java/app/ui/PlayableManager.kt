/*
 * Drives playback across a feed of VideoPlayable items, playing the first item of each non-empty
 * batch passed to updateData. load only parks a batch in pendingList and clears current. Nothing
 * plays until resume finds current null and feeds that batch through updateData. Items in
 * playableList carry the shared listener as their play host and are detached before every new
 * batch. Each played item is added to a history bounded by LimitedList's capacity, and pauseAll
 * walks current plus that history.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.mt.protector.impl.collections.ListProtector

internal class PlayableManager : PlayerDelegate {
    /**
     * Replaced as a whole by setAllPlayables, which casts the given set to MutableSet; updateData
     * and setListener add to whatever set is held at the time.
     */
    var allPlayables: MutableSet<VideoPlayable> = LinkedHashSet()

    var current: VideoPlayable? = null

    /**
     * Only logs when a host finishes; it is attached to every item in updateData and detached in
     * detachAll.
     */
    val listener by lazy {
        object : FeedPlayCompletion {
            override fun onHostFinished(playable: VideoPlayable) {
                log {
                    "on playable host finished, ${playable.javaClass.simpleName}, ${playable.view()}, ${playable.debugId}, ${playable === current}"
                }
            }
        }
    }

    val playableList by lazy { arrayListOf<VideoPlayable>() }

    val pendingList by lazy { arrayListOf<VideoPlayable>() }

    /**
     * Only used by release, to drop any queued callbacks.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    val history by lazy { LimitedList<VideoPlayable>() }

    /**
     * Plays nothing; clearing current makes the next resume play the first pending item.
     */
    override fun load(commands: List<VideoPlayable>) {
        pendingList.clear()
        pendingList.addAll(commands)
        detachAll()
        current = null
    }

    override fun updateData(commands: List<VideoPlayable>, extra: PlayExtraState?) {
        // Earlier items lose the listener before the new batch is attached, even when the new
        // batch is empty.
        detachAll()

        for (item in commands) {
            item.setPlayHost(listener)
        }

        // An empty batch pauses what is playing and leaves current unchanged.
        if (commands.isEmpty()) {
            pauseAll()
            return
        }

        playableList.addAll(commands)
        allPlayables.addAll(commands)
        // Only the first item of the batch is played; the rest stay attached in playableList.
        val target = ListProtector.get(commands, 0)

        playInternal(target, extra)
    }

    override fun setAllPlayables(all: Set<VideoPlayable>) {
        allPlayables = all as MutableSet<VideoPlayable>
    }

    override fun setFilters(filters: Set<PlayableSlot>) {
    }

    override fun setListener(lt: AutoPlayable3) {
        current = lt
        allPlayables.add(lt)
    }

    override fun currentItem(): VideoPlayable? {
        return current
    }

    override fun pause() {
        pauseAll()
    }

    override fun pausePlayables() {
        allPlayables.forEach { it.pausePlayback() }
    }

    override fun resume() {
        if (current != null) {
            log {
                "resume, current: ${current?.debugId}"
            }
            // A non-null current is replayed with no extra state, and pending items are ignored in
            // this case.
            requireNotNull(current).seekTo(150, null)
        } else if (pendingList.isNotEmpty()) {
            // addAll copies the elements into playableList, so clearing pendingList afterwards
            // leaves them in place.
            updateData(pendingList, null)
            pendingList.clear()
        }
    }

    override fun release() {
        detachAll()
        // Clears the history and allPlayables but leaves current and pendingList as they are.
        history.items.clear()
        handler.removeCallbacksAndMessages(null)
        allPlayables.clear()
    }

    override fun onEmpty() {
        detachAll()
        pendingList.clear()
        current = null
    }

    public fun detachAll() {
        playableList.forEach {
            it.detachHost(listener)
        }
        playableList.clear()
    }

    fun pauseAll() {
        // The current item is handled first, then each history entry other than it, so current is
        // not called twice.
        current?.resumePlayback()
        history.items.forEach {
            if (it != current) {
                it.resumePlayback()
            }
        }
    }

    fun playInternal(item: VideoPlayable, extra: PlayExtraState?) {
        // Only a switch to a different item stops the previous one; replaying the same item skips
        // this step.
        if (current != null && current != item) {
            log {
                "pause current first, current:${current?.debugId}"
            }
            requireNotNull(current).resumePlayback()
        }

        // Only host or dynamic-view items are registered with LiveCoreLifecycle.
        if (item is FeedPlayerHost || item is DynamicViewCallbacks) {
            LiveCoreLifecycle.register(item)
        }

        current = item
        item.seekTo(150, extra)

        // The oldest entry is dropped before the duplicate check. With history [a, b, c, d],
        // playing e gives [b, c, d, e], and replaying c gives [b, c, d].
        history.capacity.let {
            if (history.items.size >= it) {
                ListProtector.remove(history.items, 0)
            }

            if (!history.items.contains(item)) {
                history.items.add(item)
            }
        }

        System.currentTimeMillis()

        if (PlayableManager.debugEnabled) {
            log {
                "play playable, current: ${current?.debugId}"
            }
        }
    }

    companion object {
        /**
         * Read once when the class loads; it gates the per-play log.
         */
        val debugEnabled = LocalTestConfig2.IS_LOCAL_TEST
    }
}
