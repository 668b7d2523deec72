/*
 * Immutable value holding two user ids, paging fields and request flags.
 */
package app.ui

data class FollowerState(val userId: String, val secUserId: String, val maxTime: Long, val count: Int, val offset: Int, val sourceType: Int, val addressBookAccess: Int, val pageToken: String)
