/*
 * Suspends until the platform service's quote service returns its result, wrapped in a trace
 * section. When either one is null, it returns at once.
 */
package app.ui

class LightInteractionPreloadContinuation(private val task: LightInteractionTask) {

    /** Runs after the user enters the inbox. */
    suspend fun invoke() {
        TraceSection.begin("LightInteractionGeckoPreloadTask@d070.afterUserEnterInbox$2")
        val value: PlatformServiceHolder? = task.platformService.value
        value?.quoteService?.awaitResult()
        TraceSection.end("LightInteractionGeckoPreloadTask@d070.afterUserEnterInbox$2")
    }
}
