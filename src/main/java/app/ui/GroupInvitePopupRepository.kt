/*
 * Fetches invite popup data over the network and keeps the latest response per invite id in an
 * in-memory map, which getInvitePopupCache reads.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse

/**
 * 拉取弹窗数据，并按 inviteId 缓存
 */
object GroupInvitePopupRepository {
    val cache = mutableMapOf<String, GroupInvitePopupResponse>()

    suspend fun fetchAndCache(request: GroupInvitePopupRequest): GroupInvitePopupResponse {
        val response = InvitationNetworkApi.fetchInvitePopup(request)
        // An empty invite id is not cached, but its response is still returned; a repeat fetch for
        // the same id overwrites the entry.
        if (request.inviteId.isNotEmpty()) {
            cache[request.inviteId] = response
        }
        return response
    }
}
