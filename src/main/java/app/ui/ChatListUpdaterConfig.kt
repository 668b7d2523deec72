/*
 * Describes, under a tag, which update and observe phases an updater takes part in and which
 * updater and decorator types it targets. Every flag defaults to false, and both sets default to
 * empty.
 */
package app.ui

data class ChatListUpdaterConfig(
    val tag: String,
    val needBatchUpdateWhenPreload: Boolean = false,
    val needUpdateBeforeFilter: Boolean = false,
    val needUpdateAfterFilter: Boolean = false,
    val needObserveBeforeFilter: Boolean = false,
    val needObserveAfterFilter: Boolean = false,
    val needObserveRawData: Boolean = false,
    val targetUpdaterSet: Set<AssemType<out ConversationActionHandler>> = emptySet(),
    val targetDecoratorSet: Set<AssemType<out ChangeSource>> = emptySet(),
)
