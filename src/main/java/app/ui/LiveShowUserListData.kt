/*
 * Groups show-list users into the one currently showing, a ready list and a finished list, with a
 * flag for data that came from SEI.
 */
package app.ui

import webcast.data.multi_guest_play.ShowListUser

data class LiveShowUserListData(
    val showingUser: ShowListUser?,
    val readyUserList: List<ShowListUser>?,
    val finishedUserList: List<ShowListUser>?,
    val isFromSei: Boolean
)
