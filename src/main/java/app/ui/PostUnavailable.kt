/*
 * Holds a username plus a nullable awemeId and authorId that override VideoCardSource members.
 */
package app.ui

data class PostUnavailable(val username: String, override val awemeId: String?, override val authorId: String?) :
    VideoCardSource
