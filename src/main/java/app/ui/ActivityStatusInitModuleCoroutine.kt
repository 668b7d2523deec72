/*
 * Starts collecting the data source's init flow with a StateCollector bound back to that same data
 * source. Begin and end trace markers wrap the collection.
 */
package app.ui

import Y.StateCollector
import kotlinx.coroutines.CoroutineScope

public class ActivityStatusInitModuleCoroutine(public final val dataSource: ActivityStatusDataSource) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val traceName: String = "ActivityStatusDataSource@11bf.initModule\$1"
        TraceLogger.begin(traceName)
        // The flow comes from a fresh getState() call each time the coroutine runs.
        var initFlow = this.dataSource.getState().initFlow
        // 19 selects which of the collector's handlers is used
        initFlow.collectWith(StateCollector(this.dataSource, 19))
        TraceLogger.end("ActivityStatusDataSource@11bf.initModule\$1")
    }
}
