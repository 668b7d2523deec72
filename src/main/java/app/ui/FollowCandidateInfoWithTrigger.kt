/*
 * Has the same fields as FollowCandidateInfo plus the sheet's clientAITriggerRule and
 * clientAIRequestId, which the adapter copies onto each row.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class FollowCandidateInfoWithTrigger(
    val roleInFollowPanel: RoleInFollowPanel,
    val user: User,
    val followStatus: Long,
    val isAnchor: Boolean,
    val linkedTimenano: Long,
    val clientAITriggerRule: String,
    val clientAIRequestId: String,
)
