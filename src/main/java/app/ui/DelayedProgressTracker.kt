/*
 * Keeps a set of tracked integer ids and a set of completed ids, runs a repeating one-second
 * RefreshTask2 while any id is tracked, and reports completion as a percentage. track() starts the
 * task when the tracked set goes from empty to non-empty and submits a DescriptionScroll each time
 * an id beats the highest seen so far; untrack() cancels the task once the set drains. start()
 * copies the tracked ids into the completed set and reschedules, and stop() cancels both task and
 * timer. Ids at or below a positive threshold are ignored by track, untrack and markCompleted.
 */
package app.ui

import java.util.Timer

class DelayedProgressTracker {

    val trackedIds = LazyFactory2.createLazy { mutableSetOf<Int>() }
    val completedIds = LazyFactory2.createLazy { mutableSetOf<Int>() }
    val timer = LazyFactory2.createLazy { Timer() }

    /**
     * Starting at -1 lets id 0 count as a new highest id, so the first tracked id always triggers
     * a submit.
     */
    var highestId = -1
    /**
     * Zero turns the cutoff off, and so does -1, because every check requires threshold > 0.
     */
    var threshold = 0
    var timerTask: RefreshTask2? = null
    var startedAt = 0L
    var total = 0
    var tag = ""

    val trackedIdSet: MutableSet<Int>
        get() = trackedIds.value

    val progressPercent: Int
        get() = if (total != 0) {
            // Example: 3 completed out of total 4 gives 3 / 4 * 100 = 75; more completed ids than
            // total is clamped to 100, and total 0 yields 0.
            val progress = (completedIds.value.size.toFloat() / total * 100).toInt()
            if (progress > 100) 100 else progress
        } else 0

    fun setIndexFromList(list: List<Any>) {
        // indexOfFirst returns -1 when no selected ProductTextVO is found, which leaves the cutoff
        // inactive.
        threshold = list.indexOfFirst { it is ProductTextVO && it.selected }
    }

    fun markCompleted(id: Int) {
        // Example: with threshold 5, ids 0 to 5 are dropped and id 6 is recorded.
        if (threshold > 0 && id <= threshold) {
            return
        }
        completedIds.value.add(id)
    }

    fun untrack(id: Int) {
        if (threshold > 0 && id <= threshold) {
            return
        }
        trackedIdSet.remove(id)
        if (trackedIdSet.isEmpty()) {
            timerTask?.cancel()
        }
    }

    fun track(
        id: Int,
        onSchedule: (Int) -> Any,
        lifecycleScope: CoroutineContextHolder,
        scrollTarget: String
    ) {
        if (threshold > 0 && id <= threshold) {
            return
        }
        // The emptiness check runs before the add, so the task is scheduled only on the
        // empty-to-non-empty transition: no delay, then every 1000 ms.
        if (trackedIdSet.isEmpty()) {
            try {
                val task = RefreshTask2(this, 2)
                timerTask = task
                timer.value.schedule(task, 0, 1000)
            } catch (e: Throwable) {
                // Scheduling failures are ignored.
            }
        }
        trackedIdSet.add(id)
        // Re-tracking an id at or below highestId adds it again but sends no second submit.
        if (id > highestId) {
            highestId = id
            PdpServiceProvider.getInstance().submit(
                lifecycleScope,
                DescriptionScroll(id, scrollTarget, onSchedule)
            )
        }

    }

    fun start() {
        startedAt = 0L
        // Every id tracked before start() counts as completed from the beginning.
        completedIds.value.clear()
        completedIds.value.addAll(trackedIdSet)
        if (!trackedIdSet.isEmpty()) {
            try {
                val task = RefreshTask2(this, 2)
                timerTask = task
                timer.value.schedule(task, 0, 1000)
            } catch (e: Throwable) {
                // Scheduling failures are ignored.
            }
        }
    }

    fun stop() {
        try {
            timerTask?.cancel()
            // Once a java.util.Timer is cancelled, later schedule calls on it throw
            // IllegalStateException, which the catch blocks in track and start absorb.
            timer.value.cancel()
        } catch (e: Throwable) {
            // Cancellation failures are ignored.
        }
    }
}
