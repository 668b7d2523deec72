/*
 * Abstract view model for one link-mic participant, identified by `userId`, that mirrors that
 * user's state from an `InviteStateStore` into several `MutableLiveData` fields. The store's
 * callbacks fire for any user, so each handler ignores ids other than its own. `attach` registers
 * `fanTicketHandler` with the channel's message manager for the fan-ticket-method message type,
 * adds this object as an invite listener and observes `anchorIdLiveData` without a lifecycle
 * owner. `detach` undoes all three and dismisses the popup, so every `attach` needs a matching
 * `detach`. Every write goes through `setIfChanged`, so observers are not notified when a value is
 * unchanged.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod
import com.bytedance.ies.sdk.datachannel.DataChannel

abstract class BaseLinkMicViewModel(dataChannel: DataChannel?, val userId: String) : DataChannelHolder5(dataChannel), StateCallback4 {
    abstract val hostUser: User?
    abstract val roomName: String?
    var fanTicketMethod: LinkMicFanTicketMethod? = null
    var popupWindow: GuestManagePanel? = null
    val placeholder by TextUtils.preToDeferred { if (userId == hostUser?.id?.toString()) "@${hostUser?.userNickName}" else "@${userId}" }
    /**
     * `detach` removes this observer by reference, so it must be the same instance that `attach`
     * added.
     */
    val observer: Observer<Long> by TextUtils.preToDeferred { Observer<Long> { onAnchorId(it) } }
    val statusLiveData: MutableLiveData<BusinessMicInfo> by LazyFactory2.createLazy { MutableLiveData<BusinessMicInfo>() }
    val avatarLiveData: MutableLiveData<ImageModel> by LazyFactory2.createLazy { MutableLiveData<ImageModel>() }
    val anchorIdLiveData: MutableLiveData<Long> by LazyFactory2.createLazy { MutableLiveData<Long>() }
    val nameLiveData: MutableLiveData<String> by LazyFactory2.createLazy { MutableLiveData<String>() }
    val countLiveData: MutableLiveData<Int> by LazyFactory2.createLazy { MutableLiveData<Int>() }
    private val fanTicketLiveData: MutableLiveData<Any?> by LazyFactory2.createLazy { MutableLiveData<Any?>() }
    private val ticketCountLiveData: MutableLiveData<Int> by LazyFactory2.createLazy { MutableLiveData<Int>() }
    private val muteLiveData: MutableLiveData<Boolean> by LazyFactory2.createLazy { MutableLiveData<Boolean>() }
    /**
     * Registered as a sticky listener in `attach` and removed in `detach`.
     */
    val fanTicketHandler = MessageDispatcher3(this, 7)

    /**
     * Seeds the invite count once, before any change callback arrives for this user.
     */
    override fun onCreate(inviteHolder: InviteStateStore) {
        setIfChanged(countLiveData, inviteHolder.getInviteCount(userId))
    }

    /**
     * The store calls this for every user whose count changes, so only this view model's user
     * passes the check.
     */
    override fun onInviteCountChanged(inviteHolder: InviteStateStore, userId: String) {
        if (userId == this.userId) {
            setIfChanged(countLiveData, inviteHolder.getInviteCount(userId))
        }
    }

    override fun onGuestStateChanged(inviteHolder: InviteStateStore, userId: String) {
        if (userId == this.userId) {
            setIfChanged(ticketCountLiveData, inviteHolder.getGuestState(userId))
        }
    }

    override fun onLinkInfoChanged(inviteHolder: InviteStateStore, userId: String) {
        if (userId == this.userId) {
            setIfChanged(fanTicketLiveData, inviteHolder.getLinkInfo(userId))
        }
    }


    fun setMute(mute: Boolean) {
        setIfChanged(muteLiveData, mute)
    }

    open fun attach() {
        // With no channel or no message manager, the safe calls skip registration without
        // throwing.
        channel?.cd0(MessageManagerKey::class.java)?.addStickyMessageListener(MessageType2.LINK_MIC_FAN_TICKET_METHOD.getIntType(), fanTicketHandler)
        channel?.let { dataChannel ->
            dataChannel.getService(InviteStateStore::class.java)?.addInviteListener(this)
        }
        // `observeForever` is not tied to a lifecycle, so the observer keeps receiving anchor ids
        // until `detach` removes it.
        anchorIdLiveData.observeForever(observer)
    }

    open fun detach() {
        channel?.getService(InviteStateStore::class.java)?.removeInviteListener(this)
        channel?.cd0(MessageManagerKey::class.java)?.removeMessageListener(fanTicketHandler)
        anchorIdLiveData.removeObserver(observer)
        // The panel is dismissed but the field keeps the reference.
        popupWindow?.dismiss()
    }

    companion object {
        // Only sets the value when it differs, so observers are not notified twice.
        @JvmStatic
        fun <T> setIfChanged(data: MutableLiveData<T>, o: T?) {
            // Uses `equals`, so storing null over null or 3 over 3 does nothing.
            if (data.value != o) {
                data.value = o
            }
        }
    }

}
