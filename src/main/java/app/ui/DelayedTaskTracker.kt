/*
 * Follows the same pattern for active ids. request() schedules a repeating RefreshTask2(this, 3)
 * when the active set goes from empty to non-empty, adds the id, and submits a DescriptionScroll
 * for each new highest id. release() removes the id and cancels the task once the set is empty.
 * addPending only records ids in a separate set, and all three methods skip ids at or below a
 * positive threshold.
 */
package app.ui

import java.util.Timer

class DelayedTaskTracker {

    val pendingIds = LazyFactory2.createLazy { mutableSetOf<Int>() }
    val activeIds = LazyFactory2.createLazy { mutableSetOf<Int>() }
    val timer = LazyFactory2.createLazy { Timer() }

    var highestId = -1
    var threshold = 0
    var timerTask: RefreshTask2? = null
    var lastRequestTime = 0L
    var count = 0

    val activeIdSet: MutableSet<Int>
        get() = activeIds.value

    fun release(id: Int) {
        if (threshold > 0 && id <= threshold) {
            return
        }
        // Releasing an id that is not present changes nothing, but the task is still cancelled if
        // the set is already empty.
        activeIdSet -= id
        if (activeIdSet.isEmpty()) {
            timerTask?.cancel()
        }

    }

    fun addPending(id: Int) {
        if (threshold > 0 && id <= threshold) {
            return
        }
        pendingIds.value.add(id)
    }

    fun request(
        id: Int,
        sourceId: (Int) -> Unit,
        lifecycleScope: ScopeHolder,
        insuranceDesc: String
    ) {
        if (threshold > 0 && id <= threshold) {
            return
        }
        // Checked before the add, so only the first active id starts the one-second task.
        if (activeIdSet.isEmpty()) {
            try {
                val task = RefreshTask2(this, 3)
                timerTask = task
                timer.value.schedule(task, 0, 1000)
            } catch (e: Throwable) {
                // Scheduling failures are ignored.
            }
        }
        activeIdSet += id
        // Only a strictly higher id submits, so repeated requests for one id submit once.
        if (id > highestId) {
            highestId = id
            PdpServiceProvider.getInstance().submit(
                lifecycleScope,
                DescriptionScroll(id, insuranceDesc, sourceId)
            )
        }
    }
}
