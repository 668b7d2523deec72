/*
 * Holds the data for a next-guest event, and every field may be null.
 */
package app.ui

import webcast.data.multi_guest_play.ShowListUser

data class NextGuestEventData(
    val durationPerGuest: Long?,
    val showListUser: ShowListUser?,
    val readyAndShowingList: List<ShowListUser>?,
    val finishGuestList: List<ShowListUser>?
)
