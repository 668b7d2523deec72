/*
 * Reacts to playback events from a SimplePlayableManager's current playable. On start and on
 * pause, it posts a neighbour cleanup onto the manager's handler. On completion, it moves playback
 * to the next prepared playable. Callbacks from any playable other than controller.current are
 * ignored. preloadAdjacent reads fullDataMap positions and the manager's extraState trigger action
 * to decide which neighbours lie behind (paused) and which lie ahead (preload released). It
 * therefore depends on that map holding an entry for the current playable.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class AutoplayListener(
    @JvmField
    val controller: SimplePlayableManager
) : PlaybackCallback {
    /**
     * Posting defers preloadAdjacent to the manager's handler rather than running it inside the
     * player callback.
     */
    override fun onStart(lc: VideoPlayable) {
        if (lc != controller.current) return

        ViewUtils5.postRunnable(
            controller.handler
        ) {
            preloadAdjacent(lc)
        }
    }

    override fun onPause(lc: VideoPlayable) {
        if (lc != controller.current) return

        ViewUtils5.postRunnable(
            controller.handler
        ) {
            preloadAdjacent(lc)
        }
    }

    override fun onDestroy() {
        // do nothing
    }

    override fun onPlayCompleted(lc: VideoPlayable) {
        if (lc != controller.current) return

        // The metrics are stamped here and tagged auto_play, so the handed-off playback carries
        // the completion time and that source.
        val spec = PlayMetrics().apply {
            beginTimeMillis = System.currentTimeMillis()
            source = "auto_play"
        }
        val lc2 = controller
        if (!lc2.playables.isEmpty()) {
            val index = lc2.playables.indexOf(lc)
            if (index >= 0) {
                // The index wraps around: with 3 playables and the finished one at index 2, the
                // next is index 0; with a single playable it is the same one again.
                val intValue = (index + 1) % lc2.playables.size
                val next = ListProtector.get(lc2.playables, intValue)
                // Only an already prepared successor is started; otherwise nothing is played here.
                if (next != null && next.isPrepared()) {
                    next.setPlayMetrics(spec)
                    controller.playInternal(
                        next,
                        "onPlayCompleted",
                        null
                    )
                }
            }
        }
    }

    /**
     * Pauses playables one slot behind current and releases the preloads of those ahead; which
     * side counts as behind flips when the last trigger was SCROLL_TO_TOP.
     */
    fun preloadAdjacent(current: VideoPlayable) {
        val c = controller

        val list: MutableList<VideoPlayable> = ArrayList()
        val relation = c.fullDataMap[current]
        if (relation != null) {
            // Example: with current at position 5, a normal trigger gives 4 for the behind side,
            // while SCROLL_TO_TOP gives 6.
            val trigger = if (c.extraState?.performPlayTriggerAction == PlayTriggerAction.SCROLL_TO_TOP) {
                relation.position + 1
            } else {
                relation.position - 1
            }
            for ((key, item) in c.fullDataMap) {
                if (item.position == trigger) {
                    list.add(key)
                }
            }
        }
        if (SimplePlayableManager.debugEnabled) {
            val prevKeys = list.joinToString(",", "[", "]") { it.toString() }
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("get prev playables, size:").append(list.size)
                    .append(", detail:").append(prevKeys)
            )
        }
        for (item in list) {
            item.pausePlayback()
        }

        val mutableList: MutableList<VideoPlayable> = ArrayList()
        run {
            val index = c.playables.indexOf(current)
            if (index >= 0) {
                val intValue = (index + 1) % c.playables.size
                val y0 = ListProtector.get(c.playables, intValue)
                // With one playable the wrap-around index lands on current again, and this check
                // keeps current out of the release list.
                if (y0 != current) {
                    mutableList.add(y0)
                }
            }
            val relation = c.fullDataMap[current]
            if (relation != null) {
                val trigger =
                    if (c.extraState?.performPlayTriggerAction == PlayTriggerAction.SCROLL_TO_TOP) {
                        relation.position - 1
                    } else {
                        relation.position + 1
                    }
                for ((key, item) in c.fullDataMap) {
                    // Only fullDataMap entries of kind 0 at the ahead position are added, so a key
                    // may appear twice if it is also the wrap-around successor.
                    if (item.position == trigger && item.kind == 0) {
                        mutableList.add(key)
                    }
                }
            }
        }
        if (SimplePlayableManager.debugEnabled) {
            val nextKeys = mutableList.joinToString(",", "[", "]") { it.toString() }
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("get next playables, size:")
                    .append(mutableList.size).append(", detail:")
                    .append(nextKeys)
            )
        }
        for (item in mutableList) {
            item.getPreload()?.release()
        }
    }
}
