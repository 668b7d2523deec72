/*
 * Holds the message list view model's state: conversation risk, media masking, input ability,
 * stacking, paging and the displayed messages and items.
 */
package app.ui

 data class MessageListVmState(
    val isHighRiskConversation: Boolean,
    val isMediaMessageMasking: Boolean,
    val isAbleToInput: Boolean,
    val isMessageStackFromBottom: Boolean?,
    val hasMoreMessages: Boolean,
    val messageListDisplayed: List<ChatMessage4>,
    val messageItemsDisplayed: List<DiffItem2>,
    val shouldSkipAppearingAnim: Boolean,
) : ViewState
