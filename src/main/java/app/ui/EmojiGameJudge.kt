/*
 * Decides whether the emoji game entry is shown for a conversation and caches the answer.
 * checkConversationEnable starts isEmojiGameEnabled once per conversation on the IO dispatcher and
 * shares the resulting Deferred with later callers. isEmojiGameEnabled checks the global config
 * first, then a set of conversations already found enabled, then the conversation type. For single
 * chats it asks ExpHitManager about experiment keys built from games that are not fully launched.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.ss.android.ugc.aweme.framework.services.IUserService

object EmojiGameJudge {

    private val enableConversationSet = mutableSetOf<String>()
    private val judging = ConcurrentHashMap<String, Deferred<Boolean>>()

    //是否开启total，以及differentiate实验
    suspend fun isEmojiGameEnabled(conversationId: String): Boolean {
        if (!EmojiGameConfigHolder.enabled) return false
        // Conversations added to this set below skip the member and experiment checks on later
        // calls.
        if (conversationId in enableConversationSet) return true
        val conversation = ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId) ?: return false
        if (conversation.isSingleChat()) {
            val currentUserId = pluggableSpi(IUserService::class.java)?.currentUserID ?: return false
            // Member ids are compared as strings against the current user id, and a conversation
            // with no members is treated as disabled.
            val memberIds = conversation.memberIds.map { it.toString() }.takeIf { it.isNotEmpty() } ?: return false
            val otherUserIds = memberIds.filter { it != currentUserId }
            if (otherUserIds.isEmpty()) {
                // 除自己外没有其他成员，可以使用
                return EmojiGameConfigHolder.enabled
            }
            // Step1.  获取全量和差异化功能
            val differenceConfig = EmojiGameConfigHolder.config
            // Builds one key per game that is not fully launched, for example path "dice" gives
            // "emoji_game_experiment.hit_map.dice".
            val enableNeedUsedH5 = differenceConfig.gameList
                .filter { it.isFullyLaunch != 1 }
                .map {
                    "emoji_game_experiment.hit_map.${it.path}"
                }
            // When every game is fully launched, or none is listed, the entry is enabled with no
            // lookup and the conversation is not cached.
            if (enableNeedUsedH5.isEmpty()) {
                return true
            }
            val isExpHit = ExpHitManager
                .hasExpHit(enableNeedUsedH5, otherUserIds, EmojiGameConfigHolder.version)
            if (!isExpHit) {
                // With no hit, the entry still shows when at least one game is fully launched.
                if (EmojiGameConfigHolder.config.gameList.any { it.isFullyLaunch == 1 }) {
                    // 如果有全量的，那么就走差异化的入口，否则统一不显示
                    enableConversationSet.add(conversationId)
                    return true
                }
                return false
            } else {
                enableConversationSet.add(conversationId)
                return true
            }
        } else if (conversation.isGroupChat()) { // 群聊都可以进入
            return true
        }
        return false
    }

    suspend fun checkConversationEnable(info: SessionInfo, callback: (Boolean) -> Unit) {
        val conversationId = info.conversationId
        // Once stored, the Deferred is reused, so each conversation's result is computed once and
        // kept for the object's lifetime.
        val deferredValue = judging[conversationId] ?: CoroutineScope(Dispatchers.IO).async {
            isEmojiGameEnabled(conversationId)
        }.also {
            judging[conversationId] = it
        }
        callback(deferredValue.await())
    }
}
