/*
 * Clears removed contacts from each conversation when asked, then optionally stamps the update
 * time and schedules a second update.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch

private suspend fun IMContactManager.doUpdateClear(delWhenRemove: Boolean, removeSetCopy: ValueBox<MutableMap<String, CopyOnWriteArraySet<String>>>, modifyRemoveSetFlag: Boolean) {
    if (delWhenRemove) {
        removeSetCopy.element?.forEach {
            val conversationId = it.key
            // The set is copied to a list so the update works on a fixed snapshot.
            val toRemoveSet = it.value.toList()

            updateContactList(toRemoveSet, conversationId, true, true, false, false)
        }
    }

    if (modifyRemoveSetFlag) {
        lastUpdateTime = System.currentTimeMillis()
        // Elapsed time since lastTime, so a lastTime set 5 seconds ago gives 5000 ms.
        val doubleUpdateWaitingTime = System.currentTimeMillis() - lastTime
        scope.launch {
            doubleUpdate(doubleUpdateWaitingTime)
        }
    }
}
