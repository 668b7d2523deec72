/*
 * Keeps a username alongside a nullable awemeId and authorId, both of which override
 * VideoCardSource properties.
 */
package app.ui

data class FriendsOnly(val username: String, override val awemeId: String?, override val authorId: String?) :
    VideoCardSource
