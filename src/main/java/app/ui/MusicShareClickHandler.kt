/*
 * Handles a click on a shared music message by opening the music detail page through the router
 * and then logging the click. Both steps carry the same random process id.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.ShareMusicContent
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import java.util.UUID

class MusicShareClickHandler(val sessionInfo: SessionInfo) : MultiShareForwardClick {
    override fun onShareMusicClick(shareMusicContent: ShareMusicContent) {
        // The id is created before the empty check, so one id links the route parameter and the
        // analytics event.
        val processId = UUID.randomUUID().toString()
        val musicId = shareMusicContent.musicId
        // A null or empty musicId stops here, so neither navigation nor logging happens.
        if (TextUtils.isEmpty(musicId)) {
            return
        }
        // The route opens from the activity that OfflineChecker reports as current.
        SmartRouter.buildRoute(
            OfflineChecker.instance.currentActivity,
            "aweme://music/detail/$musicId"
        )
            .withParam("process_id", processId)
            .open()
        // Logging is skipped when no IIMMessageAdapterAnalytics implementation is returned.
        pluggableSpi(IIMMessageAdapterAnalytics::class.java)?.apply {
            logShareMusicClick(
                musicId,
                sessionInfo.singleChatFromUserId,
                sessionInfo.conversationId,
                processId,
                ServiceLocator.instance.trackingParam()
            )
        }
    }
}
