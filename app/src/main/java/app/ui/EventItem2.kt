/*
 * Pairs an event name and time with a coroutine Job that equality ignores.
 */
package app.ui

import kotlinx.coroutines.Job

internal data class EventItem2(
    val eventName: String,
    val time: Long,
) {
    var job: Job? = null
}
