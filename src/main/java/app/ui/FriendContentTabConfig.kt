/*
 * Holds the settings for the friend-content tab's selector list, built on RelatedFriendsListSource
 * with loading status forced off. It fixes needReorder and showLoadingStatus to false and
 * defaultDisableIdList to null. It adds optional sticky-top, index, suggest and recommend-reason
 * fields. equals, hashCode and toString cover the same fields, so configs built from equal
 * arguments compare equal and hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.feature.newselector.config.newconversation.RecomReasonData

class FriendContentTabConfig(
    override val paginationConfig: ListConfig3,
    override val defaultSelectedIdList: List<String>? = null,
    override val alwaysSelectedAndDisableIdList: List<String>? = null,
    val stickyTopListSource: ContactModule? = null,
    val stickyTopUidList: List<String>? = null,
    val withIndex: Boolean? = null,
    val withSuggest: Boolean? = null,
    val stickyTopText: String? = null,
    val recomReasonData: RecomReasonData? = null
) : RelatedFriendsListSource(paginationConfig, false) {
    /**
     * These three values are constant here, yet equals, hashCode and toString still include them.
     */
    override val needReorder = false
    override val showLoadingStatus = false
    override val defaultDisableIdList: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is check also accepts subclasses of this config.
        if (other !is FriendContentTabConfig) {
            return false
        }
        // Fields are compared with ==, so null equals null and lists match element by element in
        // order.
        if (paginationConfig != other.paginationConfig) {
            return false
        }
        if (needReorder != other.needReorder) {
            return false
        }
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
        if (withIndex != other.withIndex) {
            return false
        }
        if (withSuggest != other.withSuggest) {
            return false
        }
        if (stickyTopText != other.stickyTopText) {
            return false
        }
        if (recomReasonData != other.recomReasonData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, multiplying by 31 between steps, and Int
        // overflow wraps silently. A null field adds 0 while an empty list adds 1 under the List
        // hash rule, so null and empty stickyTopUidList hash differently. equals tells them apart
        // too.
        var result = ((paginationConfig.hashCode() * 31 + ViewUtils5.hashBoolean(needReorder)) * 31 +
                ViewUtils5.hashBoolean(showLoadingStatus)) * 31
        result = (result + (defaultSelectedIdList?.hashCode() ?: 0)) * 31
        result = (result + (defaultDisableIdList?.hashCode() ?: 0)) * 31
        result = (result + (alwaysSelectedAndDisableIdList?.hashCode() ?: 0)) * 31
        result = (result + (stickyTopListSource?.hashCode() ?: 0)) * 31
        result = (result + (stickyTopUidList?.hashCode() ?: 0)) * 31
        result = (result + (withIndex?.hashCode() ?: 0)) * 31
        result = (result + (withSuggest?.hashCode() ?: 0)) * 31
        result = (result + (stickyTopText?.hashCode() ?: 0)) * 31
        return result + (recomReasonData?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Every field is printed here, including the three fixed overrides.
        return "FriendContentTabDataSourceProtocolConfig(paginationConfig=$paginationConfig, needReorder=$needReorder" +
                ", showLoadingStatus=$showLoadingStatus, defaultSelectedIdList=$defaultSelectedIdList" +
                ", defaultDisableIdList=$defaultDisableIdList" +
                ", alwaysSelectedAndDisableIdList=$alwaysSelectedAndDisableIdList" +
                ", stickyTopListSource=$stickyTopListSource, stickyTopUidList=$stickyTopUidList" +
                ", withIndex=$withIndex, withSuggest=$withSuggest, stickyTopText=$stickyTopText" +
                ", recomReasonData=$recomReasonData)"
    }
}
