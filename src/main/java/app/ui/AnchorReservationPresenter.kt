/*
 * Handles audience reservation messages on the anchor side of a multi-guest session and decides
 * when to queue and show a reservation bubble for a reserving user. At construction the presenter
 * makes sure an anchor user manager is registered under "MULTI_GUEST_V3_ANCHOR_USER_MANAGER"
 * before registering itself. attachView then subscribes to AUDIENCE_RESERVE_USER_STATE_MESSAGE,
 * and detachView drops that subscription. Each incoming message flows through
 * handleReservationMessage. That method either refreshes the user list, or adds the user to or
 * removes them from the bubble manager, and may feed showNextBubble. pendingBubbleUsers and
 * currentBubbleUserId hold the shared state that lets only one bubble at a time be shown through
 * showNextBubble.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.MaxMultiGuestReservationBubbleShowTimesChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAgreeGuideEvent
import com.bytedance.android.live.liveinteract.multiguestv3.service.usermanage.anchor.AnchorBusinessUserManager
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestCancelReservationMsgReceivedEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestHideReservationBubbleEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestReservationMsgReceivedEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestShowReservationBubbleEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.RequestFrequencyEndEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiGuestSimplifyReservationSetting
import com.bytedance.android.livesdk.model.message.AudienceReserveUserStateMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import java.util.LinkedList

class AnchorReservationPresenter(
    room: Room,
    dataChannel: DataChannel,
    lifecycleOwner: LifecycleOwner
) : MultiGuestSession(room, lifecycleOwner), IPresenter, OnMessageListener {
    /**
     * Nullable because it is injected by name rather than passed in, so every use below goes
     * through a safe call and silently does nothing when injection has not happened.
     */
    @InjectService(name = "MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
    @JvmField
    var userManager: AnchorUserManagerHolder? = null
    val userManagerListener = UserManagerListener(this)
    /**
     * Zero means no bubble is tracked, and showNextBubble refuses to show another while it is
     * non-zero. A cancel message compares its user id against this value to decide whether to hide
     * the bubble.
     */
    @JvmField
    var currentBubbleUserId: Long = 0
    val bubbleManager by lazy {
        ReservationBubbleManager(
            lifecycleOwner
        )
    }
    /**
     * Used as a stack: push adds at the head and pollFirst takes from the head. If users A then B
     * are queued, B is shown first.
     */
    val pendingBubbleUsers by lazy { LinkedList<User>() }

    init {
        // This is false only when union sessions are enabled and a manager is already registered
        // under the name. In every other case this presenter builds its own
        // AnchorBusinessUserManager.
        val needProvideUserManager =
            !(FeatureFlags.isUnionSessionEnabled() &&
                LiveServiceLocator.get().getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") != null)
        Logger.i(TAG, "init needProvideUserManager: $needProvideUserManager")
        if (needProvideUserManager) {
            LiveServiceLocator.get().provide(
                AnchorBusinessUserManager(
                    room,
                    0,
                    dataChannel.cd0(MessageManagerChannel::class.java) as IMessageManager?
                ).apply {
                    setDataChannel(dataChannel)
                }, "MULTI_GUEST_V3_ANCHOR_USER_MANAGER"
            )
        }
        // Registration happens after the provide step, so in either branch a service exists under
        // the name that the userManager annotation uses.
        LiveServiceLocator.get().register(this)
    }

    override fun onRequestFrequencyEnd(user: User) {
        (dataChannel.nU(RequestFrequencyEndEvent::class.java, user))
    }

    override fun getUserManager() = userManager

    override fun handleUrl(url: String?, call: ((String?) -> Unit)?): Boolean = false

    override fun reset() {}

    override fun attachView(view: AnchorViewContract) {
        super.attachView(view)
        Logger.i(TAG, "attachView")
        // When no manager was injected, mix mode and listener setup are skipped entirely, and
        // detachView's removeListener and release calls are equally no-ops.
        userManager?.let {
            it.setMixMode(1)
            it.addListener(userManagerListener)
        }
        // Kept in mMessageManager so that detachView can remove this exact listener. If cd0 yields
        // null, no reservation messages are ever received.
        mMessageManager =
            (dataChannel.cd0(MessageManagerChannel::class.java) as IMessageManager?)?.apply {
                addMessageListener(MessageType.AUDIENCE_RESERVE_USER_STATE_MESSAGE.intType, this@AnchorReservationPresenter)
            }
        bubbleManager.reset()
        // Subscribed with this presenter as the key. detachView passes the same presenter to VF2
        // before calling super.detachView().
        dataChannel.YF2(MultiGuestAgreeGuideEvent::class.java, this) {
            resetView()
        }
    }

    /**
     * Shows the panel with no source, no user name and an empty guest map, and does nothing when
     * no view is attached.
     */
    fun resetView() {
        val view = mView
        if (view != null) {
            userManager?.session?.invitedGuests
            view.showPanel(null, null, MapUtils.emptyMap())
        }
    }

    fun showPanel(
        from: String?,
        userName: String?,
        invitedGuests: Map<String, String>
    ) {
        val view = mView
        if (view != null) {
            userManager?.session?.invitedGuests
            view.showPanel(from, userName, invitedGuests)
        }
    }

    fun showNextBubble() {
        if (currentBubbleUserId != 0L) {
            return
        }
        // An empty queue ends the call here, leaving currentBubbleUserId at 0.
        val user: User? = pendingBubbleUsers.pollFirst()
        if (user == null) {
            return
        }
        dataChannel?.Py0(MultiGuestShowReservationBubbleEvent::class.java, ReservationBubbleCallback(user, this))
        // Decrements the remaining show count stored under
        // MaxMultiGuestReservationBubbleShowTimesChannel. A stored 3 is written back as 2, while
        // an absent value is treated as 0 and written back as -1.
        val count = ((dataChannel.cd0(MaxMultiGuestReservationBubbleShowTimesChannel::class.java) as Int?) ?: 0) - 1
        dataChannel.nU(MaxMultiGuestReservationBubbleShowTimesChannel::class.java, count)
        currentBubbleUserId = user.id
    }

    override fun detachView() {
        Logger.i(TAG, "detachView")
        userManager?.removeListener(userManagerListener)
        // This mirrors init: with union sessions enabled, the manager may not have been created by
        // this presenter, so it is left unreleased.
        if (FeatureFlags.isUnionSessionEnabled()) {
            Logger.i(TAG, "do not release userManager for union session is true.")
        } else {
            userManager?.release()
        }
        mMessageManager?.removeMessageListener(this)
        dataChannel.VF2(this)
        super.detachView()
    }

    override fun onMessage(message: IMessage?) {
        if (message is AudienceReserveUserStateMessage) {
            handleReservationMessage(message)
        }
    }

    private fun handleReservationMessage(msg: AudienceReserveUserStateMessage) {
        Logger.i(TAG, "handleReservationMessage")
        // Type 1 messages are tracked before the visibility check. When a bubble is already
        // visible, an extra "not_response" event is recorded too, with reserveId defaulting to 0.
        if (msg.type == 1) {
            CohostTracker.track(
                msg.audienceReserveContent?.fromUserId?.toString() ?: "",
                room,
                msg.audienceReserveUserInfo?.reserveId?.toString() ?: "",
                false
            )
            if (mView?.isBubbleVisible == true) {
                ReservationTracker.track("cohost",
                    msg.audienceReserveContent?.fromUserId,
                    msg.audienceReserveUserInfo?.reserveId ?: 0L,
                    "not_response")
            }
        }
        // While a bubble is visible, any message type only triggers a user list fetch and returns,
        // so no user is added, removed or queued.
        if (mView?.isBubbleVisible == true) {
            userManager?.fetchUserList(
                "reserve_message",
                2,
                null,
                null
            )
            return
        }

        when (msg.type) {
            1 -> {
                val user = msg.audienceReserveContent?.user ?: return
                dataChannel?.Py0(MultiGuestReservationMsgReceivedEvent::class.java, user.id)
                // Once the event is posted, a true value under ReservationFlagKey or a follow
                // status other than 2 stops the flow before the bubble manager sees the user.
                if (dataChannel?.cd0(ReservationFlagKey::class.java) == true) {
                    return
                }
                if (user.followInfo?.followStatus?.toInt() != 2) {
                    return
                }
                bubbleManager.addUser(user)

                if (LinkmicMultiGuestSimplifyReservationSetting.enable()) {
                    val showTimes = dataChannel.cd0(MaxMultiGuestReservationBubbleShowTimesChannel::class.java) as Int?
                    if (showTimes ?: 0 <= 0) {
                        return
                    }

                    pendingBubbleUsers.push(user)
                    showNextBubble()
                }
            }

            2 -> {
                val user = msg.audienceCancelContent?.user ?: return
                dataChannel?.Py0(MultiGuestCancelReservationMsgReceivedEvent::class.java, user.id)
                bubbleManager.removeUser(user)

                if (LinkmicMultiGuestSimplifyReservationSetting.enable()) {
                    // The hide event fires only for the user whose bubble is tracked, and only
                    // when the simplify setting is enabled. Cancels for queued users remove them
                    // from the bubble manager but not from pendingBubbleUsers.
                    if (currentBubbleUserId == user.id) {
                        dataChannel?.bG2(MultiGuestHideReservationBubbleEvent::class.java)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "MultiGuestV3AnchorReservationPresenter"
    }
}
