/*
 * List state for ManageFollowItem rows, paired with a selected-user set wrapped in Success that
 * starts as an empty mutable set.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowItem
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.SimpleUser

public data class ManageFollowState(
    val selectedAuthorListEvent: Success<Set<SimpleUser>> = Success(mutableSetOf()),
    override val listState: AssemblerListState<ManageFollowItem> = AssemblerListState(),
) : ExtendedListContract<ManageFollowState, ManageFollowItem>
