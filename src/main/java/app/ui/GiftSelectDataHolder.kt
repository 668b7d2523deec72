/*
 * Works out which multi-guest user the gift panel should target, choosing between the guest the
 * viewer last gifted successfully and the guest currently zoomed in, and publishes that choice to
 * the data channel as a user id or -1. onWidgetCreated registers the listeners and data channel
 * subscriptions and seeds the zoom state from the zoom service. putZoomUserId, onSendGiftSuccess
 * and onGuestLeave then update the three id fields and call updateTargetUser. A successful gift
 * outranks a zoom until that guest leaves, and clear() removes every registration made in
 * onWidgetCreated and resets the state.
 */
package app.ui

import com.bytedance.android.live.gift.SendUpdateToUserEvent
import com.bytedance.android.live.liveinteract.api.LinkGuestGiftPanelShowToastEvent
import com.bytedance.android.live.liveinteract.api.LinkGuestZoomEvent
import com.bytedance.android.live.liveinteract.api.LinkGuestZoomRestoreEvent
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3GiftSelectNeedShowToastChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3GiftSelectTargetUserIdChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicGIftSelectLogicSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * When dataChannel is null, every put, get, subscribe and service lookup through it is skipped, so
 * no target is ever published.
 */
class GiftSelectDataHolder(val dataChannel: DataChannel?) {

    /**
     * Guest currently zoomed in, never the current user; putZoomUserId stores it and onGuestLeave
     * drops it when that guest leaves.
     */
    var zoomUserId: Long? = null

    /**
     * While this is non-null, putZoomUserId records zooms but leaves the published target alone.
     */
    var giftSentUserId: Long? = null

    var zoomedGuestId: Long? = null

    /**
     * The same instance is added and later removed, so removal matches the registration.
     */
    val guestUserListener = MultiGuestGiftSelectListener(this)

    val eventListener = GiftTargetEventListener(this)

