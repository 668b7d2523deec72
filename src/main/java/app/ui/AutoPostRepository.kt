/*
 * Wraps the network calls for the auto-post replay panel and keeps two in-memory lists of a room's
 * fragments. fetchAutoPostList loads the fragments, splits them by isPosted, converts each one
 * through toVideoItem and replaces both lists. Callers should read unpostedVideos and postedVideos
 * only after that call completes. The other methods create their API from NetworkServiceFactory on
 * each call and keep no state.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.api.LiveReplySettingApi
import alrelin.api.anchor.LiveFragmentDetail

class AutoPostRepository {
    /**
     * Both lists are public and mutable, and every fetchAutoPostList call clears and refills them,
     * so holders of these references see each new fetch.
     */
    val unpostedVideos = mutableListOf<AutoPostLivingItem>()
    val postedVideos = mutableListOf<AutoPostLivingItem>()

    suspend fun fetchReplaySettings(): AnchorReplaySettingsData? {
        val api = NetworkServiceFactory.getInstance().create(LiveReplySettingApi::class.java)
        // Returns null when the response has no data; an exception from the call goes to the
        // caller.
        return api.getLiveReplySettings(2).data
    }

    suspend fun fetchAutoPostList(roomId: String) {
        val api = NetworkServiceFactory.getInstance().create(LiveReplayApi::class.java)
        val response = api.getAutoPostFragmentList(roomId, 18, 0)
        // A missing response, data, room entry or fragment list becomes null here, which leaves
        // both lists empty instead of throwing.
        val fragmentList = response?.data?.roomMap?.get(roomId)?.fragmentList
        val posted: List<LiveFragmentDetail>
        val unposted: List<LiveFragmentDetail>
        if (fragmentList != null) {
            posted = fragmentList.filter { it.isPosted }
            unposted = fragmentList.filter { !it.isPosted }
        } else {
            posted = emptyList()
            unposted = emptyList()
        }
        // The lists are replaced rather than merged, so a fragment the server no longer returns
        // disappears from them.
        postedVideos.clear()
        postedVideos.addAll(posted.map { toVideoItem(it) })
        unpostedVideos.clear()
        unpostedVideos.addAll(unposted.map { toVideoItem(it) })
    }

    suspend fun deleteAutoPostFragment(fragmentId: Long, roomId: String): Boolean {
        val api = NetworkServiceFactory.getInstance().create(LiveReplayApi::class.java)
        api.deletePostedAutoPostFragment(fragmentId.toString(), 1, roomId)
        // The call's response is ignored: a call that returns gives true, and a call that throws
        // passes the exception up instead of giving false.
        return true
    }

    suspend fun reportPanelStatus(roomId: String, isShown: Boolean): Boolean {
        val api = NetworkServiceFactory.getInstance().create(LiveReplySettingApi::class.java)
        api.reportAutoPostPanelStatus(
            roomId,
            18,
            if (isShown) 1 else 2
        )
        return true
    }

    companion object {
        @JvmStatic
        fun toVideoItem(detail: LiveFragmentDetail): AutoPostLivingItem {
            return AutoPostLivingItem(
                detail.showInfo?.name ?: "",
                detail.roomIdStr,
                detail.coverUrl,
                detail.fragmentId,
                detail.fragmentType,
                detail.videoDuration,
                detail.fragmentId.toString(),
                detail.downloadUrl,
                detail.publishPageParams?.defaultText,
                detail.publishPageParams?.challenges,
                detail.witdh,
                detail.height,
                detail.itemIdStr,
                detail.postByScene,
                detail.vid
            )
        }
    }
}
