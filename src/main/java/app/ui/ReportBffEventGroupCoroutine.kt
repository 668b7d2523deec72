/*
 * Publishes the event group on eventFlow, the flow that app log events also use.
 */
package app.ui

private suspend fun TrackReporter.reportBffEventGroupCoroutine(bffEventGroup: BffEventGroup) {
    eventFlow.emit(bffEventGroup)
}
