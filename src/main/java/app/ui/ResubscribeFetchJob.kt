/*
 * Wraps the non-PGC template request in a suspend call: run subscribes success and error handlers
 * that hold the continuation, returns the value they resume with, and is bracketed by trace
 * markers.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine

internal class ResubscribeFetchJob (
    private val session: SessionInfo3,
) {

    suspend fun run(): Any? {
        TraceLogger.begin("ResubscribeStrategy@84ad.resubscribe\$1\$templateInfoJob\$1")

        val fetcher = ResubscribeFetcher(session)
        val result = suspendCoroutine<Any?> { continuation ->
            val startTime = System.currentTimeMillis()
            // There is no null case here, so the suspension ends only when one of the handlers
            // resumes it.
            fetcher.listFetcher.createRequest()
                .subscribe(
                    TemplateBasicFetchSuccess(startTime, fetcher, continuation),
                    TemplateBasicFetchError(startTime, fetcher, continuation)
                )
        }


        TraceLogger.end("ResubscribeStrategy@84ad.resubscribe\$1\$templateInfoJob\$1")
        return result
    }
}
