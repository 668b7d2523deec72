/*
 * View state for quick reply. When the repost guide has been shown, QuickDmDisplayCoroutine does
 * not display the box.
 */
package app.ui

data class MufQuickReplyState(
    val entrance: ContentionReason = ContentionReason.NOT_SET,
    val quickReplyBoxConfig: MufQuickReplyBoxConfig = MufQuickReplyBoxConfig(),
    val repostDisplayType: QuickReplyAction? = null,
    val isRepostGuideShown: Boolean = false,
    val quickReplySentEvent: OneShot<Boolean> = OneShot(false),
) : ViewState
