/*
 * Turns a suspending intercept call on the scene's engine session into a flow, debounces it and
 * collects it while the scene is started.
 */
package app.ui

import Y.EditFlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.debounce

suspend fun collectNewEditInitObserver(scene: EditToolbarScene2) {
    TraceLogger.begin("NewEditToolbarScene@2309.initObserver$21")
    val canvasSizeChangedFlow = suspendToFlow {
        intercept(
            continuation = it,
            mediaContext = scene.engineSession._mediaContext,
            key = scene.intentData.key,
            nleEditor = scene.engineSession.nleEditor
        )
    }
    // Debounce sits upstream of flowWithLifecycle, so a value still waiting out its 600 ms is
    // dropped when the lifecycle stops; changes at 0, 200 and 500 ms emit only the last one, at
    // 1100 ms.
    canvasSizeChangedFlow.debounce(600).flowWithLifecycle(scene.lifecycle, Lifecycle.State.STARTED)
        .collect(EditFlowCollector(scene, 3))
    TraceLogger.end("NewEditToolbarScene@2309.initObserver$21")
}
