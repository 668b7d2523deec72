/*
 * Detects paid-event rooms and opens the paid-event hybrid page. Its URL is built from the
 * configured schema with room, request, author and event ids, an optional preview flag, and the
 * room's user count.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventSchema
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector

object PaidEventUtils {

    fun isPaidEvent(room: Room?): Boolean {
        if (room == null) {
            return false
        }
        // True only when event info exists and isPaidEvent is exactly true. A null flag counts as
        // false.
        return room.liveEventInfo != null && room.liveEventInfo.isPaidEvent == true
    }

    /**
     * 打开收费活动页面
     */
    fun openPaidEventPage(c: HostActivity?, config: EnterRoomConfig, dataChannel: DataChannel, isPreview: Boolean) {
        // Without an activity, nothing is built or opened.
        val activity = c ?: return
        val builder = UrlBuilder8(LivePaidEventSchema.getValue())
        builder.addParam(config.mRoomsData.roomId, "room_id")
        builder.addStringParam("request_id", config.mLogData.requestId)
        builder.addStringParam("author_id", config.mRoomsData.userId)
        if (isPreview) {
            // The preview flag is added only in preview mode, so a normal open carries no
            // paid_event_preview parameter.
            builder.addIntParam(1, "paid_event_preview")
        }
        val room = getRoom(dataChannel)
        // live_event_id is added only when the room from the data channel has an event id.
        room?.liveEventInfo?.eventId?.let { builder.addParam(it, "live_event_id") }
        // Sends 0 when the rank service is unavailable.
        builder.addIntParam(ServiceLocator26.getService(IRankService::class.java)?.getRoomUserCount() ?: 0, "room_user_count")

        val url: Uri = UriProtector.parse(builder.buildUrl())
        // The URL is already built by this point, but nothing opens if the hybrid service is
        // missing.
        val hybridService = ServiceLocator26.getService(IHybridContainerService::class.java) ?: return
        hybridService.createSparkContext(activity, url.toString()) {

        }
    }
}
