/*
 * Clears visibleState at once, then clears pendingState three seconds later. Matching TraceLogger
 * begin and end labels bracket both steps.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 先关闭一个布尔开关，3 秒后再关闭另一个。
 */
class DelayedFlagResetCoroutine(
    private val visibleState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("ScrollableBarOverlayKt@a305.ScrollableBarOverlay\$3\$1\$1\$2\$1")
        visibleState.value = false
        // If the coroutine is cancelled during this 3000 ms wait, delay throws and pendingState
        // keeps its earlier value.
        delay(3000L)
        pendingState.value = false
        TraceLogger.end("ScrollableBarOverlayKt@a305.ScrollableBarOverlay\$3\$1\$1\$2\$1")
        return Unit
    }
}
