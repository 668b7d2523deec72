/*
 * Immutable view state for a message screen, implementing ViewState. It covers the loaded message
 * list, the conversation and its config, the active bot and action items, the sub-mode selections,
 * the search landing page load and unread counts. Because every property is a val, a change means
 * building a new instance, normally with copy(). The defaults describe a fresh screen: no
 * messages, no conversation id and no unread messages.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig

/**
 * Defaults to note: historyHasMore starts true, so older history counts as loadable until set
 * otherwise. pendingAutoSendCompletion also starts true. searchLandingPageResponse begins
 * AsyncUninitialized rather than loading. Several ResultHolder fields are nullable, while others
 * default to a holder with null content, so a null field and an empty holder are separate states
 * that readers must check apart.
 */
data class MessageRepoState2(
    val messages: ResultHolder<List<PhotoSearchRequest>> = ResultHolder(EmptyList2),
    val askStatus: Boolean = true,
    val withAnimationToQuestion: Boolean = false,
    val conversationId: String = "",
    val conversationConfig: SubConversationConfig? = null,
    val shouldShowDisclaimerMessage: Boolean = false,
    val historyHasMore: Boolean = true,
    val postProcessPayload: CardContext4 = CardContext4(false, false, 255),
    val activeActionItem: TakoActiveActionItem? = null,
    val exitingActionItem: TakoActiveActionItem? = null,
    val hasUserAskQuestion: Boolean = false,
    val botFetchTimestamp: Long = 0L,
    val botFetchFinished: Boolean = false,
    val activeBotItem: TakoActiveBotItem? = null,
    val takoModeItem: TakoSubModeItem? = null,
    val pendingTakoSubModeItem: TakoSubModeItem? = null,
    val aiImageMode: TakoSubModeItem? = null,
    val imageComplete: ResultHolder<String>? = null,
    val searchLandingPageResponse: AsyncState<SearchLandingPageResponse> = AsyncUninitialized,
    val floatingSugDataEvent: ResultHolder<FloatingSugInfo> = ResultHolder(null),
    val pendingAutoSendCompletion: Boolean = true,
    val ignoreAnimationWhenUpdateMessages: ResultHolder<Boolean> = ResultHolder(null),
    val messagePausable: Boolean = false,
    val conversationChangeEvent: ResultHolder<Unit>? = null,
    val conversationUnreadCount: Long = 0L,
    val conversationUnreadChangeEvent: ResultHolder<Pair<String, Long>> = ResultHolder(null),
    val regenerateMessageRevertEvent: ResultHolder<Unit>? = null
) : ViewState {

    // Overrides the generated data-class toString, so a new property does not appear here by
    // itself and must be added by hand. The printed label is MessageRepoState, without the 2, and
    // properties print in declaration order.
    override fun toString(): String =
        "MessageRepoState(messages=$messages, askStatus=$askStatus, withAnimationToQuestion=$withAnimationToQuestion" +
            ", conversationId=$conversationId, conversationConfig=$conversationConfig" +
            ", shouldShowDisclaimerMessage=$shouldShowDisclaimerMessage, historyHasMore=$historyHasMore" +
            ", postProcessPayload=$postProcessPayload, activeActionItem=$activeActionItem" +
            ", exitingActionItem=$exitingActionItem, hasUserAskQuestion=$hasUserAskQuestion" +
            ", botFetchTimestamp=$botFetchTimestamp, botFetchFinished=$botFetchFinished" +
            ", activeBotItem=$activeBotItem, takoModeItem=$takoModeItem" +
            ", pendingTakoSubModeItem=$pendingTakoSubModeItem, aiImageMode=$aiImageMode" +
            ", imageComplete=$imageComplete, searchLandingPageResponse=$searchLandingPageResponse" +
            ", floatingSugDataEvent=$floatingSugDataEvent, pendingAutoSendCompletion=$pendingAutoSendCompletion" +
            ", ignoreAnimationWhenUpdateMessages=$ignoreAnimationWhenUpdateMessages" +
            ", messagePausable=$messagePausable, conversationChangeEvent=$conversationChangeEvent" +
            ", conversationUnreadCount=$conversationUnreadCount" +
            ", conversationUnreadChangeEvent=$conversationUnreadChangeEvent" +
            ", regenerateMessageRevertEvent=$regenerateMessageRevertEvent)"
}
