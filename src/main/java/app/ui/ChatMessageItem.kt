/*
 * Moderator menu item that is visible only for supported chat messages in the card data; clicking
 * it runs the chat holder's action.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ChatMessage

class ChatMessageItem(val chatHolder: ChatHolder) : BaseModeratorItem(chatHolder) {

    override fun isVisible(sceneType: SceneType?): Boolean {
        val message = cardData.message
        return message is ChatMessage && message.isSupported()
    }

    override fun getClickAction(): Function0<Unit> = { chatHolder.performAction() }
}
