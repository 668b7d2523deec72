/*
 * Holds four optional gid strings, each defaulting to null, so a record can be built with any
 * subset of them; toString prints them under another type name.
 */
package app.ui

data class RecentGidsRecord(
    val inFriendsReadGids: String? = null,
    val inFriendsUnreadGids: String? = null,
    val outsideReadGidsNotification: String? = null,
    val allReadGids: String? = null,
) {
    override fun toString(): String {
        return "FriendsV3RecentGidsRecord(inFriendsReadGids=$inFriendsReadGids, inFriendsUnreadGids=$inFriendsUnreadGids, outsideReadGidsNotification=$outsideReadGidsNotification, allReadGids=$allReadGids)"
    }
}
