/*
 * Holds a message repository's view state as one immutable data class that implements ViewState,
 * so any change means a new copy.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveBotItem

/**
 * The defaults give an empty OneShot list, asking allowed, more history assumed, an empty
 * conversation id and a default payload.
 */
data class MessageRepoState(
    val messages: OneShot<List<CardItem2>> = OneShot(EmptyList2),
    val askStatus: Boolean = true,
    val withAnimationToQuestion: Boolean = false,
    val conversationId: String = "",
    val shouldShowDisclaimerMessage: Boolean = false,
    val historyHasMore: Boolean = true,
    val postProcessPayload: PostProcessPayload = PostProcessPayload(),
    val pauseStatus: Boolean = false,
    val activeActionItem: CommerceAgentActiveActionItem? = null,
    val hasUserAskQuestion: Boolean = false,
    val activeBotItem: CommerceAgentActiveBotItem? = null
) : ViewState
