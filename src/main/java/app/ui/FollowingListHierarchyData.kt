/*
 * Holds a following list's user, uid and self flag, plus callbacks and flags for recommendation
 * fetching, page tracking, empty and error views, lazy mode and weak guide.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class FollowingListHierarchyData(
    val user: User?,
    val uid: String?,
    val isMyself: Boolean,
    val checkFetchRecommendUser: () -> Boolean,
    val getEnterFrom: () -> String?,
    val getPreviousPage: () -> String?,
    val behaviorMonitor: Dismissable3?,
    val showEmpty: () -> Unit,
    val isLazyMode: Boolean,
    val updateErrorViewIfNeeded: (StatusView4, Exception) -> Unit,
    val getShouldDisplayWeakGuide: () -> Boolean,
) : MarkerInterfaceA