    /**
     * The target is published as -1 before the ids are dropped.
     */
    fun clear() {
        Logger.info(TAG, "clean all")
        updateTargetUser(null)
        zoomUserId = null
        giftSentUserId = null
        zoomedGuestId = null
        (LiveServiceLocator.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER") as GuestUserManager?)
            ?.removeGuestListener(guestUserListener)
        // Removal is tried on both managers because onWidgetCreated adds the listener to only one
        // of them, chosen by isAnchor.
        dataChannel?.getService(GuestUserManagerHolder::class.java)?.removeGuestListener(guestUserListener)
        ServiceLocator.getMultiGuestV3Service().removeListener(eventListener)
        // Drops the four subscriptions made in onWidgetCreated, all registered with this holder as
        // owner.
        dataChannel?.unsubscribe(this)
    }

    fun onSendGiftSuccess(guestUserId: Long) {
        // Gifts move the target only under the V2 logic for the current anchor flag and role flag.
        if (!LinkMicGIftSelectLogicSetting.isV2(
                dataChannel?.get(UserIsAnchorChannel::class.java) ?: false,
                EventBus.getCurrentRoleFlag()
            )
        ) {
            return
        }
        Logger.info(TAG, "onSendGiftSuc")
        giftSentUserId = guestUserId
        zoomedGuestId = guestUserId
        updateTargetUser(guestUserId)
    }

    fun onWidgetCreated(isAnchor: Boolean) {
        Logger.info(TAG, "onWidgetCrated")
        ServiceLocator.getMultiGuestV3Service().addListener(eventListener)
        // Seeds the zoom state so a guest already zoomed in when the viewer enters becomes the
        // target.
        val zoomService = LiveServiceLocator.getInstance("ZOOM_SERVICE") as ZoomService?
        val currentZoomLinkId = zoomService?.getZoomedId()
        if (currentZoomLinkId != null) {
            val id = currentZoomLinkId.parse()
            if (id != null) {
                Logger.info(TAG, "Just entered the live room, a current guest has been zoomed in")
                putZoomUserId(id)
            }
        }
        // Each event type is paired with one MSG constant and this holder as owner.
        dataChannel?.apply {
            subscribe(LinkGuestZoomEvent::class.java, this@GiftSelectDataHolder, AwS575S0100000_13(this@GiftSelectDataHolder, MSG_ZOOM_EVENT))
            subscribe(LinkGuestZoomRestoreEvent::class.java, this@GiftSelectDataHolder, AwS575S0100000_13(this@GiftSelectDataHolder, MSG_ZOOM_RESTORE_EVENT))
            subscribe(SendUpdateToUserEvent::class.java, this@GiftSelectDataHolder, AwS575S0100000_13(this@GiftSelectDataHolder, MSG_SEND_GIFT_TO_USER))
            subscribe(LinkGuestGiftPanelShowToastEvent::class.java, this@GiftSelectDataHolder, AwS575S0100000_13(this@GiftSelectDataHolder, MSG_GIFT_PANEL_SHOW_TOAST))
        }
        if (isAnchor) {
            dataChannel?.getService(GuestUserManagerHolder::class.java)?.addGuestListener(guestUserListener)
        } else {
            (LiveServiceLocator.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER") as GuestUserManager?)
                ?.addGuestListener(guestUserListener)
        }
    }

    fun putZoomUserId(zoomUserId: Long) {
        // Under V0 logic zooms never affect the target.
        if (LinkMicGIftSelectLogicSetting.isV0(
                dataChannel?.get(UserIsAnchorChannel::class.java) ?: false,
                EventBus.getCurrentRoleFlag()
            )
        ) {
            return
        }
        Logger.info(TAG, "putZoomUserId")
        // Example: with no gift sent, zooming in on yourself resets the target to -1; after a gift
        // it stays on the gifted guest.
        if (UserService.getInstance().user().getCurrentUserId() == zoomUserId) {
            Logger.info(TAG, "zoom user is me!")
            if (giftSentUserId == null) {
                Logger.info(
                    TAG,
                    "never send gift to someone, clear zoomMap and targetMap, def show anchor"
                )
                this.zoomUserId = null
                updateTargetUser(null)
            } else {
                Logger.info(
                    TAG,
                    "send gift to someone and he is on mic, do no thing"
                )
            }
            return
        }
        // The zoom id is kept even when a gift blocks the target change, so onGuestLeave can fall
        // back to it later.
        this.zoomUserId = zoomUserId
        if (giftSentUserId != null) {
            Logger.info(
                TAG,
                "There are currently guests who have successfully given gifts on the mic, do not insert zoom user in the target map"
            )
            return
        }
        Logger.info(TAG, "insert zoom user in target map")
        updateTargetUser(zoomUserId)
    }

    fun onGuestLeave(guestUserId: Long) {
        // Example: zoom 5, gift 7, guest 7 leaves: the target becomes 5, the gift id is dropped
        // and the toast flag is set. A guest matching neither id changes nothing.
        Logger.info(TAG, "removeWhenGuestLeave: $guestUserId")
        if (!(zoomUserId == null || zoomUserId != guestUserId)) {
            // the leaving guest is the zoomed one, handled by the checks below
        } else if (giftSentUserId != null && giftSentUserId == guestUserId) {
            // case 3: the leaving guest is the gift target
            val showUserId: Long?
            if (zoomUserId != null) {
                Logger.info(TAG, "case 3. show guest")
                showUserId = zoomUserId
            } else {
                Logger.info(TAG, "case 3. show anchor")
                showUserId = null
            }
            updateTargetUser(showUserId)
            giftSentUserId = null
            updateNeedShowToast(true)
        }
        // Reached only when the zoomed guest leaves; if that guest also holds the gift id, nothing
        // happens here and the case 6 block handles it.
        if (zoomUserId != null && zoomUserId == guestUserId) {
            // case 4: the leaving guest is zoomed and no gift target is set
            if ((giftSentUserId == null || giftSentUserId != guestUserId) && giftSentUserId == null) {
                Logger.info(TAG, "case 4. show anchor")
                zoomUserId = null
                updateTargetUser(null)
            } else if (giftSentUserId != guestUserId) {
                zoomUserId = null
            }
        }
        // The zoomed guest also held the gift target, so both ids are cleared and the toast flag
        // is raised. If a different guest holds the gift target, only the zoom id is dropped
        // above.
        if (zoomUserId != null && zoomUserId == guestUserId) {
            // case 6: the leaving guest is both zoomed and the gift target
            if (giftSentUserId != null && giftSentUserId == guestUserId) {
                Logger.info(TAG, "case 6. show anchor")
                giftSentUserId = null
                zoomUserId = null
                updateTargetUser(null)
                updateNeedShowToast(true)
            }
        }
    }


    fun updateTargetUser(targetUserId: Long?) {
        // null is written as -1, the value published when the callers' logs say the anchor is
        // shown.
        if (targetUserId == null) {
            dataChannel?.put(MultiGuestV3GiftSelectTargetUserIdChannel::class.java, -1.toLong())
        } else {
            dataChannel?.put(MultiGuestV3GiftSelectTargetUserIdChannel::class.java, targetUserId)
        }
    }

    /**
     * The flag is only raised, never lowered, by this holder when a gifted guest leaves.
     */
    fun updateNeedShowToast(isNeed: Boolean) {
        Logger.info(TAG, "isNeedShowToast: $isNeed")
        dataChannel?.put(MultiGuestV3GiftSelectNeedShowToastChannel::class.java, isNeed)
    }

    companion object {
        private const val TAG = "MultiGuestGiftSelectDataHolder"

        /**
         * The four MSG values are passed into AwS575S0100000_13, one per subscribed event type.
         */
        const val MSG_ZOOM_EVENT = 185
        const val MSG_ZOOM_RESTORE_EVENT = 186

        const val MSG_SEND_GIFT_TO_USER = 187

        const val MSG_GIFT_PANEL_SHOW_TOAST = 188
    }
}
