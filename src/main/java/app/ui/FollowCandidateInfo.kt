/*
 * Holds one follow sheet candidate: role, user, follow status, anchor flag and linkedTimenano.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class FollowCandidateInfo(
    val roleInFollowPanel: RoleInFollowPanel,
    val user: User,
    val followStatus: Long,
    val isAnchor: Boolean,
    val linkedTimenano: Long,
)
