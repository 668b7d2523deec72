/*
 * Carries the channel ids, feedback reason, optional content type and optional linkmic id for a
 * multi-cohost feedback.
 */
package app.ui

data class MultiCoHostFeedbackInfo(
    val groupChannelId: Long,
    val innerChannelId: Long,
    val feedbackReason: Long,
    val feedbackContentType: Long?,
    val linkmicId: String?
)
