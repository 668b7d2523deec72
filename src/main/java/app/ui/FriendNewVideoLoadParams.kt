/*
 * Holds one friend-video page request (user, scene, token, count) as a cache key.
 */
package app.ui

data class FriendNewVideoLoadParams(
    val uid: String,
    val secUid: String,
    val scene: FriendTabSource,
    val pageToken: String,
    val loadCount: Int
) : CacheKey4<String>
