/*
 * Decides whether to show the group chat promote for NewEditToolbarScene. It looks up the
 * IGroupChatStickerApi plugin and asks whether the group chat sticker is enabled for the scene's
 * edit model content. It returns early when the plugin is absent.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

class NewEditDmGroupChatPromoteTask(private val scene: NewEditToolbarScene) {
    suspend fun showDmGroupChatPromote() {
        TraceLogger.begin("NewEditToolbarScene@2309.showDMGroupChatPromote$1")
        val api = pluggableSpi(IGroupChatStickerApi::class.java)
        if (api == null) {
            TraceLogger.end("NewEditToolbarScene@2309.showDMGroupChatPromote$1")
            return
        }
        val isNormal = VideoEditPageUtils.isNormalContent(scene.editModel)
        val result = api.checkEnableGroupChatSticker(isNormal)
        if (result != null && result.enable) {
            // Launching in the scene's lifecycleScope ties the promote coroutine to the scene's
            // lifecycle, which cancels it when that lifecycle is destroyed.
            CoroutineLauncher6.launch(scene.lifecycleScope, CoroutineDispatchers.mainDispatcher, block = NewEditGroupChatPromoteCoroutine(scene, null))
        }
        TraceLogger.end("NewEditToolbarScene@2309.showDMGroupChatPromote$1")
    }
}
