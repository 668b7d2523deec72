/*
 * Switches the client to active once: under the client lock it sets the flag and feeds the current
 * observer snapshot to the status store, then, outside the lock, runs the getter step and launches
 * the status-collecting job.
 */
package app.ui

class ActivateContinuation(
    private val client: ActivityStatusClient
) {

    suspend operator fun invoke() {
        TraceLogger.begin("ActivityStatusClientImpl@16b7.activate\$1")
        val alreadyActive = synchronized(client.lock) {
            val alreadyActive = client.isActive
            if (alreadyActive) {
                client.logStatus(client.logTag, "isActive is already set to true")
            } else {
                client.isActive = true
                val snapshotList = ObserverSnapshot.getSnapshotList(client.observers)
                client.statusStore.add(snapshotList)
            }
            alreadyActive
        }
        // A repeated call finds the flag already set, only logs, and starts no second sync job.
        if (!alreadyActive) {
            client.runLocked(ActivityStatusClientGetter(client))
            // Keeps collecting status updates; the job is kept on the client.
            client.statusSyncJob = client.launchInScope { ActivateStatusSyncContinuation(client)() }
        }
        TraceLogger.end("ActivityStatusClientImpl@16b7.activate\$1")
    }
}
