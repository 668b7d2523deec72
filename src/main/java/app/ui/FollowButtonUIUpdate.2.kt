/*
 * A ScrollUpdate that pairs a user id with the follow status that user's button should show.
 */
package app.ui

data class FollowButtonUIUpdate(
    val userId: String,
    val followStatus: Int,
) : ScrollUpdate()
