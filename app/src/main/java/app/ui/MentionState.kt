/*
 * UI state for mentions: two visibility flags, a status value that starts at Int.MIN_VALUE, and
 * select, query and blocked-toast events, each wrapped in OneShot.
 */
package app.ui

data class MentionState(
    val isMentionViewShow: Boolean = false,
    val mentionItemSelectEvent: OneShot<MentionItemSelectState2> = OneShot(MentionItemSelectState2()),
    val mentionQueryEvent: OneShot<MentionQueryState> = OneShot(MentionQueryState()),
    val statusViewState: Int = Int.MIN_VALUE,
    val mentionBlockedToastState: OneShot<Int> = OneShot(0),
    val isMentionListVisible: Boolean = false,
) : ViewState
