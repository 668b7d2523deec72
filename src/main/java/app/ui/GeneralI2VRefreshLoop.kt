/*
 * While the draft status is STARTED, polls the parent once per second and turns the current step
 * into a progress percentage and a remaining-time estimate. Both are written back through
 * updateDraft, along with the parent's async status and server task id. The loop ends when the
 * status leaves STARTED or the stored progress reaches 100.
 */
package app.ui

import kotlinx.coroutines.delay

class GeneralI2VRefreshLoop(
    private val task: GeneralI2VTask,
) {

    suspend fun loopRefreshProgress() {
        TraceSection.begin("GeneralI2VTask@5977.loopRefreshProgress\$1")
        while (task.draft.status == TaskStatus.STARTED) {
            val step = task.draft.step
            val progress = when (step) {
                TaskStep.IMAGE_UPLOAD -> {
                    5
                }

                TaskStep.SERVER -> {
                    // SERVER maps the parent's progress into 5 to 95, for example parent 50 gives
                    // 5 + 45 = 50.
                    5 + ((task.parent?.getParentInfo()?.progress ?: 0) * 0.9).toInt()
                }

                TaskStep.DOWNLOAD -> {
                    // DOWNLOAD maps the parent's progress into 95 to 99, so parent 100 gives 95 +
                    // 4 = 99.
                    95 + ((task.parent?.getParentInfo()?.progress ?: 0) * 0.04).toInt()
                }

                else -> { // 默认时，不变
                    task.draft.progress
                }
            }

            val remainTime = task.parent?.getParentInfo()?.remainTime ?: -1L
            val tempRemainTime: Long = when (step) {
                TaskStep.IMAGE_UPLOAD, TaskStep.DEFAULT -> {
                    123_000L //预估约两分钟
                }

                TaskStep.SERVER -> {
                    when {
                        // Missing parent info gives -1, so only a real parent estimate, plus one
                        // second, wins. Otherwise the earlier draft time is kept if it is at least
                        // a second, else a fixed guess is used.
                        remainTime >= 0 -> remainTime + 1000L
                        task.draft.remainTime >= 1000L -> task.draft.remainTime // 上次剩余时间
                        else -> 121_000L //预估约两分钟
                    }
                }

                else -> {
                    // Reached for steps other than IMAGE_UPLOAD, DEFAULT and SERVER.
                    if (step == TaskStep.DOWNLOAD || progress > 95) {
                        1000L
                    } else {
                        120_000L
                    }
                }
            }

            task.updateDraft(
                task.draft.copy(
                    asyncStatus = task.parent?.getParentInfo()?.asyncStatus ?: AsyncStatus.SYNC,
                    progress = progress,
                    serverTaskId = task.draft.serverTaskId.ifEmpty { task.parent?.getParentInfo()?.serverTaskId.orEmpty() },
                    remainTime = tempRemainTime,
                ),
            )

            if (task.draft.progress >= 100) {
                break
            }

            delay(1000L)
        }
        TraceSection.end("GeneralI2VTask@5977.loopRefreshProgress\$1")
    }

}
