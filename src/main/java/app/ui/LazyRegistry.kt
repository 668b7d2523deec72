package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * Each call to schedulerFactory builds a new HeartbeatScheduler, because nothing here caches it.
 */
class LazyRegistry {
    /** Creates the scheduler on demand. */
    val schedulerFactory: () -> HeartbeatScheduler = { HeartbeatScheduler() }

    /** Active sessions keyed by their string key. */
    val heartbeatSessions = ConcurrentHashMap<String, HeartbeatSession>()
}
