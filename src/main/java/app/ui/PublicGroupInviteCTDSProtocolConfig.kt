/*
 * Configuration read by PublicGroupInviteListDataSource. It supplies the request template that is
 * copied for each page, the ids kept selected and disabled, the empty-state text and the contact
 * variant.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest

data class PublicGroupInviteCTDSProtocolConfig(
    override val paginationConfig: ListConfig,
    override val needReorder: Boolean = false,
    override val showLoadingStatus: Boolean = true,
    val alwaysSelectedAndDisableIdList: List<String>?,
    val groupInviteListRequest: GroupInviteListRequest,
    val emptyStatusInfo: EmptyStatusInfo,
    val variant: ContactVariant,
) : BaseProtocolConfig(
    paginationConfig = paginationConfig,
    needReorder = needReorder,
    showLoadingStatus = showLoadingStatus,
)
