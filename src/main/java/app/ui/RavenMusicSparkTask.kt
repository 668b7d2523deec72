/*
 * Runs ravenSparkMultiViewTask with the runnable on the default dispatcher, suspending the caller
 * until it finishes, inside one trace section.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun ravenMusicSparkTask(runnable: Runnable) {
	TraceSection.begin("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager\$1\$7\$1")
	withContext(CoroutineDispatchers.defaultDispatcher) {
		ravenSparkMultiViewTask(runnable)
	}
	TraceSection.end("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager\$1\$7\$1")
}
