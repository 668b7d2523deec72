/*
 * View state pairing an aid with a flag saying whether to avoid it.
 */
package app.ui

data class ExposedCommentAvoidState(
    val aid: String,
    val needAvoid: Boolean
) : ViewState
