/*
 * Carries invite id, source, event info and apply info; every field has a default, so it can be
 * built with no arguments.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.JoinApplyInfo

data class JoinGroupInviteReflowParams(
    val inviteId: String = "",
    val inviteSource: String = "",
    val inviteEventInfo: InviteEventInfo? = null,
    val applyInfo: JoinApplyInfo = JoinApplyInfo(""),
)
