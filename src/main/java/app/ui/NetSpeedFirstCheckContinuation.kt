package app.ui

/**
 * Inside a trace section, waits 30000 milliseconds, then asks the helper to recheck network speed.
 */
suspend fun firstCheck(helper: LiveStudioMonitorHelper) {
    TraceSection.begin("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$1")
    DelayHelper2.delay(30000L)
    helper.recheckNetSpeed()
    TraceSection.end("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$1")
}
