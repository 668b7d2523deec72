/*
 * Keeps audience link-mic guest state for one room in step with link messages and a one-time list
 * fetch. init registers this object for link messages and registers eventListener through
 * listenerCallback, then requests the guest list with source "enter_room". onMessage accepts only
 * LinkMessages of the audience types with the AUDIENCE_LINKMIC role. For those, it updates the
 * link list store and the shared in-room counters and tracker, then refreshes and notifies through
 * the manager. The class casts itself to LinkConnectionManager for the stores, so every concrete
 * subclass must also be one, or those casts throw ClassCastException.
 */
package app.ui

import Y.CallbackConsumer6
import app.callback.ListFetchCallback

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.gamelink.api.GameLinkApi
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

abstract class AudienceLinkUserInfoCenter(
    val room: Room,
    val innerChannelId: Long,
    val listenerCallback: LinkListenerCallback,
    val messageManager: IMessageManager?,
    val lifecycleOwner: LifecycleOwner
) : GameLinkSender, OnMessageListener {
    /**
     * Guards init, so a second init call only logs a warning and registers nothing twice.
     */
    var initialized = false

    /**
     * fetchList starts a request only while this is null, and nothing in this class sets it back
     * to null. After the first request is sent, later fetchList calls do nothing here.
     */
    var listDisposable: ConsumerObserver? = null

    val eventListener = MultiGuestEventListener2(this)

    /**
     * Keyed by nullable Long; getUserName returns null for any id not present, and this class
     * itself never writes entries.
     */
    val userNames = lazy {
        hashMapOf<Long?, String>()
    }
    private val listeners by lazy {
        mutableListOf<GuestActionCallback>()
    }
    var isFirstFetch = true

    final override fun getUserName(userId: Long): String? {
        return userNames.value[userId]
    }


    final override fun removeListener(u: GuestActionCallback) {
        getListeners().remove(u)
    }

    final override fun fetchList(
        source: String,
        onLoadFinished: ((GameLinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>) -> Unit)?
    ) {
        // -1 means there is no channel. The method returns without a request, and onLoadFinished
        // is never called.
        if (innerChannelId == -1L) {
            return
        }
        if (listDisposable == null) {
            // The type list goes out as its toString form "[1, 2]". Results go to
            // ListFetchCallback with onLoadFinished and source, and errors go to
            // CallbackConsumer6.
            listDisposable =
                ServiceManager.getService(GameLinkApi::class.java)
                    .getListByType(
                        room.id,
                        room.ownerUserId,
                        innerChannelId,
                        arrayOf(1, 2).asList().toString(),
                        0,
                        12
                    )
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(
                        ListFetchCallback(
                            this,
                            onLoadFinished,
                            source,
                            0
                        ),
                        CallbackConsumer6(this, 188)
                    ) as ConsumerObserver
        }
    }

    final override fun addListener(u: GuestActionCallback) {
        getListeners().add(u)
    }

    fun getListeners(): MutableList<GuestActionCallback> {
        return listeners
    }

    /**
     * The argument is not used. Each listener gets the manager's guest info store and the current
     * isFirstFetch, and the flag is then cleared. So only the first notification after
     * construction reports true: first call true, every later one false.
     */
    fun notifyListeners(i: Int) {
        getListeners().forEach {
            it.onGuestChanged((this as LinkConnectionManager).getGuestInfoStore(), isFirstFetch)
        }
        if (isFirstFetch) {
            isFirstFetch = false
        }
    }

    /**
     * Order matters: the message and event listeners are registered and the flag is set before the
     * fetch, so messages that arrive while the list loads are still handled.
     */
    final override fun init() {
        if (initialized) {
            Logger.warn(
                "LinkUserInfoCenter",
                "init before"
            )
            return
        }
        messageManager?.addMessageListener(
            LiveMessageType.LINK_MESSAGE.intType,
            this
        )
        listenerCallback.registerListener(eventListener)
        initialized = true
        fetchList("enter_room", null)
    }

    final override fun isInit(): Boolean {
        return initialized
    }
    /**
     * 观众连麦消息类型
     */
    companion object {
        val AUDIENCE_MESSAGE_TYPES = arrayListOf(19, 20, 21)
    }

    /**
     * Messages of any other class, type or role are ignored.
     */
    final override fun onMessage(message: IMessage?) {
        if (message is LinkMessage
            && AUDIENCE_MESSAGE_TYPES.contains(message.messageType)
            && LinkmicRole.AUDIENCE_LINKMIC === message.getLinkmicRole()
        ) {
            val manager = this as LinkConnectionManager
            // Clears the updating flag before the new message is applied to the list store.
            manager.getGuestInfoStore().isUpdating = false
            manager.getLinkListStore().applyMessage(message)
            // Audio is enabled only when at least one guest is linked; for example, a count of 0
            // after the message turns it off. linkedCount is read again for each target, always
            // after applyMessage.
            LinkInRoomDataHolder.getInstance().setAudioEnabled(manager.getLinkListStore().linkedCount() > 0)
            LinkInRoomDataHolder.getInstance().guestCount = manager.getLinkListStore().linkedCount()

            GameLinkGuestState.getInstance().updateLinkedGuestNum(
                manager.getLinkListStore().linkedCount()
            )

            manager.getLinkListStore().getLinkList().forEach {
                // Entries whose user is null are tracked under id 0.
                LinkMicTrackerHolder.tracker
                    .trackUser(it.user?.id ?: 0L, it.linkMicId)

                // When several entries have roleType 1, the last one in list order sets
                // lastInviteSource.
                if (it.roleType == 1) {
                    LinkInRoomDataHolder.getInstance().lastInviteSource = it.linkMicId
                }
            }

            manager.updateConnectionState(false)

            LiveLogger.d(
                "LinkUserInfoCenter",
                "guest and audience handleListChangeMessage"
            )
            // Refreshes and then calls notifyListeners2 on the manager, not this class's
            // notifyListeners, so isFirstFetch is not changed here.
            manager.disposable.value.refresh()
            manager.notifyListeners2(2)
        }
    }
}
