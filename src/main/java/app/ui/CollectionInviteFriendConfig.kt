/*
 * Carries the pagination settings and an optional list of preselected ids for a data source, and
 * fixes the reorder and loading-status flags to false. equals, hashCode and toString all cover the
 * same four fields, so two configs with equal fields also hash alike.
 */
package app.ui

/**
 * 收藏夹邀请好友 - 数据源配置
 */
class CollectionInviteFriendCTDSProtocolConfig(
    override val paginationConfig: app.ui.ListConfig3,
    val defaultSelectedIdList: List<String>?
) : BaseProtocolConfig(paginationConfig, false, false) {

    override val needReorder: Boolean = false

    override val showLoadingStatus: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.ui.CollectionInviteFriendCTDSProtocolConfig) return false

        if (paginationConfig != other.paginationConfig) return false
        if (needReorder != other.needReorder) return false
        if (showLoadingStatus != other.showLoadingStatus) return false
        // The ids are compared as a List, so the same ids in another order, or null against an
        // empty list, make two configs unequal.
        if (defaultSelectedIdList != other.defaultSelectedIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paginationConfig.hashCode()
        result = 31 * result + needReorder.hashCode()
        result = 31 * result + showLoadingStatus.hashCode()
        result = 31 * result + defaultSelectedIdList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollectionInviteFriendCTDSProtocolConfig(paginationConfig=$paginationConfig, needReorder=$needReorder, showLoadingStatus=$showLoadingStatus, defaultSelectedIdList=$defaultSelectedIdList)"
    }
}
