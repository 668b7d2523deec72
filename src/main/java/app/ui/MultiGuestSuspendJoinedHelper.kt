/*
 * Listens asynchronously for PermitOutsideApplyMessage pushes while a multi-guest session is
 * suspended, and drives the permit action and the "joined" bubble. All state lives in mutable
 * fields on this singleton. channelRef weakly holds the current DataChannel, which the dialog,
 * bubble and message paths all read. bubbleDisposables collects the timer subscriptions started by
 * dispatchPermit and onMessage. clear removes this listener from the channel, drops the channel
 * and cached keys and clears bubbleDisposables, so it belongs at session end. reportApplyAccepted
 * separately reports the accept event with a guest count.
 */
package app.ui

import Y.ACListenerS132S0100000_13
import Y.ARunnableS13S0210000_13
import Y.ARunnableS1S0120000_13
import Y.AfS146S0200000_13
import android.content.Context
import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSuspendPushBubbleAvoidDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSuspendPushMustReachSetting
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS407S0200000_13
import webcast.im.PermitOutsideApplyMessage

/**
 * 多人连线挂起状态下的连线成功气泡与 PermitOutsideApplyMessage 推送处理
 */
object MultiGuestSuspendJoinedHelper : OnIMMessageListener {

    /**
     * Weak, so the helper does not keep the channel alive; every reader skips its work or passes
     * null when the channel is gone.
     */
    var channelRef: WeakReference<DataChannel>? = null
    var lastApplyCount: Int? = null
    var lastBubbleKey: String? = null
    val bubbleDisposables = DisposableBag()

    var joinedTimestamp: Long? = null
    var lastEventName: String? = null

    var lastPermitTime: Long? = null

    /**
     * hasApplyingRequest returns true only while this is above zero.
     */
    var applyingRequests = 0
    var pendingPair: Pair<String, String>? = null
    /**
     * When nonzero, showBubbleView first clears the existing guide of the same type.
     */
    var bubbleCount = 0

    /**
     * The service is looked up once, on first access.
     */
    val internalServiceLazy = lazy { ServiceLocator26.getService(IMultiGuestV3InternalServiceV2::class.java) }

