/*
 * Opens the gift gallery for the current gift and recipient, and offers lookups over the panel's
 * gift list. openGallery builds a URL from the gallery entrance source and hands it to the action
 * handler. It then sends a gallery click event with gift, sponsor and first-time-user metrics. The
 * other two methods are plain searches over items and banner priorities.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.mt.protector.impl.UriProtector
import java.util.LinkedList
import org.json.JSONObject

object GiftGalleryHelper {
    fun openGallery(
        context: Context, liveData: GiftLeafRootViewModel?, currentGift: Gift?,
        key: String, giftTabName: String,
    ) {
        // Any pending common event report is sent before the gallery opens.
        if (CommonEventParams.isPending()) {
            CommonEventParams.report(304, false)
        }

        val giftId = currentGift?.id
        val channel = liveData?.dataChannel
        val roomId = channel?.get(RoomChannel::class.java)?.id
        val current = GiftRecipientHolder.currentUser()
        val userId = current?.id
        val displayName = current.displayName()
        val secUid = current?.secUid
        val galleryInfo = GiftManager.inst().galleryEntranceInfo
        val urlBuilder = UrlBuilder(galleryInfo?.entranceSource)
        urlBuilder.addStringParam("entrance", giftTabName)
        // Each optional parameter is added only when its value is present, so a missing gift,
        // recipient, room or name leaves that key out of the URL.
        giftId?.let { urlBuilder.addLongParam(it, "gift_id") }
        userId?.let { urlBuilder.addLongParam(it, "gift_to_user_id") }
        roomId?.let { urlBuilder.addLongParam(it, "gift_to_room_id") }
        secUid?.let { urlBuilder.addStringParam("gift_to_sec_user_id", it) }
        displayName?.let { urlBuilder.addStringParam("gift_to_user_nick_name", it) }
        GiftGalleryUtils.appendParams(urlBuilder, userId)
        val uri = UriProtector.parse(urlBuilder.build())
        ServiceLocator.get(IActionHandlerService::class.java).handle(context, uri)
        val giftId2 = currentGift?.id
        val room = liveData?.dataChannel
        val sponsorInfo = GalleryUtils.getSponsorInfo(giftId2, null)
        val params = JSONObject()
        CommonEventParams.attachTo(params)
        val galleryMetrics = GallerySponsorNotifier.getMetrics()
        val eventBuilder = LiveEventFactory.createEvent("livesdk_panel_gift_gallery_click").apply {
            setChannelGlobals()
            setDataChannelLogs(room)
            GallerySponsorNotifier.notify(
                this,
                GiftRecipientHolder.currentUser()?.id ?: 0L
            )
            putOrgJsonObject(params)
            putValue(giftId2, "gift_id")
            putValue(sponsorInfo?.leftCountToSponsor, "gifts_to_sponsor")
            putValue(key, "banner_type")
            putValue(
                galleryMetrics.isFirstTimeUser,
                "is_first_time_user"
            )
            putValue(galleryMetrics.isNewToGallery, "is_new_to_gallery")
        }
        eventBuilder.send()
    }

    /**
     * Returns the first item whose idString equals key. Null entries are passed over by the safe
     * call, and a null list gives null. A null key matches an item whose idString is null.
     */
    fun findByKey(key: String?, list: LinkedList<BaseGiftItem<*>?>?): BaseGiftItem<*>? {
        val list = list?: return null
        return list.firstOrNull {
            it?.idString == key
        }
    }

    /**
     * A lower bannerPriority number wins: a new banner at 1 against a current one at 3 gives true.
     * A new banner without a priority never wins. A current item with no priority, or one that is
     * not a GiftEntryItem, loses to any new banner that has a priority.
     */
    fun isHigherPriorityBanner(current: BaseGiftItem<*>, newItem: GiftPanelBanner?): Boolean {
        val newPriority = newItem?.bannerPriority
        val currentPriority =
            (current as? GiftEntryItem)?.gift?.giftPanelBanner?.bannerPriority
        if (newPriority == null) {
            return false
        }
        if (currentPriority == null) {
            return true
        }
        return newPriority < currentPriority
    }

    const val DEFAULT_INDEX = 0
}
