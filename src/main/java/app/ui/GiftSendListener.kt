/*
 * Forwards every send-gift outcome to the session's listener first, then does follow-up work. A
 * specific server error reloads the gift list, and a success from the UG task detail page emits a
 * completion event.
 */
package app.ui

import com.bytedance.android.livesdk.UGTaskFinishByDetailPage
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.SendGiftResult
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONException
import org.json.JSONObject

class GiftSendListener(
    val session: GiftSendParams2,
    val channel: DataChannel?,
    val room: Room,
) : GiftResultListener {

    override fun onError(error: Throwable) {
        session.listener.onError(error)
        if (error is ServerApiException && (error as ApiException4).getErrorCode() == 4017163) {
            val userId = UserService.getInstance().user().currentUserId
            val ownerId: Number = channel?.cd0(RoomChannel::class.java)?.ownerUserId ?: 0
            // Without a channel or RoomChannel the fallback 0 is an Int, so the Long check fails
            // and the user counts as a non-owner.
            val isOwner = ownerId is Long && userId == ownerId
            GiftListRequester.requestGiftList(
                GiftManager.inst().giftRepository, 3, room.id,
                isOwner,
                GiftPageFilter2(isOwner),
            )
        }
    }

    @Throws(JSONException::class)
    override fun onSuccess(result: SendGiftResult?) {
        session.listener.onSuccess(result)
        // Other sources stop after the forwarded callback.
        if (session.source != "ug_task_detail_page") return
        val gift = GiftManager.inst().findGiftById(result?.mGiftId ?: 0L)
        JSONObject().apply {
            // org.json drops a key put with null, so gift_id and gift_image are omitted when no
            // gift matches the id.
            put("gift_id", gift?.id)
            put("gift_image", gift?.icon?.let { ImageUrlHelper.extract(it)?.toJsonArray() })
            // A null result counts as a first send.
            put("is_first_gift", result?.isFirstSend ?: true)
        }.also { json ->
            EventSender2.dispatchEvent(
                "ug_task_send_gift_completion",
                json, System.currentTimeMillis(), false,
            )
            channel?.bG2(UGTaskFinishByDetailPage::class.java)
        }
    }
}
