/*
 * Resolves the chat-room title-bar label by asking the strategy platform for the
 * CHAT_ROOM_TITLE_BAR_LABEL business config. The request metadata is built from the chat and the
 * user, along with the current user id, which is empty when absent.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatRoomTitleBarLabelConf

class ChatTitleBarLabelProvider : ChatTitleProvider {
    private val labelConfig by lazy { TitleBarLabelSettings.config }
    override fun getTitleBarLabel(chatInfo: ChatInfo, user: IMUser?): String? {
        val conf = StrategyPlatformServiceHolder.service.value.getBusinessConfig(
            BusinessConfigType.CHAT_ROOM_TITLE_BAR_LABEL,
            ChatConfMetaBuilder.buildChatConfMetaData(chatInfo, user, null),
            ConfigRequestContext(),
            ServiceLocator15.instance.getAccountService2().getCurUserId() ?: "",
            true
        )
        // Any other config type, or a null result, yields no label.
        return if (conf is ChatRoomTitleBarLabelConf) {
            conf.label
        } else {
            return null
        }
    }
}
