/*
 * Observer event carrying a user id and whether that user is blocked.
 */
package app.ui

data class BlockedStatusChanged(val isBlocked: Boolean, val userId: String) : ChatListObserver
