/*
 * Opens the generation screen for the task named in an offline AIGC message, on the given
 * activity. When the experiment flag is on and the message carries results, those results go along
 * with the task id. Otherwise only the task id is used. Both paths go through the interceptor's
 * lazily created primary handler, between a matching trace begin and end.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.aigc.offline.push.system.AIGCOfflineRouteInterceptor

@DebugMetadata(f = "AIGCOfflineRouteInterceptor.kt", l = [96, 104], m = "invokeSuspend", c = "com.ss.android.ugc.aweme.aigc.offline.push.system.AIGCOfflineRouteInterceptor\$onInterceptRoute\$2\$1")
internal class AigcOfflineActivityCoroutine(
    val `$innerMessage`: AigcOfflineAlveVexMessage,
    val `this$0`: AIGCOfflineRouteInterceptor,
    val `$activity`: Activity
) : CoroutineWork() {

    suspend fun invoke() {
        TraceLogger.begin("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$2$1")
        if (ExperimentManager.getInstance().getBooleanValue(31744, "aigc_noti_optim_enabled", true, false)) {
            val results = AigcNotificationResults.parseResults(`$innerMessage`.results)
            // Results that parse to null or to an empty list fall back to the plain open, so the
            // screen still shows.
            if (results.isNullOrEmpty()) {
                `this$0`.lazyPrimary.value.openGeneration(`$activity`, `$innerMessage`.taskId)
            } else {
                `this$0`.lazyPrimary.value.openGenerationWithResults(
                    `$activity`,
                    `$innerMessage`.taskId,
                    results
                )
            }
        } else {
            `this$0`.lazyPrimary.value.openGeneration(`$activity`, `$innerMessage`.taskId)
        }
        TraceLogger.end("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$2$1")
    }
}
