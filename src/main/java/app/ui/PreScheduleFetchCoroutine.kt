/*
 * Runs a forced speed-test request for the given prescheduling request inside a trace section.
 */
package app.ui

suspend fun preScheduleFetchCoroutine(
  preScheduleRequest: PreScheduleRequest
) {
  TraceUtils.beginSection("PreScheduleRequest@d280.request\$1\$1")
  preScheduleRequest.speedTestRequest(null, true, true)
  TraceUtils.endSection("PreScheduleRequest@d280.request\$1\$1")
}
