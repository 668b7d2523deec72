/*
 * Handles random-gift capsule messages: it decides the shouldShow result, turns a click into a
 * deep link carrying gift, anchor and room ids, and logs show and click events. shouldShow and
 * both logging paths call isCurrentUserAnchor, which compares the signed-in user id with an anchor
 * id held in the global data channel. Most other hooks return fixed values or do nothing.
 */
package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftUserConsumeLayerSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class RandomGiftCapsuleHandler : CapsuleHandler {
    override fun getPriority() = 0

    override fun getPriorityOrder(message: CapsuleMessage) = -1

    override fun getMaxCount(message: CapsuleMessage) = -1

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig = CapsuleStyleHelper.defaultStyleConfig()

    override fun isEnabled() = true

    override fun canHandle(presenter: CapsuleMessagePresenter): Boolean =
        CapsuleStyleHelper.canHandle(presenter)

    override fun handleClick(presenter: CapsuleMessagePresenter): Boolean {
        // The room comes from the presenter's own data channel; if the channel or room is missing,
        // anchorId and roomId stay null.
        val roomChannel = presenter.messageContext().dataChannel
        val room = roomChannel?.cd0(RoomChannel::class.java) as Room?
        val anchorId = room?.ownerUserId
        val roomId = room?.id
        val giftId = (presenter.message as CapsuleMessage).bizParams?.randomGift?.gift?.id
        // StringBuilder writes a null value as the text null, so a missing gift id gives
        // &gift_id=null. Example: schema S, gift 5, anchor 7 and room 9 give
        // S&gift_id=5&anchor_id=7&room_id=9.
        val schema = StringBuilder().append((presenter.message as CapsuleMessage).schema)
            .append("&gift_id=").append(giftId)
            .append("&anchor_id=").append(anchorId)
            .append("&room_id=").append(roomId).toString()

        val url = UrlBuilder8(schema).build()
        val uri = UriProtector.parse(url)
        val previousPage = ViewUtils2.unwrapContext(presenter.messageContext().context)
        ServiceLocator26.getService(IActionHandlerService::class.java).handle(previousPage, uri)

        (presenter.message as CapsuleMessage).bizParams?.randomGift?.let {
            // Sent only when random-gift params exist; is_anchor holds the 0 or 1 from
            // isCurrentUserAnchor, not a boolean.
            val event = Event.createEvent("travel_gift_massage_click")
            event.setChannelGlobals()
            event.putValue(it.round, "round")
            event.putValue(isCurrentUserAnchor(), "is_anchor")
            event.send()
        }

        return false
    }

    /**
     * Checks run in order and the first match decides, so non-anchor users and restricted contexts
     * get true before any mode or gift check.
     */
    override fun shouldShow(messageContext: MessageContext3, message: CapsuleMessage): Boolean {
        if (isCurrentUserAnchor() == 0) return true

        if (messageContext.isRestricted) return true

        val dc = DataChannelGlobal.LLILLJJLI
        // In audience mode only filterHost can give true; a missing or false flag skips the next
        // block and reaches the final false.
        if (dc.isAudienceMode()) {
            val filter =
                message.bizParams?.randomGift?.filterHost ?: false
            if (filter) {
                return true
            }
        }

        if (!dc.isAudienceMode()) {
            // True when the setting is below 3, e.g. 2 gives true and 3 gives false; it decides
            // the result only for a gift that is found and shown on the panel.
            val isUserConsumeFull = LiveGiftUserConsumeLayerSetting.getValue() < 3

            val giftId =
                message.bizParams?.randomGift?.gift?.id
            if (giftId != null) {
                val gift = ServiceLocator26.getService(IGiftService::class.java).findGiftById(giftId)
                if (gift != null && gift.isDisplayedOnPanel) {
                    return isUserConsumeFull
                }
            }
            // An absent gift id, an unknown gift or a gift hidden from the panel yields true.
            return true
        }
        return false
    }

    /**
     * Logs the show event under the same rule as the click event in handleClick.
     */
    override fun onShow(presenter: CapsuleMessagePresenter) {
        (presenter.message as CapsuleMessage).bizParams?.randomGift?.let {
            val event = Event.createEvent("travel_gift_massage_show")
            event.setChannelGlobals()
            event.putValue(it.round, "round")
            event.putValue(isCurrentUserAnchor(), "is_anchor")
            event.send()
        }
    }
    companion object {
        /** Returns 1 when the current user is the anchor of the room, else 0. */
        @JvmStatic
        fun isCurrentUserAnchor(): Int {
            val currentUserId = UserService.getInstance().user().currentUserId.toString()
            val anchorInfo = DataChannelGlobal.LLILLJJLI.cd0(StringMapValueHolder::class.java) as Map<*, *>?
            val anchorId: Any = anchorInfo?.get("anchor_id") ?: 0
            return if (currentUserId == anchorId) 1 else 0
        }
    }

    override fun addMessageParams(message: CapsuleMessage, capsuleDataMap: Map<String, String>) {}

    override fun onDisplayed(presenter: CapsuleMessagePresenter) {}

    override fun addExtras(
        presenter: CapsuleMessagePresenter,
        extras: Map<String, String>
    ) {
    }

    override fun addTrackParams(presenter: CapsuleMessagePresenter, clickParams: Map<String, String>) {}

    override fun addLogParams(presenter: CapsuleMessagePresenter, logParams: Map<String, String>) {}

    override fun canShowInPanel(
        presenter: CapsuleMessagePresenter
    ) = CapsuleStyleHelper.canShowInPanel()

    override fun needsRetry(presenter: CapsuleMessagePresenter) = false

    override fun onDestroy() {}

    override fun onRelease() {}
}
