/*
 * Requests group-chat permission status for all recommended user ids via the IM contact bizInfo,
 * inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.GroupChatRecommendInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

/**
 * 群聊权限检查 — 实际请求处理。
 *
 * 请求推荐用户的建群权限状态。
 *
 * @see RecommendCreateGroupDataMgr
 */
internal class GroupChatPermissionRequest(
    private val info: GroupChatRecommendInfo,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("RecommendCreateGroupDataMgr@4dcb.doRequest\$2")

        val bizInfo = IMContactApi.inst().bizInfo
        // Ids become strings, e.g. [101, 202] becomes ["101", "202"]; an empty list still reaches
        // requestStatus.
        val strIds = info.recUserIds.map { it.toString() }

        // All three flags are false here.
        bizInfo.requestStatus(
            "im_group_chat_permission",
            strIds, false, false, false,
        )
        TraceLogger.end("RecommendCreateGroupDataMgr@4dcb.doRequest\$2")
    }
}
