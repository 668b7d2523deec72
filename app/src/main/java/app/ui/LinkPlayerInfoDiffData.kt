/*
 * Pairs a LinkPlayerInfo with two flags, one for whether it was already in the old list and one
 * for whether it needs a refresh, so player lists can be compared.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo

/**
 * 用于 LinkPlayerInfo 列表比较
 */
internal data class LinkPlayerInfoDiffData(
    val linkPlayerInfo: LinkPlayerInfo,
    val isInOldList: Boolean,
    val shouldRefresh: Boolean,
) {

    override fun toString(): String {
        return "LinkPlayerInfoDiffData(linkPlayerInfo=$linkPlayerInfo, isInOldList=$isInOldList, shouldRefresh=$shouldRefresh)"
    }
}
