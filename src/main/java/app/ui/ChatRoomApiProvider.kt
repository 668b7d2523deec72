/*
 * Looks up the chat room API once, lazily; the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.IMChatRoomApi

object ChatRoomApiProvider {
    val instance = lazy {
        ArrayProvider.get(120) as IMChatRoomApi?
    }

    fun getChatRoomApi(): IMChatRoomApi? = instance.value
}
