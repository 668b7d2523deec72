/*
 * Suspends to collect the boolean flow that the action bar service returns for the given tag,
 * using a stateful collector holding that service and the view model.
 */
package app.ui

import Y.StatefulFlowCollector
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

suspend fun aiMojiStatusJob(
    statusCallbackOrNull: ActionBarDataService,
    tag: String,
    stickerPanelAssemViewModel: StickerPanelAssemViewModel
) {
    MethodTrace.begin("StickerPanelAssemViewModel@9b1f.setupAiMoji$3$1")
    val flow = statusCallbackOrNull.getBooleanFlow(tag)
    // When no flow exists for the tag, the trace is closed and nothing is collected.
    if (flow == null) {
        MethodTrace.end("StickerPanelAssemViewModel@9b1f.setupAiMoji$3$1")
        return
    }
    flow.collect(
        StatefulFlowCollector(
            statusCallbackOrNull,
            stickerPanelAssemViewModel,
            4
        )
    )
}
