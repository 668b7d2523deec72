/*
 * Presenter for a multi-guest link room. attachView wires up observers, the mute handler, the
 * service listener, the message listener and zoom, and detachView tears them down, so the two must
 * be called as a pair. It follows link state through the view's ability container, guest mute
 * events and perception messages. It copies other users' media states into the InviteStateStore
 * and then rebroadcasts the list on the data channel. A WeakHandler turns message 123110 into a
 * BackgroundTimeOutEvent while the view is valid.
 */
package app.ui

import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveUserMediaEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.zoom.ZoomServiceV2
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.platform.core.message.LinkMessageCenter
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState
import com.bytedance.android.live.liveinteract.voicechat.main.common.BackgroundTimeOutEvent
import com.bytedance.android.livesdk.dataChannel.FeaturedHashTagChangedChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.PerceptionMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

/**
 * 多人连麦直播间的 Presenter，处理连麦状态、消息和用户媒体状态更新
 */
class MultiGuestRoomPresenter(
    lifecycleOwner: LifecycleOwner, val interactor: LiveVideoClient
) : BasePresenter3<GuestView>(lifecycleOwner), WeakHandler.IHandler, OnMessageListener {
    var stateFlag: Boolean = false
    /**
     * Looked up in attachView; it stays null before attach or when nothing is registered, which
     * skips building the mute handler and the audioRendering reset.
     */
    var guestDataHolder: MultiGuestDataHolder? = null
    /**
     * Set only when every dependency in attachView is present; detachView unregisters it only if
     * it was set.
     */
    var mAnchorMuteGuestHandler: AnchorMuteGuestHandler? = null
    var mHandler: WeakHandler? = null

    /**
     * 管理 showDialog 的 dialog manager
     */
    val dialogManager: DialogManagerHost by lazy { getDialogManagerHost() }
    /**
     * Created on first access; detachView always calls release on it, so it is created at that
     * point if it was never used before.
     */
    val linkPresenter: LinkPresenter by lazy { LinkPresenter() }
    /**
     * The same instance is added to the multi-guest service in attachView and removed in
     * detachView.
     */
    val listener = MultiGuestLinkListener(this)

    override fun attachView(view: GuestView) {
        super.attachView(view)
        guestDataHolder = LiveServiceLocator.get("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
        if (ZoomConfig.enableZoom()) LiveServiceLocator.register(ZoomServiceV2(dataChannel), "ZOOM_SERVICE")

        // Subscribes to state changes only when the view exposes a container that holds an
        // ILinkStateAbility.
        mView?.getAbilityContainer()?.let { container ->
            AbilityUtils.getAbility(container, ILinkStateAbility::class.java, null)?.let { ability ->
                subscribeStateChange(ability)
            }
        }
        dataChannel?.observeEvent(MultiLiveGuestMuteAudioEvent::class.java, this) { event ->
            onGuestMuteAudio(event)
        }
        // The nested lets build the handler only when the room, the user manager holder, the link
        // message center and the data holder all exist; its validity lambda reads mView at call
        // time, so it follows later detachment.
        dataChannel?.get(RoomChannel::class.java)?.let { room ->
            dataChannel?.getDataObject(GuestUserManagerHolder::class.java)?.let { userManagerHolder ->
                (LiveServiceLocator.get("LINK_MESSAGE_CENTER") as LinkMessageCenter?)?.let { linkMsgCenter ->
                    guestDataHolder?.let { dataHolder ->
                        val handler = AnchorMuteGuestHandler(
                            UserService.getInstance().user().currentUserId,
                            room.liveRoomMode,
                            dataHolder,
                            userManagerHolder,
                            dataChannel
                        ) { mView?.isValid == true }
                        linkMsgCenter.register(handler)
                        mAnchorMuteGuestHandler = handler
                    }
                }
            }
        }

        // Sets the current user's own audio-muted value to 1 in the store, using the service's
        // link mic id.
        dataChannel?.getDataObject(InviteStateStore::class.java)?.let {
            it.setAudioMuted(1, MultiGuestServiceUtils.getLinkMicId(ServiceLocator.getMultiGuestV3Service()))
        }
        mHandler = WeakHandler(this)
        ServiceLocator.getMultiGuestV3Service().addListener(listener)
        dataChannel?.put(FeaturedHashTagChangedChannel::class.java, true)

        // Registers only for perception messages; onMessage still drops anything that is not a
        // PerceptionMessage.
        mMessageManager?.addMessageListener(MessageType.PERCEPTION_MESSAGE.intType, this)
    }

    override fun detachView() {
        // Removes the data channel observers owned by this presenter, including the mute-audio
        // observer added in attachView.
        dataChannel?.removeObserver(this)
        mAnchorMuteGuestHandler?.let {
            (LiveServiceLocator.get("LINK_MESSAGE_CENTER") as LinkMessageCenter?)?.unregister(it)
        }
        guestDataHolder?.audioRendering = true
        ServiceLocator.getMultiGuestV3Service().removeListener(listener)
        MultiGuestDurationLogHelper.setAudienceOnline(false)
        AudioRingReporter.reset(null)
        linkPresenter.release()
        // Local cleanup runs before super.detachView, and the zoom service is unregistered under
        // the same config check that registered it.
        super.detachView()
        if (ZoomConfig.enableZoom()) LiveServiceLocator.unregister("ZOOM_SERVICE")
    }

    override fun handleMsg(message: Message?) {
        // Messages are ignored once the view is missing or no longer valid.
        if (ViewUtils.isNotTrue(mView?.isValid)) return
        if (message?.what == 123110) {
            dataChannel?.post(BackgroundTimeOutEvent::class.java)
        }
    }

    /**
     * 收到 PerceptionMessage 时的回调
     */
    override fun onMessage(iMessage: IMessage?) {
        if (iMessage !is PerceptionMessage) return
        // Only a check result of 1 shows the limit UI; the toast callback shows the given string
        // resource, and the final callback does nothing.
        if (ViewerLimitChecker.check(dataChannel, iMessage) == 1) {
            ViewerLimitChecker.checkAndShow(
                false,
                UserService.getInstance().user().currentUserId,
                iMessage,
                mView?.context,
                mView as? LifecycleOwner,
                dialogManager,
                { textRes: Int -> ToastUtils.showToast(textRes) },
                {}
            )
        }
    }

    override fun onUserMediaStateListChanged(stateList: UserMediaStateList) {
        super.onUserMediaStateListChanged(stateList)
        // Without an InviteStateStore the per-user update is skipped, but the list is still posted
        // at the end.
        dataChannel?.getDataObject(InviteStateStore::class.java)?.let { store ->
            // 排除当前用户自己的状态
            val otherStates = stateList.userStates.filter { state: UserState ->
                state.linkMicId != MultiGuestServiceUtils.getLinkMicId(ServiceLocator.getMultiGuestV3Service())
            }
            for (state in otherStates) {
                // changeType is the same for every state, so for any type other than 2 or 3 no
                // store field changes at all.
                if (stateList.changeType != 2 && stateList.changeType != 3) continue
                // Each field is stored per linkMicId, so a later state for the same id overwrites
                // the earlier one.
                store.setAudioMuted(state.audioMuted, state.linkMicId)
                store.setOnlineUserState(state.onlineUserState, state.linkMicId)
                store.setRtcConnection(state.rtcConnection, state.linkMicId)
                store.setNetworkState(state.networkState, state.linkMicId)
            }
        }
        // Posted after the store is updated, so listeners already see the new per-user values in
        // the store.
        dataChannel?.post(MultiLiveUserMediaEvent::class.java, stateList)
    }
}
