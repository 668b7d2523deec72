/*
 * Forwards each conversation update's id, or null, into the component's current-conversation flow,
 * suspending while the collection runs.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent
import kotlinx.coroutines.supervisorScope

/** 收集会话状态变化的flow */
suspend fun PigeonMessageListComponent.conversationChangeCoroutine(
) = supervisorScope {
    conversationApi.value.conversationFlow().collect { updateType ->
        _currentConversationIdFlow.emit(updateType?.conversationId)
    }
}
