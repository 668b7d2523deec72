/*
 * Publishes the event on eventFlow, exactly as reportAppLogCoroutine does.
 */
package app.ui

private suspend fun TrackReporter.reportAppLogRetryCoroutine(event: AppLogEvent) {
    eventFlow.emit(event)
}
