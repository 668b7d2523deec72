/*
 * Configures the friend search selector list. Unlike the tab config, it takes showLoadingStatus
 * from the caller and forwards it to RelatedFriendsListSource. needReorder is fixed to false and
 * defaultDisableIdList to null. Beyond the inherited fields it carries only the sticky-top source
 * and uid list. equals, hashCode and toString all cover the same eight values.
 */
package app.ui

class FriendSearchConfig(
    override val paginationConfig: ListConfig3,
    override val showLoadingStatus: Boolean,
    override val defaultSelectedIdList: List<String>? = null,
    override val alwaysSelectedAndDisableIdList: List<String>? = null,
    val stickyTopListSource: ContactModule? = null,
    val stickyTopUidList: List<String>? = null
) : RelatedFriendsListSource(paginationConfig, showLoadingStatus) {
    override val needReorder = false
    override val defaultDisableIdList: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Returns false for any other config type, including a FriendContentTabConfig whose shared
        // fields are identical.
        if (other !is FriendSearchConfig) {
            return false
        }
        if (paginationConfig != other.paginationConfig) {
            return false
        }
        if (needReorder != other.needReorder) {
            return false
        }
        // showLoadingStatus varies per instance here, so it really does separate configs.
        if (showLoadingStatus != other.showLoadingStatus) {
            return false
        }
        if (defaultSelectedIdList != other.defaultSelectedIdList) {
            return false
        }
        if (defaultDisableIdList != other.defaultDisableIdList) {
            return false
        }
        if (alwaysSelectedAndDisableIdList != other.alwaysSelectedAndDisableIdList) {
            return false
        }
        if (stickyTopListSource != other.stickyTopListSource) {
            return false
        }
        if (stickyTopUidList != other.stickyTopUidList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based fold in equals' field order, ending with stickyTopUidList added
        // without a final multiply; each null field adds 0.
        var result = ((paginationConfig.hashCode() * 31 + ViewUtils5.hashBoolean(needReorder)) * 31 +
                ViewUtils5.hashBoolean(showLoadingStatus)) * 31
        result = (result + (defaultSelectedIdList?.hashCode() ?: 0)) * 31
        result = (result + (defaultDisableIdList?.hashCode() ?: 0)) * 31
        result = (result + (alwaysSelectedAndDisableIdList?.hashCode() ?: 0)) * 31
        result = (result + (stickyTopListSource?.hashCode() ?: 0)) * 31
        return result + (stickyTopUidList?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val results4 = StringBuilderUtils.newBuilder()
        // Builds the text by chained appends, listing fields in the same order as equals.
        results4.append("FriendSearchDataSourceProtocolConfig(").append("paginationConfig=").append(paginationConfig).append(", needReorder=").append(needReorder).append(", showLoadingStatus=").append(showLoadingStatus).append(", ").append("defaultSelectedIdList=").append(defaultSelectedIdList).append(", defaultDisableIdList=").append(defaultDisableIdList).append(", alwaysSelectedAndDisableIdList=").append(alwaysSelectedAndDisableIdList).append(", stickyTopListSource=").append(stickyTopListSource).append(", stickyTopUidList=").append(stickyTopUidList).append(')')
        val sb = StringBuilderUtils.toText(results4)
        return sb
    }
}
