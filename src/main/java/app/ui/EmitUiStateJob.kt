/*
 * Publishes the given FetchKind into the view model's fetchKindState, wrapped in trace begin and
 * end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel

internal class EmitUiStateJob(
    private val model: ECMMKViewModel,
    private val uiState: FetchKind
) {

    suspend fun run() {
        TraceLogger.begin("ECMMKViewModel@3d42.emitUIState\$1")
        model.fetchKindState.value = uiState
        TraceLogger.end("ECMMKViewModel@3d42.emitUIState\$1")
    }
}
