/*
 * Fetches a user's administrator list through AdminApi and sends analytics when an admin is set or
 * cancelled. The fetch picks the new or the older endpoint from LiveModeratorNewSuggestionSetting,
 * runs the request through IoMainSchedulerTransformer, and hands results to ActionConsumer4
 * instances that hold only a weak reference to the callback. reportAdminClick sends two events in
 * a fixed order: first a detailed livesdk_admin_click event, then a short add-admin or
 * delete-admin event.
 */
package app.ui

import Y.ActionConsumer4
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveModeratorNewSuggestionSetting
import com.bytedance.android.livesdk.usermanage.AdminApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.lang.ref.WeakReference

object AdminListHelper {

    const val PAGE_START = 0

    /**
     * secUid is used only on the new-endpoint path, where a null value is sent as 0L.
     */
    fun fetchAdministrators(callback: AdminListCallback, userId: Long, secUid: Long?) {
        if (LiveModeratorNewSuggestionSetting.INSTANCE.isEnable()) {
            // A weak reference means a pending request does not keep the callback alive. Following
            // subscribe's argument order, the first ActionConsumer4 handles results and the second
            // handles errors.
            val reference = WeakReference(callback)
            ((LiveServiceHub.getService(AdminApi::class.java) as AdminApi)
                .fetchAdministratorsNew(
                    userId,
                    UserService.getInstance().user().getSecUidOf(userId),
                    UserService.getInstance().user()?.currentUser?.secUid,
                    secUid ?: 0L,
                )
                .compose(IoMainSchedulerTransformer()))
                .subscribe(
                    ActionConsumer4(reference, 244),
                    ActionConsumer4(reference, 245),
                )
        } else {
            // The older endpoint takes no secUid argument, so that parameter plays no part here.
            val reference = WeakReference(callback)
            ((LiveServiceHub.getService(AdminApi::class.java) as AdminApi)
                .fetchAdministrators(
                    userId,
                    UserService.getInstance().user().getSecUidOf(userId),
                    UserService.getInstance().user()?.currentUser?.secUid,
                )
                .compose(IoMainSchedulerTransformer()))
                .subscribe(
                    ActionConsumer4(reference, 242),
                    ActionConsumer4(reference, 243),
                )
        }
    }

    /**
     * Builds and sends the click event. actionPage decides click_page, and adminItem, when
     * present, supplies relation_tag and the in-room flag.
     */
    fun reportAdminClick(
        isAdd: Boolean,
        userId: Long,
        anchorId: Long,
        roomId: Long,
        actionPage: String?,
        adminItem: AdminItem?,
    ) {
        val liveEvent = LiveEventFactory.createEvent("livesdk_admin_click")
        liveEvent.putValue(anchorId, "anchor_id")
        liveEvent.putValue(roomId, "room_id")
        liveEvent.putValue(userId, "user_id")
        liveEvent.putValue(if (isAdd) "set" else "cancel", "action_type")
        // admin_type is anchor when isAudienceMode holds for the global data channel, and admin
        // otherwise.
        val adminType = if (isAudienceMode(DataChannelGlobal.LLILLJJLI)) "anchor" else "admin"
        liveEvent.putValue(adminType, "admin_type")
        liveEvent.putValue("moderator_panel", "action_page")
        liveEvent.putValue(System.currentTimeMillis(), "timestamp")
        liveEvent.putValue(actionPage, "action_page")
        // Only friend_panel maps to MANAGE_MODERATOR. moderator_panel, null and any other value
        // fall back to MODERATOR_LIST.
        val clickPageValue = when (actionPage) {
            "moderator_panel" -> BroadcastDialogPage.MODERATOR_LIST
            "friend_panel" -> BroadcastDialogPage.MANAGE_MODERATOR
            else -> BroadcastDialogPage.MODERATOR_LIST
        }
        liveEvent.putValue(AdminPageMapper.toPage(clickPageValue), "click_page")
        liveEvent.putValue(adminItem?.relationTag, "relation_tag")
        // A null adminItem counts as not in the room, and isVisitorInRoom must equal exactly 1.
        // The flag then passes through resolveInRoom before it is sent as 1 or 0.
        val inRoom = adminItem != null && adminItem.isVisitorInRoom == 1
        liveEvent.putValue(if (resolveInRoom(inRoom)) 1 else 0, "is_in_room")
        liveEvent.setEventPage(if (isPreviewPage()) "live_take_page" else "live_take_detail")
        liveEvent.send()

        // The second event only distinguishes add from delete and carries just the user and anchor
        // ids, with no room or page data.
        val adminEvent = if (isAdd) {
            AdminEventFactory.createEvent("ttlive_add_admin")
        } else {
            AdminEventFactory.createEvent("ttlive_delete_admin")
        }
        adminEvent.putValue(userId, "user_id")
        adminEvent.putValue(anchorId, "anchor_id")
        adminEvent.send()
    }
}
