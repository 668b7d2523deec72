/*
 * Opens a live room for an ad's feed item. When the ad has an awesome splash, execute either opens
 * the room at once on an update flag, or queries the author's live room over the network and
 * suspends until the callback resumes it. Otherwise it opens the room directly. canHandle accepts
 * the splash case, live items and live ads.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.live.service.ICommercializeLiveService
import com.ss.android.ugc.aweme.feed.api.FeedLiveRoomApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.coroutines.suspendCoroutine

class LiveJumpHandler(
    override val sceneInfo: LiveSceneInfo
) : JumpHandler() {

    override val sceneName: String = "live"

    companion object {
        val NETWORK_FAILED = JumpResult(1, "network_failed")
        val LIVE_STATUS_CHANGED = JumpResult(-1, "live_status_changed")
    }

    /**
     * Looked up once by aweme id on first access; a null result is kept.
     */
    val aweme: Aweme? by lazy {
        InjectAwemeUtils.getInstance().getAwemeById(adLoadContext.awemeId)
    }

    val hasAwesomeSplash: Boolean
        get() {
            val splashInfo = adLoadContext.model?.splashInfo
            return !splashInfo?.awesomeSplashId.isNullOrEmpty() &&
                splashInfo?.splashFeedType == 2
        }

    override suspend fun execute(): JumpResult {
        if (hasAwesomeSplash) {
            val aw = aweme ?: return JumpResult.NOT_HANDLED
            val author = aw.author ?: return JumpResult.NOT_HANDLED
            // A missing or non-numeric uid is sent as 0.
            val authorUid = aw.author?.uid?.toLongOrNull() ?: 0L

            // 如果有直接的更新信号
            if (adLoadContext.model?.splashInfo?.hasUpdateLiving == true) {
                openLiveDirectly(aw)
                return JumpResult.SUCCESS
            }

            // 查询直播状态，由回调恢复协程
            val secUid = author.secUid
            // The continuation goes to QueryTopViewCallback, so execute returns whatever result
            // that callback resumes with.
            return suspendCoroutine { cont ->
                val call = FeedLiveRoomApi.api
                    .queryTopViewLiveRoomInfo(authorUid, secUid)

                call.enqueue(QueryTopViewCallback(cont, aw, this, author))
            }
        }
        // Without a splash, SUCCESS is returned whether or not the aweme was found.
        aweme?.let { openLiveDirectly(it) }
        return JumpResult.SUCCESS
    }

    private fun openLiveDirectly(aweme: Aweme) {
        ServiceManager.get().getService(ICommercializeLiveService::class.java)
            .openLiveRoom(context, aweme, adType, null, false)
    }

    override fun canHandle(): Boolean {
        val splashInfo = adLoadContext.model?.splashInfo
        if (splashInfo != null && hasAwesomeSplash) {
            if (splashInfo.hasUpdateLiving) return true
            if (aweme?.author?.isLive == true) return true
        }
        if (aweme?.isLive() == true) return true
        aweme?.let {
            if (it.author?.isLive == true || AwemeAdHelper.isLiveAd(it)) {
                // A live author or live ad counts only when its raw ad carries live data.
                if (AwemeAdHelper.getRawAd(it)?.adLive != null) return true
            }
        }
        return aweme?.let { AwemeAdHelper.isLiveRoomAd(it) } == true
    }

    override val url: String?
        get() = null
}
