/*
 * Runs block with the given holder inside a trace section and returns its result unchanged.
 */
package app.ui

suspend fun singleFlightFetchTask(scope: CoroutineContextHolder, block: suspend (CoroutineContextHolder) -> Any?): Any? {
	TraceSection.begin("SingleFlight@ae77.fetch\$2\$2\$deferred\$1")
	val result = block(scope)
	TraceSection.end("SingleFlight@ae77.fetch\$2\$2\$deferred\$1")
	return result
}
