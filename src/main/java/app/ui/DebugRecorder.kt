/*
 * Keeps a debug trail in fcpDebugMap, keyed by aid and then componentId, with all access guarded
 * by one shared lock. record adds nodes only while its flag is on, and findEntry reads an aid's
 * entry back.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IFeedDebugService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DebugRecorder {

    @JvmField
    val lock = Any()

    @JvmStatic
    fun findEntry(aid: String?): DebugEntry? {
        // A null or empty aid returns null without taking the lock.
        if (aid.isNullOrEmpty()) {
            return null
        }

        return synchronized(lock) {
            val allMap = fcpDebugMap
            allMap[aid]
        }
    }

    @JvmStatic
    fun record(
        aid: String?,
        componentId: String?,
        state: ActionState3,
        status: DecisionStatus,
        message: String
    ) {
        // With the flag off, nothing is stored and the debug service is not initialised.
        if (!EnableFixLegacyComponentPriorityMakerMobHolder.isEnabled()) {
            return
        }

        if (aid.isNullOrEmpty() || componentId.isNullOrEmpty()) return

        synchronized(lock) {
            val allMap = fcpDebugMap
            val debugEntry = allMap[aid] ?: DebugEntry(aid, ConcurrentHashMap())
            val newNode = FcpProgressNode(state, status, message)
            val list = debugEntry.records.getOrPut(componentId) {
                CopyOnWriteArrayList()
            }

            // Keep only the latest node per node name
            val matchNodeIndex = list
                .map { it.nodeName.desc }
                .indexOfFirst { it == newNode.nodeName.desc }

            // For example, a second PENDING node for the same component removes the earlier one,
            // and the new node goes to the end of the list.
            if (matchNodeIndex != -1) {
                list.removeAt(matchNodeIndex)
            }

            list.add(newNode)

            // Writing back is needed because a newly created entry is not yet in the map.
            allMap[aid] = debugEntry

        }

        // The service lookup happens outside the lock.
        val service = ServiceManager.get().getService(IFeedDebugService::class.java, false, false)
        service?.init()
    }
}
