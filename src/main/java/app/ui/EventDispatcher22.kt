/*
 * Forwards enqueue and flush to one of three delegates, picked at construction from the shared
 * dispatchMode flag.
 */
package app.ui

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 监控事件分发器。
 * 根据 [dispatchMode] 选择具体的分发实现，并将事件交给它处理。
 */
class EventDispatcher22<T>(
    source: EventSource,
    capacity: Int = 1000,
    filter: EventFilter? = null,
) {
    /**
     * dispatchMode is read only here, so changing it later affects only dispatchers built
     * afterwards; 1 picks immediate, 2 batch, and any other value queued.
     */
    val delegate: EventDelegate<T> = when (dispatchMode) {
        1 -> ImmediateDelegate(source, capacity, filter)
        2 -> BatchDelegate(source, capacity, filter)
        else -> QueuedDelegate(source, capacity, filter)
    }

    fun enqueue(event: T) = delegate.enqueue(event)

    fun flush() = delegate.flush()

    companion object {
        var dispatchMode = 0
        val executor: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor() }
        // Being lazy, the default instance takes its delegate from whatever dispatchMode holds at
        // first access.
        val defaultDispatcher = lazy {
            EventDispatcher22<MonitorEvent6>(EventSource.DEFAULT)
        }
    }
}
