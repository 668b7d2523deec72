/*
 * Starts a sticker handler's preload. It records the creation as tracked when the state-machine
 * check passes, stamps the start time, and then runs every scheduled task through the handler's
 * scheduler. Per-task events go to onTaskEvent and the final total event goes to onPreloadDone.
 */
package app.ui

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class PreloadTask27(
    private val p: SocialStickerHandler,
    private val onResult: (Boolean) -> Unit,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("BaseCreateSocialStickerHandler@12bc.preload\$1")

        if (TimelineBootStateMachine.run()) {
            val inst = PreloadTracker2
            val creationId = p.prepareData.creationId
            // Tracking errors are discarded so they never stop the preload itself.
            runCatching {
                inst.tracked()[creationId] = true
                inst.onTrackedChanged()
                val total = inst.tracked().size
                Log.d(
                    "SSticker-PreloadTracker",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newStringBuilder()
                            .append("trackPreloadStart: ")
                            .append(creationId)
                            .append(", total=")
                            .append(total)
                    )
                )
            }.exceptionOrNull()
        }

        p.startTimeMillis = System.currentTimeMillis()
        // Suspends until the scheduler finishes; onPreloadDone receives the overall event together
        // with onResult and onSuccess.
        p.resultObserver.runAll(
            data = p.prepareData,
            onTaskDoneForEach = { },
            onProgress = { event -> p.onTaskEvent(event) },
            onTaskDone = { event -> p.onPreloadDone(event, onResult, onSuccess) }
        )

        TraceSection.end("BaseCreateSocialStickerHandler@12bc.preload\$1")
    }
}
