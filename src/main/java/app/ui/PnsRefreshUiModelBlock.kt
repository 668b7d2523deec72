/*
 * Signals a UI model refresh by emitting Unit on the view model's flow.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSContainerViewModel

suspend fun PnsRefreshUiModelBlock(model: PNSContainerViewModel) {
    TraceSection.begin("PNSContainerViewModel@6138.refreshUiModel$1")
    model.uiModelFlow.emit(kotlin.Unit)
    TraceSection.end("PNSContainerViewModel@6138.refreshUiModel$1")
}
