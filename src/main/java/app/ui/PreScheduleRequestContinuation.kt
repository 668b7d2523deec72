/*
 * Runs a pre-schedule request between trace begin and end markers. It checks the cache, runs
 * preRequestBlock on the main dispatcher, and awaits the cache's fetched result. It then parses
 * that result and hands both the raw and parsed forms to preScheduleRequest on the main
 * dispatcher.
 */
package app.ui

suspend fun handlePreScheduleRequest(scheduleTime: Long, adapter: SpeedTestAdapter, cache: PreScheduleCache?) {
    TraceLogger.begin("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest\$1")
    cache?.checkPreRequest()
    CoroutineLauncher6.withContext(
        CoroutineDispatchers.mainDispatcher,
        preRequestBlock(scheduleTime, adapter, cache, null)
    )
    var preScheduleResult: PreScheduleResult? = null
    if (cache != null) {
        // Without a cache, the result stays null and null is what gets parsed.
        preScheduleResult = CoroutineScopeFactory2.await(fetchPreRequest(cache, null, false, false)) as PreScheduleResult
    }
    val parsed = SpeedTestAdapter.parsePreScheduleResult(preScheduleResult)
    CoroutineLauncher6.withContext(
        CoroutineDispatchers.mainDispatcher,
        preScheduleRequest(adapter, preScheduleResult, parsed, scheduleTime, cache, null)
    )
    TraceLogger.end("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest\$1")
}
