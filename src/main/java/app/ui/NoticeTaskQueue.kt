/*
 * Defines a chat notice task queue whose suspending enqueue consults a caller-given preemption
 * check and whose tasks are removable by predicate.
 */
package app.ui

import kotlin.jvm.internal.AFwS232S0000000_10

interface NoticeTaskQueue {
    fun addListener(listener: AFwS232S0000000_10)

    suspend fun enqueueTask(
        force: Boolean,
        conversationId: String,
        canPreempt: suspend (ChatNoticeTask) -> Boolean
    )

    fun removeTasksWhere(predicate: (ChatNoticeTask) -> Boolean)
}
