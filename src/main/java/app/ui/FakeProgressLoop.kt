package app.ui

import kotlinx.coroutines.delay

class FakeProgressLoop(
    val component: AutoCutComponent,
    val delayMillis: Long,
    val progress: (Float) -> Unit
) {
    // Advances the reported progress by one percent per delay while a request is still pending.
    suspend fun invokeSuspend() {
        TraceSection.begin("AutoCutComponent@2715.fakeProgress\$1")
        var currentProgress = 0
        // Checked every tick, so reporting stops once loading ends.
        while (component.loadingState.loadingTask != null) {
            delay(delayMillis)
            // Reports the value before incrementing: 0.00 after the first delay, up to 0.99 after
            // the hundredth.
            progress(currentProgress.toFloat() / 100)
            if (++currentProgress >= 100) break
        }
        TraceSection.end("AutoCutComponent@2715.fakeProgress\$1")
    }
}
