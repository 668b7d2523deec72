/*
 * Holds one asynchronous creation task as an immutable record whose fields all have defaults, so
 * callers set only what they know and derive later states with copy(). Each new instance draws a
 * fresh random UUID for id and stamps createdAt with the current epoch milliseconds.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra
import java.util.Date
import java.util.UUID

/**
 * Because id and createdAt are generated per instance, two default-built objects differ under
 * equals, while copy() carries both over unchanged.
 */
data class CreationAsyncTaskInfo(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val icon: String = "",
    val type: String = "",
    val status: String = "DEFAULT",
    val asyncStatus: String = "SYNC",
    val step: String = "DEFAULT",
    val progress: Int = 0,
    val childTaskId: String = "",
    val parentTaskId: String = "",
    val creationId: String = "",
    val creationVersion: Int = 0,
    val source: Source? = null,

    val param: String = "",

    val prompt: String = "",
    val errorCode: Int = 0,
    val errorMsg: String = "",
    val errorSource: String = "",
    val failReasonMsg: String = "",
    val resourceId: String = "",
    val createdAt: Long = Date().time,
    val serverTaskId: String = "",
    val remainTime: Long = -1,

    val logExtra: TaskLogExtra = TaskLogExtra(0L, "", null, null, false, false, "", 0, "", "", "", "", 0, "", "", "", 0L, null),
    val aiCreationId: String = "",

    val quotaResult: QuotaResult = QuotaResult(null, null, null, "", null),

    val remainTimeStage: Int = 0,

    val inputCache: String = ""
)
