/*
 * Runs the data source's request with the action name "activateUserList" and the given strings as
 * a suspend lambda over a coroutine scope. Begin and end trace markers bracket the request.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class ActivateUserListCoroutine : suspend (CoroutineScope) -> Unit {
    public final val dataSource: ActivityStatusDataSource

    public final val list: List<String>

    public override suspend fun invoke(scope: CoroutineScope) {
        val traceName: String = "ActivityStatusDataSource@11bf.activateUserList\$1"
        TraceLogger.begin(traceName)
        // The list goes to request as given, with no check, so an empty list is still sent.
        this.dataSource.request("activateUserList", this.list)
        TraceLogger.end("ActivityStatusDataSource@11bf.activateUserList\$1")
    }

    constructor(dataSource: ActivityStatusDataSource, list: List<String>) {
        this.dataSource = `dataSource`
        this.list = `list`
    }
}
