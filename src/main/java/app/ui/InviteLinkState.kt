/*
 * View state combining group avatar and name, two load states and an optional one-shot toast.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.GroupInviteInfoModel

data class InviteLinkState(
    val groupAvatar: String?,
    val groupName: String,
    val pageStatus: LoadState3<GroupInviteInfoModel>,
    val toast: OneShot<String>?,
    val resetLinkStatus: LoadState3<Unit>,
) : ViewState
