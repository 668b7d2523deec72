package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A hot flow of events that keeps the last replay events for new collectors; the companion
 * collects a flow into a collector and keeps the running jobs of the live modules by name.
 */
class EventFlow<T>(replay: Int = 0, extraBufferCapacity: Int = 0) :
    MutableSharedFlow<T> by MutableSharedFlow(replay, extraBufferCapacity) {

    companion object {
        /** The running jobs of the live modules, by module name. */
        @JvmStatic
        val moduleJobs: MutableMap<String, Job> = ConcurrentHashMap()

        @JvmStatic
        suspend fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>) {
            flow.collect(collector)
        }
    }
}
