/*
 * Runs the data source's request with the action name "fetchUserList" and the given strings as a
 * suspend lambda over a coroutine scope. Begin and end trace markers bracket the request.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class FetchUserListCoroutine : suspend (CoroutineScope) -> Unit {
    public final val dataSource: ActivityStatusDataSource

    public final val list: List<String>

    public override suspend fun invoke(scope: CoroutineScope) {
        val traceName: String = "ActivityStatusDataSource@11bf.fetchUserList\$1"
        TraceLogger.begin(traceName)
        // The list goes to request unchanged, so duplicates or an empty list reach it as they are.
        this.dataSource.request("fetchUserList", this.list)
        TraceLogger.end("ActivityStatusDataSource@11bf.fetchUserList\$1")
    }

    constructor(dataSource: ActivityStatusDataSource, list: List<String>) {
        this.dataSource = `dataSource`
        this.list = `list`
    }
}
