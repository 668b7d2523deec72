/*
 * Fetches the chat action bar configuration, makes sure it holds a sticker store button, then
 * caches, persists and hands it on. On a zero status code with a non-null configuration, the
 * button list is copied, the sticker store entry is inserted if absent, and a copy of the
 * configuration is built with that list. The result goes into the in-memory map under key, into
 * the Keva repo as JSON, and to callback in a context made from the manager's context plus
 * dispatcher. Any other response changes nothing and the callback is not called.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarApi
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonType
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarConf
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarResponse
import com.ss.android.ugc.aweme.im.service.ActionBarResourceManager
import kotlin.coroutines.CoroutineContext

class FetchCommonActionBarResourceTask(
    private val key: String,
    private val dispatcher: CoroutineContextHolder4,
    private val callback: (ActionBarConf?) -> Unit
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("ActionBarResourceManager@6efd.fetchCommonChatActionBarResource\$1")
        
        // 调用 API
        val response: ActionBarResponse = (ActionBarApiHolder.apiLazy.value as ActionBarApi).getActionBarNewApi()
        
        if (response.status_code == 0 && response.actionBarConf != null) {
            val firstEntity = response.actionBarConf
            
            if (firstEntity != null) {
                // 处理配置
                val buttons = firstEntity.actionBarButtonConf
                var modifiedButtons = buttons
                
                if (buttons != null) {
                    // Copying leaves the response's own list unchanged while the button is
                    // inserted.
                    val list = ArrayList(buttons)
                    val hasStickerStore = list.any { button ->
                        button.type == ActionBarButtonType.STICKER_STORE.value
                    }
                    
                    if (!hasStickerStore) {
                        // 插入表情商店图标
                        val videoShareIndex = list.indexOfFirst { button ->
                            button.type == ActionBarButtonType.VIDEO_SHARE.value
                        }
                        
                        // The button goes before the first video share button; indexOfFirst gives
                        // -1 when there is none, so it goes to the front, while video share at
                        // index 2 puts the sticker store at index 2.
                        val insertIndex = Math.max(videoShareIndex, 0)
                        
                        val stickerStoreConf = ActionBarButtonConf(
                            ActionBarButtonType.STICKER_STORE.value,
                            "aweme://im/enter_sticker_store?conversation_id=CONVERSATION_ID",
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, true, null, null, null, null
                        )
                        
                        ListProtector.add(list, insertIndex, stickerStoreConf)
                    }
                    modifiedButtons = list
                }
                
                // A null button list stays null in the copy; both resource fields are carried over
                // unchanged.
                val newConf = firstEntity.copy(
                    modifiedButtons, 
                    firstEntity.animatedEmojiResource, 
                    firstEntity.stickerResource
                )

                // 缓存
                ActionBarResourceManager.confCache[key] = newConf
                
                // 持久化
                val cacheKey = ActionBarResourceManager.cacheKey()
                val json = JsonParser3.toJson(newConf, false)
                // The repo is opened once and reused afterwards, under a lock on the holder so
                // concurrent fetches cannot both open it.
                val repo: Keva = synchronized(ActionBarRepoHolder) {
                    ActionBarRepoHolder.repo ?: Keva.getRepo("action_bar_repo").also { ActionBarRepoHolder.repo = it }
                }
                repo.storeString(cacheKey, json)
                
                // 切换上下文回调
                val context: CoroutineContext = ActionBarResourceManager.contextLazy.value.plus(dispatcher)
                // The callback runs in the combined context with the new configuration.
                CoroutineLauncher6.runInContext(context, ActionBarConfContinuation(callback, newConf, null))
            }
        }
        
        TraceLogger.end("ActionBarResourceManager@6efd.fetchCommonChatActionBarResource\$1")
    }
}
