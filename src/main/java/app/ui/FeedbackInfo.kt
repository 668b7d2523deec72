/*
 * Holds default feedback values; only the type is required, and the rest may be null.
 */
package app.ui

public data class FeedbackInfo(
    public val defaultUniqueId: String?,
    public val defaultFeedbackType: String,
    public val defaultFeedbackTitle: String?,
    public val defaultShortAnswerConfig: ShortAnswerConfig?
)
