/*
 * Runs the task service's draft check for one task id and returns its response inside a named
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.AITaskServiceImpl

@JvmSuppressWildcards
internal suspend fun DraftCheckTask(taskService: AITaskServiceImpl, taskId: String) : CheckDraftResp = kotlin.run {
                                        Trace.beginSection("AITaskServiceImpl@999e.checkDraftAndCameoPermissions\$2\$draftDeferred\$1")
                                        // The value is kept and returned after endSection, so the
                                        // span covers only checkDraft.
                                        val result = taskService.checkDraft(taskId)
                                        Trace.endSection("AITaskServiceImpl@999e.checkDraftAndCameoPermissions\$2\$draftDeferred\$1")
                                        result
                                    }
