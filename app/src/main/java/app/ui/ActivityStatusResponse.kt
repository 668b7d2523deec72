/*
 * Holds a user id with its last active and inactive timestamps.
 */
package app.ui

data class ActivityStatusResponse(
    val uid: String, val lastActiveTimestamp: Long, val lastInactiveTimestamp: Long
)
