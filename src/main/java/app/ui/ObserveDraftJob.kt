/*
 * Passes every flow event to an EffectEventCollector built on the loader, and logs the creation id
 * instead of rethrowing if collection is cancelled.
 */
package app.ui

import Y.EffectEventCollector
import java.util.concurrent.CancellationException

suspend fun observeDraftJob(flow: FlowSource3<ActionEvent3>, store: String, loader: DraftAsyncTaskViewModel) {
    try {
        flow.collect(EffectEventCollector(loader))
    } catch(e: CancellationException) {
        ToolsLog.log(DraftState2.defaultLogger, "CreationAsyncTask", "overallStatus flow cancelled creationId: $store")
    }
}
