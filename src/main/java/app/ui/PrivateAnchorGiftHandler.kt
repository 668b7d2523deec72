/*
 * Blocks a gift send when the viewer is not the anchor and the room owner's secret field equals 1.
 * It then reports the error, shows a toast and logs analytics.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.ss.android.ugc.tiktok.lite.R

class PrivateAnchorGiftHandler(giftContext: GiftTransactionContext) : InterceptorBase(giftContext) {
    override fun process(chain: ChainContext3<PreTransactionChainData>): HandlerResult2 {
        val preData = chain.data
        val event = preData.giftSendEvent
        // Without a room the handler passes, which is always the case in runPreChain.
        val room = preData.room ?: return ContinueResult2

        // A missing data channel or value is treated as not the anchor.
        val isAnchor = dataChannel?.get(UserIsAnchorChannel::class.java) ?: false
        if (isAnchor) {
            return ContinueResult2
        }

        val owner = room.owner
        if (owner == null || owner.secret != 1) {
            return ContinueResult2
        }

        val errorCallback = event.giftPanelType
        if (errorCallback != null) {
            errorCallback.onError(Throwable("gifting disabled for private anchor"))
        }
        ToastUtils.showToast(R.string.o3f)

        // Whether a send listener was attached is passed on to markSendBlocked.
        val listenerMissing = event.giftSendListener == null
        markSendBlocked(listenerMissing)

        Analytics3.logEvent(event, "privateAnchor")
        Analytics3.logGift(event.giftId, event.giftGroupTimestamp, "9", "privateAnchor", event.source, event.giftGalleryTag)
        EventDispatcher17.track(BizErrorType.PRE_REQ_BIZ_ERROR, event)
        return InterceptResult8
    }
}
