/*
 * Sends one creator add-check request with exceptions folded into null, then switches to the UI
 * dispatcher to deliver either the response body or the failure callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.CreatorAddCheckRequest
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.CreatorAddCheckResponse

internal class AutoAddAnchorFetcher(
    private val request: CreatorAddCheckRequest,
    private val onSuccess: (CreatorAddCheckResponse) -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun fetch() {
        TraceLogger.begin("EcVideoApiHelper@7793.fetchAutoAddAnchor$1")
        val result = try {
            // The shared operator is resolved before the request is sent.
            ShowcaseOperatorHolder.holder.value.operator
            ShowcaseApiHolder.api.value.fetchAutoAddAnchor(request)
        } catch (e: Exception) {
            null
        }
        // Success needs both isSuccessful() and a non-null body; the body itself is passed on,
        // with no inner data check.
        val ecResult = result?.takeIf { it.isSuccessful() }?.body
        ecResult?.let {
            // withContext suspends until the UI job finishes, so the trace span closes after the
            // callback has run.
            CoroutineLauncher6.withContext(UiDispatcherHolder.dispatcher, AutoAddCheckResultJob(onSuccess, it))
        } ?: CoroutineLauncher6.withContext(UiDispatcherHolder.dispatcher, AutoAddAnchorCallbackJob(onFailure))
        TraceLogger.end("EcVideoApiHelper@7793.fetchAutoAddAnchor$1")
    }
}
