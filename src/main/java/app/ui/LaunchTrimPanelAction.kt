/*
 * Builds a task that picks which trim panel coroutine to run on the main dispatcher, going by the
 * state of trimJob.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal val LyricEffectPanel.launchTrimPanelTask: suspend (CoroutineScope) -> Unit
    get() {
        return {
            TraceLogger.begin("LyricStickerEffectUIComponent@df9c.launchTrimPanel\$2")
            // Copied to a local so the null check and the await act on the same job.
            val job = trimJob
            if (job == null) {
                // A null trimJob means loading has not started, so the load coroutine runs;
                // otherwise the job's Boolean result picks the panel (true) or
                // LaunchTrimPanelSuspend (false).
                withContext(Dispatchers.Main, LyricTrimLoadCoroutine(this))
            } else if (job.await()) {
                withContext(Dispatchers.Main, LyricTrimPanelCoroutine(this))
            } else {
                withContext(Dispatchers.Main, LaunchTrimPanelSuspend(this))
            }
            TraceLogger.end("LyricStickerEffectUIComponent@df9c.launchTrimPanel\$2")
        }
    }
