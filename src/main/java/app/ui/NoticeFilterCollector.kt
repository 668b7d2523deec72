/*
 * Forwards a Boolean per conversation: true only if NoticeFeature exists and is enabled and the
 * conversation is no AI assistant nor, with checkSpamInbox, in the spam inbox.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import kotlinx.coroutines.flow.FlowCollector

class NoticeFilterCollector<T>(val upstream: FlowCollector<Any?>, val checkSpamInbox: Boolean) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null conversation skips both checks, so it emits the feature state alone.
        val conv = value as Conversation?
        val isAssistant = conv != null && ConversationHelper.isAiAssistant(conv)
        val isSpam = checkSpamInbox && conv != null && ConversationFilters.isSpamInbox(conv, false)
        val feature = NoticeFeature.getInstance()
        val result = feature != null && feature.isEnabled() && !isAssistant && !isSpam
        upstream.emit(result)
    }
}
