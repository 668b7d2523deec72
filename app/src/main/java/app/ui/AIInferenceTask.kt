/*
 * Tracks one notice's inference status, along with its generated text list and optional reply.
 */
package app.ui

data class AIInferenceTask(
    val noticeId: String,
    var taskStatus: TaskStatus,
    var textList: List<String> = emptyList(),
    var replyText: String? = null,
)
