/*
 * Tracks the size of a room's link list and logs and reports a connection start or end when that
 * size moves between zero and non-zero. It also passes list changes to the registered listeners.
 * Three stores, created through DeferredValues, back the getters. release() removes the message
 * subscriptions and listeners, clears the guest caches and sets the shared guest counts to zero.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

class LinkConnectionManager(
    room: Room,
    roomId: Long,
    val listener: LinkListenerCallback,
    manager: IMessageManager?,
    owner: LifecycleOwner?,
) : BaseLinkListManager(room, roomId, listener, manager, owner), RoomLinkStateSource {

    @JvmField
    val linkListStore: DeferredValue<LinkList<LinkListUser, LinkMessage>> =
        DeferredValues.create { LinkListStore() }
    @JvmField
    val guestInfoStore: DeferredValue<LinkList<LinkPlayerInfo, MultiLiveGuestInfoList>> =
        DeferredValues.create { GuestInfoStore() }
    @JvmField
    val disposable: DeferredValue<GuestStateController> =
        DeferredValues.create { GuestStateController() }

    /**
     * Size of the link list at the previous updateConnectionState call; 0 means no connection.
     */
    var connectionState: Int = 0

    override fun getLinkState(): LinkList<LinkListUser, LinkMessage> = getLinkListStore()

    fun getGuestInfoStore(): LinkList<LinkPlayerInfo, MultiLiveGuestInfoList> =
        guestInfoStore.value

    fun getLinkListStore(): LinkList<LinkListUser, LinkMessage> = linkListStore.value

    /**
     * Example: the previous size is 2 and the new size is 0, so the end is logged and reported
     * with 2. If the previous size is 0, the new size is 3 and suppressStart is false, the start
     * is logged.
     */
    fun updateConnectionState(suppressStart: Boolean) {
        val newState = LinkListSizeUtil.getSize(getLinkListStore())
        val isSender = getLinkListStore().getItems()
            .any { it.user?.id == UserService.getInstance().user().currentUserId }
        val current = connectionState
        if (current > 0) {
            if (newState == 0) {
                LinkLogger.logEnd("connection_over")
                // With a lifecycle, the report runs on the main thread only if the owner is at
                // least STARTED. It uses the captured value, because connectionState is
                // overwritten before the task runs.
                lifecycleOwner?.lifecycle?.let { lc ->
                    TaskUtils.runOnMainThread {
                        if (lc.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            LinkLogger.reportEnd(current, null, 5)
                        }
                    }
                } ?: LinkLogger.reportEnd(connectionState, null, 5)
            }
        } else if (current == 0 && newState > 0 && !suppressStart) {
            lifecycleOwner?.lifecycle?.let { lc ->
                TaskUtils.runOnMainThread {
                    if (lc.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        LinkLogger.logStart("connection_start")
                    }
                }
            } ?: LinkLogger.logStart("connection_start")
        }
        // This is set even when the start was suppressed, so a later call with a non-zero size
        // logs no start.
        connectionState = newState
    }

    fun dispatchLinkListUpdate(reason: Int) {
        // Listener notification is bracketed by start() and dispose() on the same controller.
        disposable.value.start()
        for (listener in getListeners()) {
            listener.onLinkListChanged(getLinkListStore())
        }
        disposable.value.dispose()
    }

    fun release() {
        val currentSubscription = this.subscription
        if (currentSubscription != null) {
            currentSubscription.dispose()
        }
        val currentManager = this.messageManager
        if (currentManager != null) {
            currentManager.removeMessageListener(LiveMessageType.LINK_MESSAGE.getIntType(), this)
        }
        this.messageRegistry.unregister(this.messageHandler)
        getListeners().clear()
        guestCache.value.clear()
        getGuestInfoStore().reset(true)
        // Shared guest counts are set to zero so no guests stay counted after release.
        ConfigProvider.getInstance().guestCount = 0
        GameLinkGuestState.getInstance().updateGuestCount(0)
        FollowStatusReporter.cache.value.clear()
        disposable.value.dispose()
    }
}
