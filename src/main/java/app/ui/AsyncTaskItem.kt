/*
 * Holds one asynchronous task's display state in an immutable object. Every field has a default,
 * so callers set only what they know and use copy for the rest.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

data class AsyncTaskItem(
    val taskId: String = "",
    val resourceId: String = "",
    val taskIcon: String = "",
    val taskName: String = "",
    val progress: Int = 0,
    val source: Source? = null,
    val status: TaskStatus8 = TaskStatus8.DEFAULT,
    val serverTaskId: String = "",
    val failReasonMsg: String = "",
    val isAITransiton: Boolean = false
)
