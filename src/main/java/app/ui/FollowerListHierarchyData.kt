/*
 * Holds a follower list's user, uid, self flag, empty status, and callbacks for enter-from,
 * previous page and error-view updates.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class FollowerListHierarchyData(
    val user: User?,
    val uid: String?,
    val isMyself: Boolean,
    val emptyStatus: EmptyStatus,
    val getEnterFrom: () -> String?,
    val getPreviousPage: () -> String?,
    val updateErrorViewIfNeeded: (StatusView4, Exception) -> Unit,
) : MarkerInterfaceA
