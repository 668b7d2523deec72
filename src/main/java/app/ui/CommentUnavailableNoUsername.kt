/*
 * Implements VideoCardSource with only a nullable awemeId and authorId, and has no username field.
 */
package app.ui

data class CommentUnavailableNoUsername(override val awemeId: String?, override val authorId: String?) :
    VideoCardSource
