/*
 * Immutable record of three strings and six numbers; as a data class it gets value equality and
 * copy().
 */
package app.ui

internal data class FollowingState(
    val userId: String,
    val secUserId: String,
    val maxTime: Long,
    val count: Int,
    val offset: Int,
    val sourceType: Int,
    val addressBookAccess: Int,
    val pageToken: String,
    val liveSortBy: Int
)
