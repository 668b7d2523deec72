/*
 * Wraps an optional publish result as view state for observers.
 */
package app.ui

data class CommentPublishState(val publishState: PublishState? = null) : ViewState
