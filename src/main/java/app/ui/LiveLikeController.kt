/*
 * Holds per-room like state and sends batched like requests. The helper, tap view and animator
 * pool are created lazily on first use. Init reads the tap interval and batch size from the room's
 * like info and the digg settings, with fallbacks. sendLike sends one request and records the
 * likes locally at once.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.ViewGroup

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.like.LikeApi
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdk.livesetting.barrage.DiggParamsSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeRequestOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class LiveLikeController(
    val dataChannel: DataChannel?,
    val context: Context,
    val room: Room?,
    val container: ViewGroup,
) : LikeCallback {

    val helper = lazy { barrageHelper() }
    val bitmapView = lazy { TapLikeView(container.context, null) }
    val animatorHolder = lazy { AnimatorPool(this) }

    val tapBuffer = DisposableBag()
    val tapIntervalMs: Long
    /** Number of taps after which the collected likes are sent in one request. */
    val progressTapCount: Int
    var likeCount: Long = 0L
    var tipSent: Boolean = false
    var rotatedBitmap: Bitmap? = null
    var tapTimer: Disposable? = null

    init {
        val params = DiggParamsSetting.getValue()
        // A missing or non-positive interval falls back to 500 ms.
        tapIntervalMs = params?.takeIf { it.tapInterval > 0L }?.tapInterval ?: 500L
        // The room's clickCnt wins if positive, then the setting if positive, else 15; for
        // example, clickCnt 0 and a setting of 20 give 20.
        val hostCount = room?.likeInfo?.takeIf { it.clickCnt > 0 }?.clickCnt?.toInt()
            ?: params?.showProgressTapCount?.takeIf { it > 0 } ?: 15
        progressTapCount = hostCount
    }

    fun sendLike(likeCount: Int, userId: Long) {
        val helper = helper.value
        // Without a LikeHelper, nothing is sent and nothing is counted locally.
        if (helper !is LikeHelper) {
            return
        }
        val ownerId = room!!.ownerUserId
        val currentUserId = UserService.getInstance().user().currentUserId
        val groupSession = room.groupLiveSession
        val isGroupLive = groupSession?.isGroupLiveSession == true

        // Multi-guest is checked first (1 for a guest target, 0 for the owner), then group live
        // (2). Mode 0 applies when the viewer owns the room, or when the setting is on and the
        // target is the owner; otherwise mode 1.
        val linkMode = when {
            ServiceLocator.getService(IInteractService::class.java).isInMultiGuest() ->
                if (userId != ownerId) 1 else 0

            isGroupLive -> 2
            ownerId == currentUserId ||
                (LiveLikeRequestOptSetting.fixMultiGuestAnchorRequest() && userId == ownerId) -> 0
            else -> 1
        }

        // The uptime at send is passed to both callbacks along with the count.
        val flush = SystemClock.uptimeMillis()
        val sessionId: String? = DataChannelGlobal.instance.get(StringSettingB::class.java)
        ApiClient.getInstance().create(LikeApi::class.java).like(
            helper.room.id,
            likeCount,
            sessionId,
            userId,
            linkMode,
        ).compose(
            ErrorConsumers.forApi(LikeApi::class.java),
        ).bindTo(LifecycleBinder.bind(helper.lifecycleOwner))
            .subscribe(
                { helper.onLikeSuccess(it, flush, likeCount) },
                { helper.onLikeFailure(it, flush, likeCount) },
            )
        helper.onLikeRequestSent()
        // Local likes are added right after the request starts, not on success.
        helper.addLocalLikes(likeCount, userId, true)
    }

    companion object {
        /**
         * 85 dp converted to pixels once, when the class is loaded.
         */
        val iconSize = DisplayUtils.dpToPx(85.0f).toInt()
    }
}
