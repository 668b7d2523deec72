/*
 * Bundles the handlers for each chat list phase with the filter and its option, the decorators and
 * the view-object converters. The phases are before and after filtering, observing raw or filtered
 * data, and batch updates during preload.
 */
package app.ui

data class LogicUnitContainer(
    val beforeFilterUpdaterList: List<ConversationActionHandler>,
    val afterFilterUpdaterList: List<ConversationActionHandler>,
    val observeBeforeFilterUpdaterList: List<ConversationActionHandler>,
    val observeAfterFilterUpdaterList: List<ConversationActionHandler>,
    val observeRawDataUpdaterList: List<ConversationActionHandler>,
    val batchUpdateWhenPreloadUpdaterList: List<ConversationActionHandler>,
    val updaterList: List<ConversationActionHandler>,
    val filter: Pair<ChatListFilter, ChatListFilterOption>,
    val decoratorList: List<ChangeSource>,
    val voConverterList: List<VoConverter<*, *>>,
)
