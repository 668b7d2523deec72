/*
 * Emits the ad report task into the reporter's event flow between the start and end of a trace
 * section.
 */
package app.ui

suspend fun reportBffEventGroup(trackReporter: TrackReporter, adReportTask: AdReportTask) {
    TraceLogger.begin("ECMMKTrackReporter@1e09.reportBffEventGroup\$4")
    trackReporter.eventFlow.emit(adReportTask)
    TraceLogger.end("ECMMKTrackReporter@1e09.reportBffEventGroup\$4")
}
