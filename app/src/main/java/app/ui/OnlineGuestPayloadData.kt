/*
 * Pairs a nullable user id with whether that user is followed.
 */
package app.ui

data class OnlineGuestPayloadData(
    val userId: Long?,
    val followStatus: Boolean
)
