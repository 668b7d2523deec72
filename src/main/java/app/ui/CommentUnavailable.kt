/*
 * Records a non-null username together with a nullable awemeId and authorId that override
 * VideoCardSource members.
 */
package app.ui

data class CommentUnavailable(val username: String, override val awemeId: String?, override val authorId: String?) :
    VideoCardSource
