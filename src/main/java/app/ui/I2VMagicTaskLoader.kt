/*
 * Calls awaitTasks with a one-item list holding the task id, then observes that task and collects
 * its flow into the component's collector with code 104.
 */
package app.ui

import Y.EffectEventCollector
import java.util.Collections

class I2VMagicTaskLoader(
    private val taskId: String,
    private val component: MagicTaskLoadingComponent
) {
    suspend operator fun invoke() {
        TraceLogger.begin("I2VMagicTaskLoadingComponent@99c0.onCreate\$1")
        var mgr = AsyncTaskManagerProvider.get()
        if (mgr != null) {
            mgr.awaitTasks("I2VMagicTaskLoadingComponent", Collections.singletonList(taskId))
        }
        // The manager is fetched again after awaiting, so one that was missing at first can still
        // be used to observe.
        mgr = AsyncTaskManagerProvider.get()
        if (mgr != null) {
            val flow = mgr.observeTask(taskId)
            // When observeTask returns null, nothing is collected.
            if (flow != null) {
                flow.collect(EffectEventCollector(component, 104))
            }
        }
        TraceLogger.end("I2VMagicTaskLoadingComponent@99c0.onCreate\$1")
    }
}
