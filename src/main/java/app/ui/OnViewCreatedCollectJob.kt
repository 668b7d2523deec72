/*
 * Passes each panel state emitted by the view model to the panel as a sticker-update action, for
 * as long as collection runs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem

class OnViewCreatedCollectJob(
    private val assem: ChatroomEmojiPanelAssem,
) {
    suspend fun execute() {
        assem.panelStateVM2.stateFlow
            .collect {
                assem.mPanel?.handleAction(ChatroomEmojiPanelAssem.ACTION_UPDATE_STICKERS, it)
            }
    }
}
