/*
 * Runs the given suspend block between trace begin and end markers and returns its result
 * unchanged.
 */
package app.ui

class SingleListPageValueCoroutine(private val block: suspend () -> Any?) {
    suspend fun load(): Any? {
        TraceLogger.begin("AssemSingleListViewModel@7ba5.loadPage\$2\$pageValue\$1")
        val result = block()
        TraceLogger.end("AssemSingleListViewModel@7ba5.loadPage\$2\$pageValue\$1")
        return result
    }
}
