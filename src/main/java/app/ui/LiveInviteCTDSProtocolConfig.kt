/*
 * Configuration for an invite list tied to one conversation. It holds the base pagination flags
 * plus the invite request template, locked-selected ids, empty-state text, variant, chat type and
 * a flag for logging the page-show event. Loading status defaults to shown here.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest

data class LiveInviteCTDSProtocolConfig(
    override val paginationConfig: ListConfig,
    override val needReorder: Boolean = false,
    override val showLoadingStatus: Boolean = true,
    val alwaysSelectedAndDisableIdList: List<String>?,
    val groupInviteListRequest: GroupInviteListRequest,
    val emptyStatusInfo: EmptyStatusInfo,
    val variant: ContactVariant,
    val conversationId: String,
    val firstSelectorIndexString: String?,
    val chatType: String,
    val needLogInvitePeoplePageShow: Boolean,
) : BaseProtocolConfig(
    paginationConfig = paginationConfig,
    needReorder = needReorder,
    showLoadingStatus = showLoadingStatus,
)
