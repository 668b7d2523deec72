/*
 * Pairs an event listener with its optional filter, priority and one-shot flag, ordering wrappers
 * by descending priority.
 */
package app.ui

import com.tiktok.ssc.event.EventFilter

data class ListenerWrapper(val listener: SSCEventListener, val filter: EventFilter?, val priority: Int, val once: Boolean) : Comparable<ListenerWrapper> {
    // Higher priority sorts first.
    override fun compareTo(other: ListenerWrapper): Int {
        return other.priority - priority
    }
}
