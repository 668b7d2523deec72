/*
 * Finds one task's entry in a tasks-detail response and turns its job status into updates on the
 * image-to-video progress task. Statuses 1 and 2 update progress, status 3 publishes results, and
 * any other status goes to onTaskError. The function returns null without touching the task when
 * the id is absent, and Unit otherwise.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.net.TasksDetailResponse
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType

internal suspend fun GeneralI2VProgressCoroutine(response: TasksDetailResponse, nm: GeneralI2VServerProgressTask, taskId: String): Unit? {
            val detail = response.taskStatuses.firstOrNull { taskDetail ->
                taskDetail.taskId == taskId
            }
            // Unlike the editor functions, a missing id gets no fallback to the first entry and no
            // error report.
            if (detail == null) {
                return null
            }
            val jobStatus = detail.jobStatus
            when (jobStatus) {
                1 -> {
                    nm.updateTaskInfo(
                        nm.taskInfo.copy(
                            progress = 10,
                            taskId = detail.taskId
                        )
                    )
                }
                // Worked example: 50 percent gives (10 + 45).toInt() - 1 = 54, 0 percent gives 9,
                // and 100 percent gives 99.
                2 -> {
                    // Server percentage is mapped into the 10..99 range
                    nm.updateTaskInfo(
                        nm.taskInfo.copy(
                            progress = (10 + detail.completePercentage * 0.9).toInt() - 1,
                            waitingTime = detail.waitingTime,
                            logExtra = nm.taskInfo.logExtra.copy(jobStatus = 2)
                        )
                    )
                }
                3 -> {
                    // Only the first URL of the first result sets resultUrl, and it is empty if
                    // either is missing; resultType defaults to VIDEO.
                    val resultUrl = detail.results.getOrNull(0)?.resultUrls?.getOrNull(0)
                    nm.resultUrl = resultUrl?.originalUrl ?: ""
                    nm.resultType = detail.results.firstOrNull()?.resultType ?: AIGCResultType.VIDEO
                    // When the setting is false and no URL was found, status 3 leaves the task
                    // unfinished.
                    if (SettingsManager.LIZLLL().LIZ(
                            "aigc_offline_process_server_task_url_killswitch",
                            false
                        ) || nm.resultUrl.isNotEmpty()
                    ) {
                        // Appends each URL of the first result in order, with null URLs stored as
                        // empty strings; outputs must actually be an ArrayList for the cast to
                        // succeed.
                        detail.results.getOrNull(0)?.resultUrls?.forEach { url ->
                            (nm.outputs as ArrayList<AIGCServerTaskOutput>).add(
                                AIGCServerTaskOutput(
                                    url.originalUrl ?: "",
                                    url.thumbnailUrl ?: ""
                                )
                            )
                        }
                        nm.errorMessage = detail.results.getOrNull(0)?.extra ?: ""
                        nm.setResultReady(true)
                        nm.updateTaskInfo(
                            nm.taskInfo.copy(
                                status = "FINISHED",
                                progress = 100,
                                waitingTime = 0L
                            )
                        )
                    }
                }
                else -> {
                    nm.onTaskError(detail.jobStatus, detail.statusMessage, null, null)
                }
            }
            return Unit
        }