    fun reportApplyAccepted(
        eventName: String,
        acceptedRoom: AcceptedRoom,
        isResume: Boolean,
        interactId: String
    ) {
        // Not resuming counts linked users directly. Resuming uses online guests minus one, so 3
        // online gives 2. A missing manager, missing list or empty list gives 0.
        val guestCnt = if (!isResume) {
            MultiGuestUtils.countLinkedUsers(internalServiceLazy.value)
        } else {
            val mgV3GuestService =
                ScopedInjector.instance.get10("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? StateHolder9
            val guestCnt = mgV3GuestService?.secondaryState?.onlineGuests?.size ?: 0
            if (mgV3GuestService == null || mgV3GuestService.secondaryState?.onlineGuests == null || guestCnt <= 0) {
                0
            } else {
                guestCnt - 1
            }
        }
        val applyState = GuestApplyStateHolder.getInstance().applyState
        // A LinkedHashMap keeps the keys in the order they are put.
        val logData = LinkedHashMap<String, String>().apply {
            put("guest_cnt", guestCnt.toString())
            // is_applying is "1" only when applyState equals exactly 1.
            put("is_applying", if (applyState == 1) "1" else "0")
            put("event_position", interactId)
            put("event_room_id", acceptedRoom.roomId.toString())
            put("event_anchor_id", acceptedRoom.anchorId.toString())
        }
        ConnectionReporter.report(eventName, "apply_accepted", logData)
    }

    fun dispatchPermit(isFromList: Boolean, isAcceptedInSuspend: Boolean, channel: DataChannel?) {
        // The same runnable is used on every path below.
        val permitAction = ARunnableS1S0120000_13(isFromList, isAcceptedInSuspend, channel, 1)
        if (!isFromList) {
            MainThreadHandler.post(permitAction)
            return
        }
        val mgV3GuestService =
            ScopedInjector.instance.get10("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? StateHolder9
        val onlineGuests = mgV3GuestService?.secondaryState?.onlineGuests
        // From the list with two or more online guests, a timer fires first after 100 ms and then
        // every 500 ms, and each tick hands permitAction and a shared counter to
        // AfS146S0200000_13. The subscription is kept in bubbleDisposables so that clear reaches
        // it. With fewer guests, or with no manager, the action is posted once.
        if (onlineGuests != null && onlineGuests.size >= 2) {
            // 有多位在线嘉宾时通过定时轮询执行
            val count = IntHolder()
            val disposable = Observable4.timer(100L, 500L, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .doOnNext(AfS146S0200000_13(permitAction, count, 3))
                .subscribe()
            bubbleDisposables.add(disposable)
            return
        }
        MainThreadHandler.post(permitAction)
    }

    fun hasApplyingRequest(): Boolean {
        Logger26.debug("MultiGuestSuspendJoinedHelper", "hasApplyingRequest=$applyingRequests")
        return applyingRequests > 0
    }

    fun showSuspendDialog(context: Context, applyPanelType: ApplyPanelType) {
        val dialog = MultiGuestStillInLine(
            context,
            applyPanelType,
            null,
            null,
            null,
            channelRef?.get()
        )
        ViewUtils5.showDialog(dialog)
    }

    fun postJoinedBubble(room: Room?, acceptedRoom: AcceptedRoom, powerFromList: Boolean) {
        val channel = channelRef?.get() ?: return
        val watchLiveService = ServiceLocator26.getService(IWatchLiveService::class.java)
        // Comparing with true lets a missing watch service fall through to posting instead of
        // returning.
        if (watchLiveService?.isLiveFloating(channel) == true) return
        MainThreadHandler.post(ARunnableS13S0210000_13(channel, room, acceptedRoom, powerFromList, 0))
    }

    fun showBubbleView(
        acceptedRoom: AcceptedRoom,
        isPlayByPlay: Int,
        eventName: String,
        isRequest: Boolean,
        view: View,
        isMultiStream: Boolean,
        function: (() -> Unit)
    ) {
        // A new bubble replaces any bubble of this guide type already on screen.
        if (bubbleCount != 0) {
            GuideManager.clearGuide(GuideType4.MULTI_GUEST_SUSPEND_JOINED_BUBBLE)
        }
        val xf = GiftItemViewHolder(view)
        // The bubble stays up for 5000 ms and can be dismissed by the user.
        xf.showDuration = 5000L
        xf.cancelable = true
        xf.iconLoaded = true
        xf.tagEnabled = isMultiStream
        xf.text = DisplayUtils3.getStringResource(R.string.wc0)
        xf.setIconUrls(listOf((acceptedRoom.anchorIconUrl)))
        xf.clickListener = ACListenerS132S0100000_13(
            function, 7
        )

        xf.layoutWaiter = BubbleShowAction(isPlayByPlay, acceptedRoom, isRequest, eventName)
        xf.onDismissListener = BubbleDismissAction(acceptedRoom, isRequest, eventName)
        val gm = GuidanceRequest(xf)
        // channelRef may already be cleared, in which case null is passed as the channel.
        GuideManager.show(gm, GuideType4.MULTI_GUEST_SUSPEND_JOINED_BUBBLE, channelRef?.get())
    }

    fun clear() {
        Logger26.debug("MultiGuestSuspendJoinedHelper", "clear")
        (channelRef?.get() as? BaseDataChannel)?.removeObserver(this@MultiGuestSuspendJoinedHelper)
        channelRef = null
        lastApplyCount = null
        lastBubbleKey = null
        bubbleDisposables.clear()
        ShownInviteRecords.trimOldRecords()
    }

    override fun messageListenerBizTag() = "MultiGuestSuspendJoinedHelper"

    override fun messageListenerType(): IMListenerType {
        return IMListenerType.ASYNC
    }

    override fun onMessage(message: IMessage) {
        if (message !is PermitOutsideApplyMessage) {
            return
        }
        val channel = channelRef?.get()
        val room = channel?.get(RoomChannel::class.java) as Room?
        if (room != null && room.id == message.roomId) {
            dispatchPermit(false, true, channelRef?.get())
            return
        }
        val recordKey = message.roomId.toString()
        val recordValue = message.permitTime.toString()
        // A push whose room id and permit time, both as text, are already recorded is ignored as a
        // duplicate.
        if (KeyedRecordStore.containsKey(recordKey, recordValue)) {
            return
        }
        val roomId = message.roomId
        val permitTime = message.permitTime
        val mustSendAction = AwS407S0200000_13(room, message, 8)
        // With the must-push setting off, the action runs once right away. Otherwise a timer emits
        // every second from 0 s and stops after durationInSecond ticks, so 5 gives ticks 0 to 4.
        // Each tick goes to PermitObserver together with roomId, permitTime and the action, and
        // the subscription is added to bubbleDisposables.
        if (!MultiGuestSuspendPushMustReachSetting.allSceneMustPush()) {
            mustSendAction.invoke()
            return
        }
        subscribeObserver(
            Observable4.timer(0L, 1L, TimeUnit.SECONDS)
                .take(MultiGuestSuspendPushBubbleAvoidDurationSetting.durationInSecond())
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get()),
            bubbleDisposables,
            null,
            null,
            PermitObserver(roomId, permitTime, mustSendAction),
            null
        )
    }

}
