/*
 * Moves mixSparkPreloadTask2 with the given runnable onto the default dispatcher and suspends
 * until it returns, tracing the whole span.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun mixSparkPreloadTask(runnable: Runnable) {
	TraceSection.begin("MixSparkAbility@64fa.preloadScrollSparkViews\$2\$1")
	withContext(CoroutineDispatchers.defaultDispatcher) {
		mixSparkPreloadTask2(runnable)
	}
	TraceSection.end("MixSparkAbility@64fa.preloadScrollSparkViews\$2\$1")
}
