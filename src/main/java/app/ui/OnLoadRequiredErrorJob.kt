/*
 * Sets the view model's refreshState to RefreshIdle, wrapped in trace begin and end markers,
 * replacing whatever refresh state it held before.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel

internal class OnLoadRequiredErrorJob(
    private val model: ECMMKViewModel
) {

    suspend fun run() {
        TraceLogger.begin("ECMMKViewModel@3d42.onPageTraceCallback\$1\$onLoadRequiredError\$1")
        model.refreshState.value = RefreshIdle
        TraceLogger.end("ECMMKViewModel@3d42.onPageTraceCallback\$1\$onLoadRequiredError\$1")
    }
}
