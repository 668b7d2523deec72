/*
 * Holds a fixed type code plus three nullable fields that callers may reassign.
 */
package app.ui

data class SuggestQuickCommentParam(
    @JvmField val type: Int,
    @JvmField var buttonText: String?,
    @JvmField var keyboardInitContent: String?,
    @JvmField var keyboardQuickReplyText: List<String>?,
)
