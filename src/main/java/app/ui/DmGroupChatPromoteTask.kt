/*
 * Decides whether to show the group chat promote from the edit toolbar handler. It looks up the
 * IGroupChatStickerApi plugin and asks whether the group chat sticker is enabled for the handler's
 * edit model content. If it is, it launches ShowDMGroupChatPromoteCoroutine on the main dispatcher
 * in a newly created scope.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

class DmGroupChatPromoteTask(private val handler: EditToolbarStickerHandler) {
    suspend fun showDmGroupChatPromote() {
        TraceLogger.begin("EditToolbarStickerHandler@e7af.showDMGroupChatPromote$1")
        val api = pluggableSpi(IGroupChatStickerApi::class.java)
        // Without the plugin the trace is closed here and no check is made.
        if (api == null) {
            TraceLogger.end("EditToolbarStickerHandler@e7af.showDMGroupChatPromote$1")
            return
        }
        val isNormal = VideoEditPageUtils.isNormalContent(handler.editModel)
        val result = api.checkEnableGroupChatSticker(isNormal)
        if (result != null && result.enable) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), block = ShowDMGroupChatPromoteCoroutine(handler, null))
        }
        TraceLogger.end("EditToolbarStickerHandler@e7af.showDMGroupChatPromote$1")
    }
}
