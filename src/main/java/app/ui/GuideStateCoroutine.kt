package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun AutoPickPanelGuideScene.GuideStateCoroutine(
    scope: CoroutineScope,
) {
    TraceSection.begin("AutoPickPanelGuideScene@80d3.changeState$1")
    // If cancelled during this 60-second wait, delay throws, so neither the state change nor the
    // trace end runs.
    delay(60_000L)

    // only if the scope is still active after the wait
    if (scope.isActive) {
        applyState(PlaybackErrorState)
    }
    TraceSection.end("AutoPickPanelGuideScene@80d3.changeState$1")
}
