/*
 * Asks the server on the IO dispatcher whether an intelligent auth popup should show. The status
 * code then picks a show or failure handler, which runs on the UI dispatcher. Each outcome reaches
 * the listener. Cancellation is reported directly as not shown, runtime exceptions go to a timeout
 * handler, and other exceptions go to an error handler, each with the time since start.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentRequest
import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentResponse
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import java.util.concurrent.CancellationException

internal class PushServerIntelligentCheckCoroutine(
    private val request: ServerIntelligentRequest,
    private val config: UnifiedAuthPopupConfig,
    private val listener: (Boolean, Boolean) -> Unit,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope): Unit = TraceX.trace("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync${'$'}1") {
        val startTime = System.currentTimeMillis()
        try {
            scope.traceUnifiedAuth()
            val requestDescription =
                "Request data(${request.traceId}, ${request.intelligentTriggerId}, ${request.trigger}, ${request.panelType}, ${request.extra})"
            traceUnifiedAuthStep("ServerIntelligentHelper")
            val response: ServerIntelligentResponse = runOn(AppDispatchers.io, ServerIntelligentStatusSuspendLambda(request))
            val currentTime = System.currentTimeMillis()
            // The wait covers only the server call, because it is measured before the switch to
            // the UI dispatcher.
            val waitTime = currentTime - startTime
            scope.traceUnifiedAuth()
            val resultDescription =
                "Server result(status: ${response.status_code}, shouldShow: ${response.shouldShow}, traceId: ${request.traceId})"
            traceUnifiedAuthStep("ServerIntelligentHelper")
            if (response.status_code == 0) {
                runOn(
                    DispatcherHolder.uiDispatcher(),
                    ServerIntelligentShowSuspendLambda(waitTime, request, response, config, listener)
                )
            } else {
                // The failure handler receives startTime instead of the computed wait, unlike the
                // show handler.
                runOn(
                    DispatcherHolder.uiDispatcher(),
                    ServerIntelligentFailureSuspendLambda(startTime, request, response, config, listener)
                )
            }
        } catch (e: CancellationException) {
            // This catch must stay ahead of the RuntimeException catch, since
            // CancellationException is a RuntimeException and would otherwise be handled as a
            // timeout.
            traceUnifiedAuthInfo("ServerIntelligentHelper", "Server intelligent cancelled by user: ${e.message}")
            // The result is reported on the current dispatcher, without the switch to the UI
            // dispatcher that the other outcomes use.
            IntelligentPopupResultReporter.reportServerPopupResult(
                config = config,
                isShow = false,
                shouldShow = false,
                traceId = request.traceId,
                pushScore = -1f,
                popupType = "cancelled by user",
                waitTime = System.currentTimeMillis() - startTime,
                listener = listener
            )
        } catch (e: RuntimeException) {
            traceUnifiedAuthInfo("ServerIntelligentHelper", "Server intelligent timeout: ${e.message}")
            runOn(
                DispatcherHolder.uiDispatcher(),
                ServerIntelligentTimeoutSuspendLambda(config, request, e, startTime, listener)
            )
        } catch (e: Exception) {
            val waitTime = System.currentTimeMillis() - startTime
            traceUnifiedAuthInfo("ServerIntelligentHelper", "Server intelligent error: ${e.message}")
            runOn(
                DispatcherHolder.uiDispatcher(),
                ServerIntelligentErrorSuspendLambda(config, request, e, waitTime, listener)
            )
        }
    }
}
