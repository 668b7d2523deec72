/*
 * Choreographer frame callback whose work is picked by kind, acting on the object passed in
 * capture0. Kind 0 spends what is left of each frame on a comment list's view holder cache: it
 * evicts holders unused for too long, prefetches holders in the scroll direction, and counts down
 * the assem's pendingFrames, posting itself again while frames remain. Kind 1 drives a canvas
 * player. It collects the timeline items that are due, optionally sorts them, hands them to the
 * drawer, draws, records timings, and then decides whether and when the next frame is scheduled.
 * Both kinds share state only through the captured objects' fields.
 */
package app.ui

import android.view.Choreographer
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem

class FrameCallbackDispatcher2(
    @JvmField var capture0: Any?,
    @JvmField val kind: Int
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        when (kind) {
            0 -> run {
                @Suppress("UNCHECKED_CAST")
                val assem = capture0 as CommentPowerListAssem
                // The callback has fired, so the stored reference is cleared before any new
                // callback is scheduled at the end.
                assem.frameCallback = null
                if (assem.pendingFrames <= 0) return@run
                val initialHelper = assem.viewCacheHelper
                if (initialHelper != null && initialHelper.isStopped) return@run
                // Nanoseconds per frame from the display refresh rate, with 60 Hz assumed when no
                // display is attached: 1,000,000,000 / 60 gives about 16,666,666 ns.
                val framePeriod = (1000000000L / (assem.recyclerView().display?.refreshRate ?: 60f)).toLong()
                val deadline = frameTimeNanos + framePeriod
                // Do prefetch work frame by frame until this frame's time budget is used up
                while (assem.pendingFrames > 0) {
                    val currentHelper = assem.viewCacheHelper
                    // Stop when the helper has been stopped or the frame's time budget has run
                    // out; remaining pendingFrames carry over to the next callback.
                    if (currentHelper != null && currentHelper.isStopped || System.nanoTime() >= deadline) break
                    val checkHelper = assem.viewCacheHelper
                    if (checkHelper != null) {
                        // A prefetch pass already in progress holds prefetchEnabled, so this frame
                        // does no more work.
                        if (checkHelper.prefetchEnabled) break
                        val maxPrefetchPerFrame = checkHelper.prefetchCount
                        // Work happens only while the holder cache is below prefetchCount; with no
                        // helper or a full cache, the code after this block clears pendingFrames
                        // and ends the loop.
                        if ((checkHelper.holderMap?.size ?: 0) < maxPrefetchPerFrame) {
                            // Return holders that have been unused for too long to the pool
                            assem.viewCacheHelper?.let block@{
                                // currentPosition is a pass counter. An entry is evicted once it
                                // lags by prefetchLimit or more: with currentPosition 10, last
                                // access 7 and limit 3, 10 - 7 = 3, so the entry is evicted.
                                it.currentPosition++
                                if (it.positionTypeMap.isEmpty()) return@block
                                // The pool is looked up lazily on the first eviction pass and kept
                                // on the helper.
                                if (it.recycledViewPool == null) {
                                    it.recycledViewPool = it.recyclerView?.getRecycledViewPool()
                                }
                                val iterator = it.positionTypeMap.entries.iterator()
                                while (iterator.hasNext()) {
                                    val entry = iterator.next()
                                    val position = entry.key
                                    val lastAccessPosition = entry.value
                                    if (it.currentPosition - lastAccessPosition >= it.prefetchLimit) {
                                        // An evicted entry leaves holderMap, holderKeys and
                                        // positionTypeMap together, so the three stay in step; a
                                        // failure to add to the pool only drops that holder.
                                        it.holderMap.remove(position)?.let { vh ->
                                            try {
                                                it.recycledViewPool?.putRecycledView(vh)
                                            } catch (ignored: Exception) {
                                            }
                                        }
                                        it.holderKeys.remove(position)
                                        iterator.remove()
                                    }
                                }
                            }
                            assem.viewCacheHelper?.let block@{ helper ->
                                helper.isStopped = false
                                val direction = assem.lastScrollState
                                if (helper.prefetchEnabled) return@block
                                // prefetchEnabled guards against re-entry for the duration of this
                                // pass and is cleared in the finally block whatever happens.
                                helper.prefetchEnabled = true
                                if (helper.layoutManager == null) {
                                    try {
                                        // If the layout manager can't be set up, the pass is
                                        // abandoned and the guard released right away.
                                        helper.initLayoutManager()
                                    } catch (ignored: Exception) {
                                        helper.prefetchEnabled = false
                                        return@block
                                    }
                                }
                                // Rebuilt from the currently cached holders' layout positions so
                                // prefetch can skip positions already held.
                                helper.prefetchedPositions?.clear()
                                helper.cachedViewHolders?.forEach { vh ->
                                    helper.prefetchedPositions?.add(vh.getLayoutPosition())
                                }
                                try {
                                    if (helper.holderMap.size >= helper.prefetchCount) return@block
                                    // Nothing is prefetched when the list can't scroll further in
                                    // the current direction: negative means upward, zero and
                                    // positive are treated as downward.
                                    val atBottom = helper.recyclerView?.canScrollVertically(1) == false
                                    val atTop = helper.recyclerView?.canScrollVertically(-1) == false
                                    if (direction < 0) {
                                        if (atTop) return@block
                                    } else {
                                        if (atBottom) return@block
                                    }
                                    // Missing layout manager values fall back to 0.
                                    val firstVisiblePos = helper.layoutManager?.findFirstVisibleItemPosition() ?: 0
                                    val lastVisiblePos = helper.layoutManager?.findLastVisibleItemPosition() ?: 0
                                    val itemCount = helper.layoutManager?.getItemCount() ?: 0
                                    val adapter = helper.recyclerView?.getAdapter()
                                    if (adapter !is RecyclerAdapter) return@block
                                    val holder = adapter
                                    val prefetched = IntHolder()
                                    // Forward prefetch starts after the last visible item and
                                    // backward prefetch before the first. When the direction is
                                    // zero, forward runs first, and backward runs only if forward
                                    // prefetched nothing and the list is not at its top.
                                    if (direction > 0) {
                                        ViewHolderPrefetchCache.prefetchForward(lastVisiblePos, itemCount, prefetched, helper, holder)
                                    } else if (direction < 0) {
                                        ViewHolderPrefetchCache.prefetchBackward(firstVisiblePos, helper, prefetched, holder)
                                    } else {
                                        ViewHolderPrefetchCache.prefetchForward(lastVisiblePos, itemCount, prefetched, helper, holder)
                                        if (!atTop) {
                                            if (prefetched.element < 1) ViewHolderPrefetchCache.prefetchBackward(firstVisiblePos, helper, prefetched, holder)
                                        }
                                    }
                                } catch (ignored: Exception) {
                                } finally {
                                    helper.prefetchEnabled = false
                                }
                            }
                            // Each completed pass uses up one pending frame before the loop checks
                            // the budget again.
                            assem.pendingFrames--
                            continue
                        }
                    }
                    assem.pendingFrames = 0
                    break
                }
                // Reschedule only while frames remain and the helper hasn't been stopped.
                if (assem.pendingFrames <= 0) return@run
                val finalHelper = assem.viewCacheHelper
                if (finalHelper != null && finalHelper.isStopped) return@run
                assem.scheduleFrameCallback()
            }
            1 -> run {
                @Suppress("UNCHECKED_CAST")
                val cp = capture0 as CanvasPlayer
                val drawStats = cp.getDrawStats()
                if (drawStats != null) {
                    // Records the interval since the previous frame; frameTime is updated on every
                    // callback, even when not playing.
                    drawStats.recordFrameInterval(cp.frameTime, System.nanoTime())
                }
                cp.frameTime = System.nanoTime()
                if (!cp.playing) return@run
                // When type filtering has rules, due items are sorted by layer and then by start
                // time before drawing.
                val filterEnabled = DanmakuConfig.typeFilterEnabled && !cp.timeline.filterRules.isEmpty()
                val time = cp.timeline.getCurrentTime()
                // t0 to t3 bracket item collection, adding to the drawer and drawing, and are
                // passed to the draw stats together with the active item count.
                val t0 = System.nanoTime()
                var items = cp.timeline.collectDueItems()
                val t1 = System.nanoTime()
                if (filterEnabled) {
                    val byMode = CompareUtils.compareBy({ item: DanmakuItem -> item.layer }, { item: DanmakuItem -> item.startTime })
                    items = ListUtils10.sortedWith(byMode, items)
                }
                cp.getDrawer().addItems(time, items)
                val t2 = System.nanoTime()
                val activeCount = cp.getDrawer().draw(time, true, false)
                val t3 = System.nanoTime()
                val drawStatsAfter = cp.getDrawStats()
                if (drawStatsAfter != null) {
                    drawStatsAfter.recordDrawTimings(activeCount, t0, t1, t2, t3)
                }
                // Playing is checked again after drawing before any further frame is scheduled.
                if (!cp.playing) return@run
                // Without adaptive frames, every callback flushes and schedules the next frame.
                // With adaptive frames, drawing continues frame by frame while items are active;
                // otherwise the wait for the next item decides.
                if (!cp.options.playback.adaptiveFrameEnabled) {
                    cp.flushFrame()
                    cp.scheduleFrame()
                } else if (activeCount > 0) {
                    cp.scheduleFrame()
                } else {
                    val remaining = cp.timeline.getItems().size - cp.timeline.cursor
                    // With no items left past the cursor, no further frame is scheduled.
                    if (remaining <= 0) return@run
                    val nextTime = cp.timeline.nextItemDelay()
                    val span = cp.options.playback.speed
                    // Scale the wait for the next item by the playback speed
                    val maxPeriod = if (span > 0) nextTime * 100 / span else nextTime
                    // Short waits up to 160 schedule the next frame directly. Longer ones post the
                    // schedule 80 earlier than the wait, so 200 posts with a delay of 120. A
                    // negative result or a missing target schedules nothing.
                    if (maxPeriod in 0L..160L) {
                        cp.scheduleFrame()
                    } else if (maxPeriod >= 0) {
                        val buffers = cp.getTarget()
                        if (buffers != null) {
                            buffers.postDelayed(maxPeriod - 80) { cp.scheduleFrame() }
                        }
                    }
                }
            }
        }
    }
}
