/*
 * Groups mention analytics labels; each defaults to an empty string.
 */
package app.ui

data class GroupMentionTrackingExtra(
    val chatType: String = "",
    val groupType: String = "",
    val groupOwnerAccountType: String = ""
)
