/*
 * Schedules a delayed highlight score callback when the model's click score is above the
 * configured threshold. A null result or a missing click score does nothing.
 */
package app.ui

class PrefetchClickListener(
    val callback: (String) -> Unit
) : AiModelCallback {
    override fun onInferResult(result: CloudResult?) {
        result?.scores?.get("click")?.let { score ->
            if (score > HighLightSmartPrefetchConfigHolder.getConfig().scoreThreshold) {
                HighLightPrefetcher.prefetchAfterDelay(
                    delayTime = HighLightSmartPrefetchConfigHolder.getConfig().prefetchDelayTime,
                    scoreCallback = callback
                )
            }
        }
    }
}
