/*
 * Immutable state for the message request root page. It covers the active page position, the page
 * list with per-page empty flags, the selected secondary tab with unread counts, and
 * OneShot-wrapped back, priority, loading, toast and close values.
 */
package app.ui

data class MessageRequestRootPageState(
    val currentActivePagePosition: Int? = null,
    val onClickBackPage: OneShot<Boolean>? = null,
    val messageRequestData: MessageRequestData? = null,
    val listMode: SelectionMode = SelectionMode.NORMAL,
    val pageList: List<ChatListFeed> = emptyList(),
    val pageEmptyState: Map<ChatListFeed, Boolean> = emptyMap(),
    val curSecondaryPage: TabType? = null,
    val secondaryPageUnreadMap: Map<TabType, Int> = emptyMap(),
    val enablePriority: OneShot<Boolean> = OneShot(false),
    val showLoading: OneShot<Boolean> = OneShot(false),
    val toast: OneShot<String> = OneShot(""),
    val closePage: OneShot<Boolean> = OneShot(false)
) : ViewState
