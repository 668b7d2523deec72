/*
 * Turns the callback-based PGC template request into a suspend call. run builds a fetcher for the
 * session, subscribes success and error handlers that are given the continuation, and returns
 * whatever they resume it with. The whole wait is bracketed by trace begin and end markers.
 */
package app.ui

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class PgcResubscribeFetchJob(private val session: PgcSession) {

    suspend fun run(): Any? {
        TraceLogger.begin("ResubscribeStrategy@830c.resubscribe\$1\$templateInfoJob\$1")

        val fetcher = PgcResubscribeFetcher(session)
        // The start time and continuation go to both handlers, so one of them must resume this
        // suspension.
        val result = suspendCoroutine<Any?> { continuation ->
            val startTime = System.currentTimeMillis()
            val request = fetcher.templateFetch.createRequest()
            if (request != null) {
                request
                .subscribe(
                    PgcBasicFetchSuccess(startTime, fetcher, continuation),
                    PgcBasicFetchError(startTime, fetcher, continuation)
                )
            } else {
                // No request could be built, so the job finishes at once with null.
                continuation.resume(null)
            }
        }

        TraceLogger.end("ResubscribeStrategy@830c.resubscribe\$1\$templateInfoJob\$1")
        return result
    }
}
