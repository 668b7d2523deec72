/*
 * Merges incoming contact keys into the client's observer map by id, comparing snapshots taken
 * before and after the merge so that, while the client is active, the store drops removed entries
 * and gains new ones. Outside the lock it passes the new entries to the store for update if the
 * state holder reports enabled, then notifies observers through the client's run-locked step.
 */
package app.ui

class AddObserverContinuation(
    private val client: ActivityStatusClient,
    private val list: List<ContactCellKey>
) {

    suspend operator fun invoke() {
        TraceLogger.begin("ActivityStatusClientImpl@16b7.addOrUpdateObserver\$1")
        // Observer ids are diffed against the previous snapshot so only the changes reach the store.
        val addedItems = synchronized(client.lock) {
            val startTime = System.currentTimeMillis()
            val size = list.size
            val snapshotHistory = ObserverSnapshot.getSnapshotList(client.observers)
            // A later key with the same id replaces the earlier one in the map, so duplicate ids
            // in the list leave only the last.
            for (contactCellKey in list) {
                client.observers[contactCellKey.id] = contactCellKey
            }
            val latestList = ObserverSnapshot.getSnapshotList(client.observers)
            val latestCount = latestList.size
            val snapshotCount = snapshotHistory.size
            val newItems = ListUtils17.subtract(latestList, snapshotHistory.toSet())
            val newItemsCount = newItems.size
            val removedItems = ListUtils17.subtract(snapshotHistory, latestList.toSet())
            val removedCount = removedItems.size
            // While inactive the store is left untouched here; activation later adds the full
            // observer snapshot at once.
            if (client.isActive) {
                client.statusStore.remove(removedItems)
                client.statusStore.add(newItems)
            }
            client.logStatus(
                client.logTag,
                "add isActive(${client.isActive}) observer($size) pre($snapshotCount) new($latestCount) add($newItemsCount) remove($removedCount) duration(${
                    System.currentTimeMillis() - startTime
                })"
            )
            // Only the new items leave the lock; they drive both the enabled-state update and the
            // notification.
            newItems
        }
        val state = client.stateHolder.value
        if (StateHolderAccessor.unwrap(state).isEnabled) {
            client.statusStore.update(addedItems)
        }
        client.runLocked { client.notifyObserversAdded(addedItems) }
        TraceLogger.end("ActivityStatusClientImpl@16b7.addOrUpdateObserver\$1")
    }
}
