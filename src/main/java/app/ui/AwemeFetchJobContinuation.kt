/*
 * Runs batchQueryAweme for the given ids on the dispatcher, with a FetchErrorHandler added to its
 * context, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineExceptionHandler

suspend fun fetchJob(onses: List<String>, dispatcher: CoroutineDispatcher2) {
    TraceSection.begin("AwemeFetchManager@5bcc.getBatchAwemeCacheItem\$3\$fetchJob\$1")
    // An empty id list skips the query and the context switch.
    if (onses.isNotEmpty()) {
        val coroutineExceptionHandler = CoroutineExceptionHandler.Key
        CoroutineLauncher4.runWithContext(dispatcher.plus(FetchErrorHandler(coroutineExceptionHandler, onses, 0))) { batchQueryAweme(onses) }
    }
    TraceSection.end("AwemeFetchManager@5bcc.getBatchAwemeCacheItem\$3\$fetchJob\$1")
}
