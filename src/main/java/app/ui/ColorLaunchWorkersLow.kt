/*
 * Does the LOW pass, which mirrors the HIGH pass but takes keys from fastWorkerCount and permits
 * from getDataSource.
 */
package app.ui

class ColorLaunchWorkersLow(private val component: ColorExtractionComponentImpl) {
    suspend fun run() {
        TraceSection.begin("ColorExtractionComponentImpl@edcb.launchWorkersV2$1")
        val iterator = component.fastWorkerCount.iterator()
        // fetchPage serves as the loop's has-next test, and next then yields the key.
        while (iterator.fetchPage()) {
            val key = iterator.next()
            val lock = component.getDataSource()
            // Each worker holds a permit until it has finished.
            lock.acquire()
            try {
                component.runLowPriorityWorker(key, "LOW")
            } finally {
                lock.release()
            }
        }
        TraceSection.end("ColorExtractionComponentImpl@edcb.launchWorkersV2$1")
    }
}
