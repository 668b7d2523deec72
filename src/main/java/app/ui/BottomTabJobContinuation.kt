/*
 * Suspends until the manager's joinPool job completes, and returns null at once when there is no
 * job.
 */
package app.ui

suspend fun awaitBottomTabJob(
        manager: BottomTabManager
    ): Unit? {
        MethodTrace.begin("BottomTabManager@2e67.handleBottomTabIndexChangeEvent$1$1")
        val result = manager.joinPool?.join()
        MethodTrace.end("BottomTabManager@2e67.handleBottomTabIndexChangeEvent$1$1")
        return result
    }
