package app.ui

/**
 * Inside a trace section, waits 5000 milliseconds, then asks the helper to recheck network speed.
 */
suspend fun secondCheck(helper: LiveStudioMonitorHelper) {
    TraceSection.begin("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$2")
    DelayHelper2.delay(5000L)
    helper.recheckNetSpeed()
    TraceSection.end("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$2")
}
