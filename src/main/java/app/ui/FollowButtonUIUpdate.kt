/*
 * Profile UI update carrying a user id and an integer follow status.
 */
package app.ui

data class FollowButtonUIUpdate(val userId: String, val followStatus: Int) :
    ProfileUiUpdateBase()
