/*
 * Holds one recommend type's user list and whether more pages follow.
 */
package app.ui

import webcast.api.sub.RecommendedUser

data class RecommendUserPages(
    val recommendType: Int = 0,
    var hasNext: Boolean = false,
    val userList: ArrayList<RecommendedUser> = arrayListOf(),
)
