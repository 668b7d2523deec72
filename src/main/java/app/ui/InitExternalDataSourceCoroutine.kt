/*
 * Collects a flow of activity status response lists into an ActivityStatusCollector. The collector
 * is built from the data source, the forceRefresh flag and a listener, all fixed at construction.
 * Each list the flow delivers goes to that collector, and begin and end trace markers surround the
 * collection.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class InitExternalDataSourceCoroutine : suspend (CoroutineScope) -> Unit {
    public final val flow: FlowSource3<List<ActivityStatusResponse>>

    public final val dataSource: ActivityStatusDataSource

    public final val forceRefresh: Boolean

    public final val listener: ActivityStatusListener

    public override suspend fun invoke(scope: CoroutineScope) {
        val traceName: String = "ActivityStatusDataSource@11bf.initExternalDataSource\$1\$1"
        TraceLogger.begin(traceName)
        // A new collector is built on every invocation, so running the coroutine twice creates two
        // separate collectors with the same settings.
        this.flow.collect(ActivityStatusCollector(this.dataSource, this.forceRefresh, this.listener))
        TraceLogger.end("ActivityStatusDataSource@11bf.initExternalDataSource\$1\$1")
    }

    constructor(
        flow: FlowSource3<List<ActivityStatusResponse>>,
        dataSource: ActivityStatusDataSource,
        forceRefresh: Boolean,
        listener: ActivityStatusListener
    ) {
        this.flow = `flow`
        this.dataSource = `dataSource`
        this.forceRefresh = `forceRefresh`
        this.listener = `listener`
    }
}
