/*
 * Mirrors FeedbackInfo field for field as a separate data class, so an instance of one never
 * compares equal to an instance of the other.
 */
package app.ui

public data class FeedbackInfoCopy(
    public val defaultUniqueId: String?,
    public val defaultFeedbackType: String,
    public val defaultFeedbackTitle: String?,
    public val defaultShortAnswerConfig: ShortAnswerConfig?
) {
    // Uses the same label as FeedbackInfo
    override fun toString(): String {
        // The output reads exactly like a FeedbackInfo holding the same values.
        return "FeedbackInfo(defaultUniqueId=$defaultUniqueId, defaultFeedbackType=$defaultFeedbackType, defaultFeedbackTitle=$defaultFeedbackTitle, defaultShortAnswerConfig=$defaultShortAnswerConfig)"
    }
}
