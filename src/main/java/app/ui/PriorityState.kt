/*
 * Groups the progress state for one observer: the job that emits, a progress stream, and the
 * scorer that maps task info to values.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PriorityState(
    val scope: CoroutineScope
) {
    var job: Job? = null

    val stateStore by lazy {
        StateStore(this)
    }

    val stateHolder by lazy {
        RetryProbe()
    }

    val priorityEvents = ObservableData<Int>()
    /**
     * priorityOf("") is -1, so each of the four listed steps outranks this key.
     */
    val priorityKey = ""
    val priorityMapper by lazy {
        ItemScorer()
    }

    companion object {
        // Higher values mark later task steps; unknown steps rank lowest.
        fun priorityOf(step: String): Int {
            return when (step) {
                "DEFAULT" -> 0
                "IMAGE_UPLOAD" -> 1
                "SERVER" -> 2
                "DOWNLOAD" -> 4
                else -> -1
            }
        }
    }
}
