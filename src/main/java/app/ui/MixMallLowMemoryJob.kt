/*
 * Reports a low-memory event under the given event name, attaching the current mall web view's
 * ids, timings and URL plus the pool status and pre-init time.
 */
package app.ui

class MixMallLowMemoryJob(
    private val eventName: String,
) : TracedSuspendJob {
    override suspend fun run() {
        // Each web view field is read with ?., so a null web view still sends the event with those
        // values as null; web_source_tag falls back to "init preview" when requestFeedTimeFrom is
        // null.
        GaidProvider.request { mallWebView ->
            MobClickHelper.onEventV3(
                eventName,
                Params.builder()
                    .appendParam("product_type", "mall")
                    .appendParam("event_name", "on_low_memory")
                    .appendParam("web_id", mallWebView?.foregroundWebviewClientId)
                    .appendParam("timeout", mallWebView?.webviewTimeOut)
                    .appendParam("launch_time", mallWebView?.webviewLaunchTime)
                    .appendParam(("activity_id"), mallWebView?.activityId)
                    .appendParam(("template_id"), mallWebView?.templateId)
                    .appendParam(("url"), mallWebView?.url)
                    .appendParam(("web_pool_status"), mallWebviewPoolManager.status)
                    .appendParam(("pre_init_time"), mallWebview.getPreCreateTime())
                    .appendParam(
                        ("web_source_tag"),
                        InitialMallWebViewManager.requestFeedTimeFrom ?: "init preview",
                    )
                    .build(),
            )
        }
    }
}
