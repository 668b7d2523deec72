/*
 * While the draft status is STARTED, polls the parent once per second and writes back a
 * step-derived progress together with the parent's async status, remaining time and server task
 * id. It stops when the status changes or the progress reaches 100.
 */
package app.ui

import kotlinx.coroutines.delay

class I2VRefreshLoop(
    private val task: I2VTaskRunner,
) {

    suspend fun loopRefreshProgress() {
        TraceSection.begin("I2VTask@a318.loopRefreshProgress\$1")
        while (task.draft.status == TaskStatus.STARTED) {
            val step = task.draft.step
            val progress = when (step) {
                TaskStep.IMAGE_UPLOAD -> {
                    5
                }

                TaskStep.SERVER -> {
                    5 + ((task.parent?.getParentInfo()?.progress ?: 0) * 0.9).toInt()
                }

                TaskStep.REFRESH_FRAME -> {
                    // REFRESH_FRAME reports 1, below the 5 shown during IMAGE_UPLOAD.
                    1
                }

                TaskStep.DOWNLOAD -> {
                    // DOWNLOAD is fixed at 99. With parent progress of at most 100, SERVER tops
                    // out at 5 + 90 = 95.
                    99
                }

                else -> { // 默认时，不变
                    task.draft.progress
                }
            }

            // A negative parent remaining time keeps the previous draft value. An empty parent id
            // falls back to the draft id, but missing parent info yields an empty id.
            task.updateDraft(
                task.draft.copy(
                    asyncStatus = task.parent?.getParentInfo()?.asyncStatus ?: AsyncStatus.SYNC,
                    progress = progress,
                    remainTime = task.parent?.getParentInfo()?.remainTime?.takeIf { it >= 0 } ?: task.draft.remainTime,
                    serverTaskId = task.parent?.getParentInfo()?.serverTaskId?.let { serverTaskId ->
                        serverTaskId.ifEmpty { task.draft.serverTaskId }
                    }.orEmpty(),
                ),
            )

            if (task.draft.progress >= 100) {
                break
            }

            delay(1000L)
        }
        TraceSection.end("I2VTask@a318.loopRefreshProgress\$1")
    }

}
