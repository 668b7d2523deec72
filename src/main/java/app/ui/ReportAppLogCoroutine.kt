/*
 * Publishes the given app log event on the reporter's eventFlow.
 */
package app.ui

private suspend fun TrackReporter.reportAppLogCoroutine(event: AppLogEvent) {
    eventFlow.emit(event)
}
