/*
 * Holds one generation task's state as an immutable value: its ids, async mode, failed and
 * finished flags, source, error details, server times and image upload duration, all empty or zero
 * by default.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

data class GenerateTaskState(
    val epAIGCId: String? = null,
    val serverTaskId: String? = null,
    val isAsync: Boolean = false,
    val isFailed: Boolean = false,
    val isFinished: Boolean = false,
    val source: Source? = null,
    val errorResult: GenerateResultError? = null,
    val taskServerCreateTime: Long = 0L,
    val taskServerEndTime: Long = 0L,

    val errorMsgFromServer: String = "",

    val imageUploadDuration: Long = 0L
)
