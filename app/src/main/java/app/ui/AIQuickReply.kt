/*
 * Immutable record of quick replies for one user and notice, with a timestamp.
 */
package app.ui

data class AIQuickReply(
    val uid: String,
    val noticeId: String,
    val replyList:List<String>,
    val timestamp: Long,
)
