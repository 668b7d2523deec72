/*
 * Settings for listing a conversation's group members: pagination, reorder and loading flags go to
 * BaseProtocolConfig, while the conversation id, self-inclusion, locked ids and empty-view flag
 * stay here.
 */
package app.ui

data class IMGroupMemberDataSourceProtocolConfig(
    override val paginationConfig: ListConfig,
    override val needReorder: Boolean = false,
    override val showLoadingStatus: Boolean = false,
    val conversationId: String?,
    val includeSelf: Boolean? = null,
    val alwaysSelectedAndDisableIdList: List<String>? = null,
    val showEmptyStatusView: Boolean,
) : BaseProtocolConfig(
    paginationConfig = paginationConfig,
    needReorder = needReorder,
    showLoadingStatus = showLoadingStatus,
)
