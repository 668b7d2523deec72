/*
 * Subscribes a chat notice assem to the audio recording state of the chat input controller and
 * suspends while the flow is being collected. The ChatInputController is resolved once from the
 * chat room scope and memoised in assem.sessionAbilityCache. Values pass through DropFlow and
 * CollectDispatcher before ActionBarFlowCollector, bound to the assem, receives them.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

class ChatNoticeRecordStateCollector(private val assem: CommonChatNoticeAssem) {

    suspend fun run() {
        TraceLogger.begin("CommonChatNoticeAssem@3038.subscribeRecordState$1")
        val cache1 = assem.sessionAbilityCache
        var cache = cache1
        if (cache == null) {
            // The second check inside the lock on assem stops concurrent callers from both
            // resolving the ability. Only the first caller does the scope lookup.
            synchronized(assem) {
                val cache2 = assem.sessionAbilityCache
                cache = cache2
                if (cache == null) {
                    val scope = assem.getChatRoomScope()
                    if (scope != null) {
                        val result = scope.getAbility(ChatInputController::class.java)
                        ScopeChecker.checkAbility(result, ChatInputController::class.java)
                        cache = result
                    } else {
                        val result: ChatInputController? = null
                        cache = result
                    }
                    // When no scope exists, null is stored, which leaves the cache empty, so a
                    // later call repeats the lookup.
                    assem.sessionAbilityCache = cache
                }
            }
        }
        val flow = DropFlow(cache!!.audioState)
        val cf = CollectDispatcher(flow, 24)
        val result = FlowUtils.toFlow(cf)
        result.collect(ActionBarFlowCollector(assem, 126))
        TraceLogger.end("CommonChatNoticeAssem@3038.subscribeRecordState$1")
    }
}
