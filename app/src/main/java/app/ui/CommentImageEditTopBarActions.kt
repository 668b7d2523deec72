/*
 * Holds the two top-bar callbacks, back and delete, that the presenter hands to the fragment.
 */
package app.ui

data class CommentImageEditTopBarActions(
    val backAction: () -> Unit,
    val deleteAction: () -> Unit,
)
