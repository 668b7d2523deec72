/*
 * Waits delayMillis without blocking a thread, then runs the runnable, all inside one trace
 * section.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun delayedRunTask(delayMillis: Long, runnable: Runnable) {
	TraceSection.begin("LiveNotifyManager@4045.onQueueChanged\$5")
	delay(delayMillis)
	runnable.run()
	TraceSection.end("LiveNotifyManager@4045.onQueueChanged\$5")
}
