/*
 * Takes list updates for one filter page and applies them to MessageRequestListVM state, with
 * consistency reporting alongside. When a refresh or load-more on a request-type filter ends with
 * no more data, it compares the rendered list with the counts held in DmRepository and tracks
 * "message_request_data_consistency". It also tracks "message_request_error_empty" for a refresh
 * on a mismatched page, or for an empty list against a positive expected count. Only updates for
 * the page the view model currently shows reach state. A pending load tag then triggers the load
 * report and the page-entry analytics.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS89S1200000_14

class MessageRequestDataUpdateListener(
    @JvmField val page: FilterState,
    @JvmField val viewModel: MessageRequestListVM
) : MessageRequestListView {
    override fun getPageTag(): String = "message_request_list_vm"

    override fun renderList(context: Context, list: List<ChatItem>, hasMore: Boolean, source: String) {
        // Computed once from the state on entry, and used by both the reporting and the state
        // update below.
        val pageMatch = page == (viewModel.getState() as MessageRequestPageState).currentPage
        // Debug log message (built but not emitted)
        "onChatListDataUpdate, source=$source, page=$page, size=${list.size}, hasMore=$hasMore, isPageMatch=$pageMatch"
        // With hasMore false the list should be complete, so its counts can be compared with the
        // repository totals.
        if (!hasMore && source in arrayOf("MessageRequestListDataSource:batch_update_refresh", "MessageRequestListDataSource:batch_update_loadmore") && MessageRequestFilters.isRequestType(page.filterType)) {
            val currentPageState = (viewModel.getState() as MessageRequestPageState).currentPage
            if (currentPageState != null) {
                val filterType = currentPageState.filterType
                if (filterType != null && MessageRequestFilters.isRequestType(filterType)) {
                    val type = viewModel.currentDataSource()
                    val currentState = DmRepository.getCurrentState()
                    val filterState = currentState?.filterState
                    // Is -1 when there is no repository state or no entry for this data source, so
                    // equality checks against real counts fail.
                    val expectedCount = filterState?.categoryMap?.get(type)?.totalCount ?: -1
                    val currentDataSize = filterState?.categoryMap?.get(type)?.items?.size ?: -1
                    
                    // A single row counts as one conversation, and an aggregated row adds every
                    // conversation it holds; for example, 2 singles plus one aggregation of 5
                    // gives 7.
                    var listSingleConvSize = 0
                    for (item in list) {
                        if (item is MessageRequestChatListSingleVO) {
                            listSingleConvSize++
                        }
                    }
                    
                    var aggregatedConvSize = 0
                    for (item in list) {
                        val size = (item as? MessageRequestChatListAggregationVO)?.getConversations()?.size
                        aggregatedConvSize += (size ?: 0)
                    }
                    
                    // Counts only single rows in a stranger unread state, which is compared with
                    // the repository's item count below.
                    var currentSingleChatCount = 0
                    for (item in list) {
                        if (item is MessageRequestChatListSingleVO) {
                            val unreadState = (item as ChatListItem).getUnreadState()
                            if (unreadState != null && ChatEventTypes.isStrangerState(unreadState)) {
                                currentSingleChatCount++
                            }
                        }
                    }
                    
                    val refreshAllUnreadCountZero = source == "MessageRequestListDataSource:batch_update_refresh"
                    // Fires only on refresh, when the page no longer matches or when the
                    // repository expects conversations (say 4) but the list holds none.
                    if (refreshAllUnreadCountZero && (!pageMatch || expectedCount > 0 && (listSingleConvSize + aggregatedConvSize) == 0)) {
                        val d = type.toString()
                        val queriedListSize = MessageRequestListDataSource.sharedCache?.queriedListSize?.toString() ?: "-1"
                        val sbWrapperSize = MessageRequestListDataSource.sharedCache?.wrapperSize?.toString() ?: "-1"
                        val str = (listSingleConvSize + aggregatedConvSize).toString()
                        val str2 = if (pageMatch) "1" else "0"
                        val str3 = if (MessageRequestPriority.isNewStyleEnabled()) "1" else "0"
                        val params = mapOf(
                            Pair("type", d),
                            Pair("queried_size", queriedListSize),
                            Pair("source_wrapper_size", sbWrapperSize),
                            Pair("list_single_conv_size", str),
                            Pair("page_match", str2),
                            Pair("enable_new_style", str3),
                        )
                        ServiceLocator.instance.ensureInitialized()
                        EventTracker.trackEventAll("message_request_error_empty", params)
                        params.toString()
                    }
                    val d2 = type.toString()
                    // Is "1" only when the two totals agree, for example 7 and 7; an expected
                    // count of -1 always gives "0".
                    val str5 = if (expectedCount == (listSingleConvSize + aggregatedConvSize)) "1" else "0"
                    val str6 = if (currentDataSize == currentSingleChatCount) "1" else "0"
                    // Is "1" if any row is an aggregation.
                    val str7 = if (list.any { it is MessageRequestChatListAggregationVO }) "1" else "0"
                    val str8 = if (MessageRequestPriority.isNewStyleEnabled()) "1" else "0"
                    val params2 = mapOf(
                        Pair("type", d2),
                        Pair("chat_count_equal", str5),
                        Pair("unread_num_equal", str6),
                        Pair("has_aggregated", str7),
                        Pair("enable_new_style", str8)
                    )
                    ServiceLocator.instance.ensureInitialized()
                    EventTracker.trackEventAll("message_request_data_consistency", params2)
                    params2.toString()
                }
            }
        }
        // Updates for a page other than the one shown feed only the reporting above and never
        // reach state.
        if (pageMatch) {
            if (source == "MessageRequestListDataSource:batch_update_loadmore") {
                // The per-page hasMore is stored only on load-more, not on refresh.
                viewModel.hasMoreByPage[page] = hasMore
            }
            viewModel.setState(AwS89S1200000_14(viewModel, list, source, 3))
            // Reuse is handled the same way as refresh from this point on.
            if (source == "MessageRequestListDataSource:batch_update_refresh" || source == "MessageRequestListDataSource:batch_update_reuse") {
                // An empty request-type list after a refresh or reuse calls the refresh callback,
                // if one is set.
                if (MessageRequestFilters.isRequestType(page.filterType) && list.isEmpty()) {
                    val refreshCallback = viewModel.refreshCallback
                    if (refreshCallback != null) {
                        refreshCallback.onRefresh()
                    }
                }
                // Spam pages skip load reporting and entry analytics.
                if (page.filterType != FilterType.MESSAGE_REQUEST_SPAM) {
                    val loadTag = viewModel.pendingLoadTags[page]
                    if (loadTag != null) {
                        // Removing the tag first means the report and the entry event fire once
                        // per pending load.
                        viewModel.pendingLoadTags.remove(page)
                        if (viewModel.shouldReportLoad()) {
                            MessageRequestListVM.reportLoad(page, list, hasMore, loadTag)
                        }
                        if (MessageRequestFilters.isRequestType(page.filterType)) {
                            // num uses the size of the holder's item list rather than the list
                            // passed in.
                            val size = viewModel.getDataHolder().getItemList().size
                            // This value and currentTraceTag are read later by the first-cell perf
                            // event as request_total_count and is_preload.
                            ChatTraceRecorder.requestTotalCount = size
                            ChatTraceRecorder.currentTraceTag = source
                            ChatTraceRecorder.recordStart("fetch_data_end")
                            val config = viewModel.configState.value as MessageRequestConfig?
                            val enterFromForMob = config?.enterFromForMob ?: "notification_page"
                            val user: User? = CurrentUserHolder.getCurrentUser()
                            val accountType: Int?
                            val followerCount: Int
                            if (user != null) {
                                accountType = user.getAccountType()
                                followerCount = user.getFollowerCount()
                            } else {
                                accountType = null
                                followerCount = 0
                            }
                            val receiverUserTypes = ArrayList<String>()
                            // Only a follower count above 1000 counts as a creator, so exactly
                            // 1000 does not; with no user the count is 0.
                            if (followerCount > 1000) {
                                receiverUserTypes.add("creator")
                            }
                            if (accountType != null && accountType == 3) {
                                receiverUserTypes.add("ttba")
                            }
                            // joinToString uses ", " by default, so both tags give "creator, ttba"
                            // and no tags give an empty string.
                            val receiverUserType = receiverUserTypes.joinToString()
                            ChatListAnalytics.getInstance().sendEvent(
                                "enter_message_request_list",
                                mapOf(
                                    Pair("enter_from", enterFromForMob),
                                    Pair("num", size.toString()),
                                    Pair("is_filtered", "0"),
                                    Pair("receiver_user_type", receiverUserType)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
