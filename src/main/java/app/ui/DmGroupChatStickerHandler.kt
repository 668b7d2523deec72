/*
 * Handles events for the DM group chat sticker. A text change registers this handler with the
 * sticker engine, but only when the model is a group chat sticker and the getter returns an
 * engine. A menu click either moves the style stored in parentContext.modelHolder to the next one
 * or opens the group chat page. Both menu cases then log an event.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

/**
 * DM 群聊贴纸处理器
 */
class DmGroupChatStickerHandler(
    private val getStickerEngine: () -> StickerEngine?,
    private val parentContext: StickerContext,
    clazz: Class<DMGroupChatStickerModel>
) : AbstractStickerListener<DMGroupChatStickerModel>(clazz) {

    override fun createHandler(): StickerHandlerType = StickerHandlerType.DM_GROUP_CHAT

    override fun onTextChanged(stickerModel: StickerModel, text: String) {
        if (stickerModel is DMGroupChatStickerModel) {
            // The engine is fetched from the getter on every call, so a null result just skips
            // registration for that change.
            val engine = getStickerEngine()
            if (engine != null) {
                engine.addListener(this)
            }
        }
    }

    /**
     * 菜单项点击：
     * - 9 -> 切换到下一个 UI 样式（末项后回到首项）
     * - 10 -> 打开群聊编辑页
     */
    override fun onStickerMenuItemClick(stickerModel: DMGroupChatStickerModel, itemId: Int) {
        when (itemId) {
            9 -> {
                val currentStyle = StickerStyle2.fromValue(parentContext.modelHolder.value.uiStyle)
                val styles = StickerStyle2.entries
                val index = styles.indexOf(currentStyle)
                // Example with three styles: index 1 moves to 2, and index 2 wraps to 0. If the
                // stored value is not among the entries, indexOf gives -1 and the result is the
                // first style.
                val newStyle = styles[if (index == styles.size - 1) 0 else index + 1]
                parentContext.modelHolder.update({ it.setValue(newStyle) }, true)
                DMGroupChatStickerLogger.logEvent("prop_change_style", stickerModel)
            }
            10 -> {
                val groupChatApi = pluggableSpi(IGroupChatStickerApi::class.java)
                // A null service only skips opening the page; the click event below is still
                // logged.
                if (groupChatApi != null) {
                    groupChatApi.openGroupChatPage(
                        parentContext.context,
                        "edit_group_chat_on_sticker",
                        { _ -> },
                        true
                    )
                }
                DMGroupChatStickerLogger.logEvent("click_sticker_change_group_menu", stickerModel)
            }
        }
    }
}
