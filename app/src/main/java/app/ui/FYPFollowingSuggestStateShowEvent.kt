/*
 * Show-or-hide flag plus the aid of the aweme concerned.
 */
package app.ui

data class FYPFollowingSuggestStateShowEvent(
    val showState: Boolean = false,
    val awemeId: String? = null
)
