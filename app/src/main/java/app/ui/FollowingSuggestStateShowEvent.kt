/*
 * Show request payload: whether to display, and which aweme id.
 */
package app.ui

data class FollowingSuggestStateShowEvent(
    val showState: Boolean = false,
    val awemeId: String? = null
)
