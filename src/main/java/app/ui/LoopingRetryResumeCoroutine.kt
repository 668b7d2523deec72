/*
 * Resumes the scheduler's request for requestKey between TraceLogger begin and end markers that
 * share one label.
 */
package app.ui

suspend fun loopingRetryResumeCoroutine(scheduler: LoopingNetworkRequestRetryScheduler, requestKey: String) {
    TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.resume${'$'}2${'$'}3")
    scheduler.resumeRequest(requestKey)
    TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.resume${'$'}2${'$'}3")
}
