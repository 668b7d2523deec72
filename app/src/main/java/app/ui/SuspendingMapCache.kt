/*
 * Keeps a string-keyed map guarded by a read-write lock, and after each non-empty putAll publishes
 * a copy of it into a state flow; getValue reads the live map under the read lock.
 */
package app.ui

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuspendingMapCache {
    private val lock = ReentrantReadWriteLock()
    private val map = mutableMapOf<String, Any>() // guarded by lock

    private val state = MutableStateFlow(mapOf<String, Any>())

    private val mutex = Mutex()

    fun getValue(key: String): Any? {
        return lock.read { map[key] }
    }

    suspend fun refresh() {
        // The mutex serializes publishes, so each copy is taken and published before the next
        // refresh copies.
        mutex.withLock { state.value = lock.read { map.toMutableMap() } }
    }

    suspend fun putAll(data: Map<String, Any>) {
        if (data.isEmpty()) return
        lock.write { map.putAll(data) }
        refresh()
    }
}
