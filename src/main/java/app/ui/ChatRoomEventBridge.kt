/*
 * Forwards chat room events from the IM chat room service to one lifecycle listener. attach stores
 * the listener and registers with the service. invokeCallback clears it and unregisters, so later
 * events reach no one.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService

class ChatRoomEventBridge : ChatRoomEventListener, ChatRoomObserver {
    var listener: ChatRoomLifecycleListener? = null

    fun attach(listener: ChatRoomLifecycleListener) {
        this.listener = listener
        pluggableSpi(IIMChatRoomOpenService::class.java)?.registerEventListener(this)
    }

    override fun onEvent(event: IMChatRoomEvent) {
        // Event types 1 to 4 map to show, hide, destroy and refresh, and any other type is
        // ignored.
        when (event.type) {
            1 -> listener?.onShow()
            2 -> listener?.onHide()
            3 -> listener?.onDestroy()
            4 -> listener?.onRefresh()
        }
    }

    override fun invokeCallback() {
        listener = null
        pluggableSpi(IIMChatRoomOpenService::class.java)?.unregisterEventListener(this)
    }
}
