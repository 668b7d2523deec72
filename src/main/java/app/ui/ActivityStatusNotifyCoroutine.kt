/*
 * Emits a list of activity status responses into the data source's notifyFlow, so that flow's
 * collectors receive the update. Begin and end trace markers wrap the emit.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class ActivityStatusNotifyCoroutine : suspend (CoroutineScope) -> Unit {
    public final val dataSource: ActivityStatusDataSource

    public final val list: List<ActivityStatusResponse>

    public override suspend fun invoke(scope: CoroutineScope) {
        val traceName: String = "ActivityStatusDataSource@11bf.notifyActivityStatusUpdate\$1"
        TraceLogger.begin(traceName)
        var notifyFlow = this.dataSource.notifyFlow
        // The list is emitted exactly as passed in, with no copying or filtering, and an empty
        // list is emitted too.
        notifyFlow.emit(this.list)
        TraceLogger.end("ActivityStatusDataSource@11bf.notifyActivityStatusUpdate\$1")
    }

    constructor(dataSource: ActivityStatusDataSource, list: List<ActivityStatusResponse>) {
        this.dataSource = `dataSource`
        this.list = `list`
    }
}
