package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlinx.coroutines.runBlocking

object PendingLoadRegistry {
    val pendingLoads = lazy(AFwS175S0000000_1.`get$arr$`(292))
    val completedResults = lazy(AFwS175S0000000_1.`get$arr$`(291))

    
    fun register(tracker: String, job: Deferred<*>?) {
        if (job == null) return
        (pendingLoads.value as ConcurrentHashMap<String, Deferred<*>>)[tracker] = job
    }

    
    fun collectCompleted(tracker: String) {
        val job = (pendingLoads.value as ConcurrentHashMap<String, Deferred<*>>).remove(tracker)
        if (job != null && job.isCompleted) {
            (completedResults.value as MutableMap<String, Any?>)[tracker] = job.getCompleted()
        }
    }

    
    fun awaitPending(trackers: List<String>) {
        if ((pendingLoads.value as ConcurrentHashMap<String, Deferred<*>>).isEmpty()) return
        runBlocking {
            for (tracker in trackers) {
                (pendingLoads.value as ConcurrentHashMap<String, Deferred<*>>)[tracker]?.await()
            }
        }
    }
}
