/*
 * Under the notifier's mutex, takes a pending in-app push from its data source unless the notifier
 * is already flagged, then shows the push on the main dispatcher.
 */
package app.ui

internal suspend fun ImAlveVexNotificationJob(inAppPushNotifier: InAppPushNotifier) {
    TraceSection.begin("IMAlveVexShowDelegate@a92c.showNotificationAsync\$1")
    // Keeps the polled push so the main-thread block can read it after the lock is released.
    val holder = ValueBox<InAppPushData?>()
    inAppPushNotifier.let {
        val mutex = it.scheduler
        mutex.lock(null)
        try {
            // Poll under the lock so that only one push is marked as shown
            if (!it.notified) {
                holder.element = it.dataSource.pollPush()
                if (holder.element != null) {
                    it.notified = true
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
    // Nothing is shown when the notifier was already flagged or no push was waiting.
    if (holder.element != null) {
        withContext(
            context = CoroutineDispatchers.mainDispatcher,
            block = ShowNotificationBlock(holder, inAppPushNotifier, null)
        )
    }
    TraceSection.end("IMAlveVexShowDelegate@a92c.showNotificationAsync\$1")
}
