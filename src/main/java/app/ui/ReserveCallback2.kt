/*
 * Finishes a guest reserve request on behalf of a GuestApplyState owner and reads the room, data
 * holder, view and channel from it. A successful response that is not intercepted may first run
 * the owner's direct reserve handling. After that it stores the reserve id, logs a "reservation"
 * apply event, and then either tells the ApplyLinkView or, with no view, shows a toast, sets
 * reserve state 2 and posts a success event. Failure skips interception and logging of apply
 * events and only logs the throwable before routing it to the view or the channel.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestReserveFailedEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestReserveSucceedEvent
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestReserveResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Reserve request callback.
 * Checks onInterceptPunishedMessageNew first,
 * then reporting/toast/state events for success/failure.
 */
class ReserveCallback2(
    val owner: GuestApplyState,
    val reserveDirect: Boolean
) : ReserveCallback {
    /**
     * This is a fixed string used in both log messages; it does not change with reserveDirect.
     */
    val source = "isReserveDirect_true"

    override fun onSuccess(data: MultiGuestReserveResponse.ResponseData?) {
        // The comparison with true means a null presenter or a null result does not stop the
        // success path.
        if (owner.presenter?.onInterceptPunishedMessageNew(data?.perceptionInfo) == true) {
            LinkMicALogger.e(
                GuestApplyState.getLogTag(179),
                "from source: " + source + ", callReserveApi failed, for is onInterceptPunished, MessageNew:" + data?.perceptionInfo,
                null,
                null
            )
            return
        }
        // Direct handling runs before the stats update and the apply logging, and only when the
        // callback was built with reserveDirect.
        if (reserveDirect) {
            owner.handleDirectReserve()
        }
        // A missing response or reserve info records 0L, and the logged reserveId at the next step
        // uses the same fallback.
        LinkMicStats.lastReserveId = (data?.reserveUserInfo?.reserveId ?: 0L)
        val linkType = owner.linkType
        val reserveId: Long = data?.reserveUserInfo?.reserveId ?: 0L
        // The follow status defaults to 0L when the room, its owner or the follow info is missing.
        val followStatus = owner.room?.getOwner()?.getFollowInfo()?.getFollowStatus() ?: 0L
        val linkSource = owner.linkSource
        val linkStatus = owner.dataHolder?.linkStatus ?: 0
        val streamingType = owner.room?.getStreamType()?.logStreamingType
        GuestInviteTracker.logApplyEvent(
            linkType,
            "reservation",
            reserveId,
            "cohost",
            followStatus,
            linkSource,
            null,
            linkStatus,
            streamingType,
            ExtraReportParams.collect(),
            false
        )
        val guestView = owner.guestView
        // Without a guest view, the toast, the reserve state and the channel event stand in for
        // the view callback, and the method returns early.
        if (guestView == null) {
            ToastHelper4.show(R.string.njq)
            LinkMicStats.setReserveState(2)
            val dataChannel: DataChannel? = owner.dataChannel
            if (dataChannel != null) {
                dataChannel.postEvent<Any?>(LinkInRoomGuestReserveSucceedEvent::class.java)
            }
            return
        }
        (guestView as ApplyLinkView).onReserveSucceed()
    }

    /**
     * Failure always logs, with no interception check first.
     */
    override fun onFailed(throwable: Throwable?) {
        LinkMicALogger.e(
            GuestApplyState.getLogTag(213),
            "from source: " + source + ", callReserveApi failed, throwable:" + throwable,
            null,
            null
        )
        val guestView = owner.guestView
        // Without a guest view, the throwable, which may be null, is sent as the failure event's
        // data when a channel exists.
        if (guestView == null) {
            val dataChannel: DataChannel? = owner.dataChannel
            if (dataChannel != null) {
                dataChannel.postEventWithData(LinkInRoomGuestReserveFailedEvent::class.java, throwable)
            }
            return
        }
        (guestView as ApplyLinkView).onReserveFailed(throwable)
    }
}
