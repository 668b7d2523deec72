/*
 * Builds and sends up to two diagnostic analytics events when report() runs. "im_empty_inbox" is
 * built from the social IM store's conversation count stats. "im_empty_inbox_v2" is sent only when
 * EmptyInboxV2Setting is 1 and is built from a fresh query of at most 1000 conversations. Most
 * values are read at call time from shared counters, flags and tag sets on ImAnalyticsTracker, and
 * the constructor strings pass through unchanged. Every exit is bracketed by TraceLogger.begin and
 * TraceLogger.end with the same label, and ServiceLocator.instance.flush() runs right before each
 * trackEventAll.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.api.IInboxMobEventService
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor values are preformatted strings put into the events as they are. dmDataReceived
 * goes only into the first event, because the v2 event reports its own computed DM list size under
 * the same key.
 */
internal class InboxHideReporter(
    private val inboxDuration: String,
    private val receiveToHideDuration: String,
    private val preloadFinish: String,
    private val dmDataReceived: String
) {
    fun report() {
        // Every later return must call TraceLogger.end with this exact label, as the three early
        // returns in the v2 query do; otherwise the trace stays open.
        TraceLogger.begin("IMEmptyInboxMonitor@f253.onInboxNodeHide\$1")
        val stats = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversationCountStats()
        // When stats is null, only the first event is skipped; the v2 block below still runs.
        if (stats != null) {
            // Valid counts subtract the three excluded categories from the total. For example, 10
            // total, 2 empty, 1 risky and 3 deleted gives 4.
            val validPrivateCount = stats.totalPrivateCount - stats.emptyPrivateCount - stats.riskyPrivateCount - stats.deletedPrivateCount
            val validGroupCount = stats.totalGroupCount - stats.emptyGroupCount - stats.riskyGroupCount - stats.deletedGroupCount
            // Conversations exist, but none of them was shown in the inbox
            val isEmptyInbox = (validPrivateCount > 0 || validGroupCount > 0) &&
                ImAnalyticsTracker.shownPrivateCount <= 0 && ImAnalyticsTracker.shownGroupCount <= 0

            // All values are strings, and booleans are turned into flags by boolToFlag. If the
            // IInboxMobEventService SPI is absent, the safe call gives null and toString() reports
            // "null".
            val params = mapOf(
                "total_private_count" to stats.totalPrivateCount.toString(),
                "empty_private_count" to stats.emptyPrivateCount.toString(),
                "risky_private_count" to stats.riskyPrivateCount.toString(),
                "deleted_private_count" to stats.deletedPrivateCount.toString(),
                "total_group_count" to stats.totalGroupCount.toString(),
                "empty_group_count" to stats.emptyGroupCount.toString(),
                "risky_group_count" to stats.riskyGroupCount.toString(),
                "deleted_group_count" to stats.deletedGroupCount.toString(),
                "stranger_count" to stats.strangerCount.toString(),
                "shown_private_count" to ImAnalyticsTracker.shownPrivateCount.toString(),
                "shown_group_count" to ImAnalyticsTracker.shownGroupCount.toString(),
                "is_sdk_login" to ImAnalyticsTracker.boolToFlag((IMCoreServiceHelper.getProxy(IMCoreServiceHelper) as ImCoreServiceProxy).isSdkLoggedIn()),
                "is_im_func_off" to ImAnalyticsTracker.boolToFlag(ConfigRegistry.isImFuncOff()),
                "is_kids_mode" to ImAnalyticsTracker.boolToFlag(ConfigRegistry.isKidsMode()),
                "is_user_login" to ImAnalyticsTracker.boolToFlag(isLoggedIn()),
                "is_token_valid" to ImAnalyticsTracker.boolToFlag(TextUtil.isNotEmpty(TokenGuardManager.getXToken())),
                "is_uid_valid" to ImAnalyticsTracker.boolToFlag(getCurrentUid() > 0),
                "is_preload_finish" to preloadFinish,
                "dm_data_received" to dmDataReceived,
                "is_empty_inbox" to ImAnalyticsTracker.boolToFlag(isEmptyInbox),
                "inbox_duration" to inboxDuration,
                "is_using_creator_inbox" to ImAnalyticsTracker.boolToFlag(InboxSettings.service.isNoticeDataExpired()),
                "from_receive_to_hide_duration" to receiveToHideDuration,
                "adapter_dm_count" to ImAnalyticsTracker.adapterDmCount.toString(),
                "dm_activeness_level" to ImAnalyticsTracker.getPortraitLevel(),
                "launch_to_enter_inbox_duration_ms" to (pluggableSpi(IInboxMobEventService::class.java) as IInboxMobEventService?)?.launchToEnterDuration().toString(),
                "leave_inbox_times" to ImAnalyticsTracker.leaveInboxCounter.get().toString()
            )
            // The flush runs immediately before tracking, and the v2 event repeats the same order.
            ServiceLocator.instance.flush()
            EventTracker.trackEventAll("im_empty_inbox", params)
        }
        // The lazily loaded setting is cast to Number, and only the value 1 enables the v2 event.
        if ((EmptyInboxV2Setting.lazyValue.value as Number).toInt() == 1) {
            // This one value drives the filter choice, the query flag, the category skip loop and
            // the reported is_using_creator_inbox flag. The first event calls
            // isNoticeDataExpired() separately.
            val isCreatorInbox = InboxSettings.service.isNoticeDataExpired()
            var validConvCount = 0
            val store = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)

            // ConversationAbTest picks between the observe-based request and the legacy
            // queryConversation call. Both ask for at most 1000 conversations.
            val conversations = if (ConversationAbTest.isEnabled()) {
                // In the creator inbox, only the PRIMARY category is requested; otherwise the
                // builder's default filter is used.
                val filter = if (isCreatorInbox) {
                    ConversationFilter(
                        filterCriteria = CategoryFilterCriteria(ConversationCategory.PRIMARY)
                    )
                } else {
                    ConversationRequestBuilder().buildFilter()
                }
                val request = ConversationRequestFactory.create(filter, loadSize = 1000)
                val result = store.observe(request)
                // A failed request ends the trace and returns, so no v2 event is sent.
                if (result.error != null) {
                    TraceLogger.end("IMEmptyInboxMonitor@f253.onInboxNodeHide\$1")
                    return
                }
                (result.data as ConversationQueryResult).conversations
            } else {
                val query = ConversationQuery(isCreator = isCreatorInbox)
                val result = store.queryConversation(Long.MAX_VALUE, 1000, query)
                // A null result or a null conversation list both abort the same way as the error
                // case above.
                if (result == null) {
                    TraceLogger.end("IMEmptyInboxMonitor@f253.onInboxNodeHide\$1")
                    return
                }
                val list = result.conversations
                if (list == null) {
                    TraceLogger.end("IMEmptyInboxMonitor@f253.onInboxNodeHide\$1")
                    return
                }
                list
            }

            var skippedNonPrimary = 0
            var skippedNotShowsPreview = 0

            // The else-if counts each conversation at most once. One already skipped for its
            // category is not also checked for preview.
            for (conv in conversations) {
                // The category check applies only to the creator inbox, where PRIMARY and OVERALL
                // both count as valid.
                if (isCreatorInbox && conv.category != FilterTabType.PRIMARY.value && conv.category != FilterTabType.OVERALL.value) {
                    skippedNonPrimary++
                } else if (!SessionPreviewConverter.shouldShowPreview(conv)) {
                    skippedNotShowsPreview++
                }
            }

            // For example, 20 conversations with 5 non-primary and 3 without a preview give 12.
            validConvCount = conversations.size - skippedNonPrimary - skippedNotShowsPreview
            // True only when valid conversations exist but ImAnalyticsTracker reports that no
            // inbox chat was shown.
            val isEmptyInbox = validConvCount > 0 && !ImAnalyticsTracker.isShownInboxChat

            // The item count of the DM page stored under the current DM key. A null anywhere along
            // the chain gives "0".
            val dmDataLen = DmRepository.getDmState()?.pages?.get(DmRepository.getDmKey())?.getItems(false)?.size?.toString() ?: "0"
            val portraitLevel = ImAnalyticsTracker.getPortraitLevel()
            val launchToEnterDuration = (pluggableSpi(IInboxMobEventService::class.java) as IInboxMobEventService?)?.launchToEnterDuration().toString()

            // The map is mutable because the experiment blocks below add keys. Its values are Any?
            // because im_init_state comes from getState() and is not turned into a string.
            val params = mutableMapOf<String, Any?>(
                "valid_conv_count" to validConvCount.toString(),
                "shown_inbox_chat" to ImAnalyticsTracker.boolToFlag(ImAnalyticsTracker.isShownInboxChat),
                "adapter_dm_count" to ImAnalyticsTracker.adapterDmCount.toString(),
                "im_init_state" to (IMCoreServiceHelper.getProxy(IMCoreServiceHelper) as ImCoreServiceProxy).initState.getState(),
                "is_sdk_login" to ImAnalyticsTracker.boolToFlag((IMCoreServiceHelper.getProxy(IMCoreServiceHelper) as ImCoreServiceProxy).isSdkLoggedIn()),
                "is_im_func_off" to ImAnalyticsTracker.boolToFlag(ConfigRegistry.isImFuncOff()),
                "is_kids_mode" to ImAnalyticsTracker.boolToFlag(ConfigRegistry.isKidsMode()),
                "is_user_login" to ImAnalyticsTracker.boolToFlag(isLoggedIn()),
                "is_token_valid" to ImAnalyticsTracker.boolToFlag(TextUtil.isNotEmpty(TokenGuardManager.getXToken())),
                "is_uid_valid" to ImAnalyticsTracker.boolToFlag(getCurrentUid() > 0),
                "is_preload_finish" to preloadFinish,
                "dm_data_received" to dmDataLen,
                "is_empty_inbox" to ImAnalyticsTracker.boolToFlag(isEmptyInbox),
                "inbox_duration" to inboxDuration,
                "from_receive_to_hide_duration" to receiveToHideDuration,
                "is_using_creator_inbox" to ImAnalyticsTracker.boolToFlag(isCreatorInbox),
                "dm_activeness_level" to portraitLevel,
                "launch_to_enter_inbox_duration_ms" to launchToEnterDuration,
                "leave_inbox_times" to ImAnalyticsTracker.leaveInboxCounter.get().toString()
            )

            // Adds chat-list pipeline diagnostics only for this experiment. Tag sets are joined
            // with commas, and the atomic flags and counters are read once at this point.
            if (ChatListDiagnosisExperiment.isEnabled()) {
                params.putAll(mapOf(
                    "actor_work" to ImAnalyticsTracker.boolToFlag((ImAnalyticsTracker.reportedFlag.value as AtomicBoolean).get()), 
                    "broken_tag_before_filter" to (ImAnalyticsTracker.sortEvents.value as TagSet).joinToString(","), 
                    "before_filter_size" to (ImAnalyticsTracker.pendingCounter.value as AtomicCounter).get().toString(), 
                    "after_filter_size" to (ImAnalyticsTracker.groupCounter.value as AtomicCounter).get().toString(), 
                    "broken_tag_after_filter" to (ImAnalyticsTracker.tabOpenEvents.value as TagSet).joinToString(","), 
                    "broken_tag_decorate" to (ImAnalyticsTracker.eventLog.value as TagSet).joinToString(","), 
                    "broken_tag_vo_convert" to (ImAnalyticsTracker.clickEvents.value as TagSet).joinToString(","), 
                    "broken_tag_before_chat_list_data_update" to (ImAnalyticsTracker.dataEvents.value as TagSet).joinToString(","), 
                    "broken_tag_on_chat_list_data_update" to (ImAnalyticsTracker.searchEvents.value as TagSet).joinToString(","), 
                    "preload_size_from_data_source" to ImAnalyticsTracker.firstCounter.value.get().toString(), 
                    "preload_result_end_size" to ImAnalyticsTracker.secondCounter.value.get().toString(), 
                    "invalid_conv_size_from_data_source" to ImAnalyticsTracker.thirdCounter.value.get().toString(), 
                    "broken_common_bridge_observer" to (ImAnalyticsTracker.listEvents.value as TagSet).joinToString(","), 
                    "common_bridge_observer_block_reason" to ImAnalyticsTracker.eventName.value.get(),
                    "common_bridge_before_on_next_size" to ImAnalyticsTracker.exposureCounter.value.get().toString(), 
                    "convert_entrance_exception_count" to ImAnalyticsTracker.clickCounter.value.get().toString()
                ))
            }
            // Adds inbox widget diagnostics only for this experiment. Unlike the tag sets above,
            // bindEvents is deduplicated with distinct() before joining.
            if (InboxWidgetDiagnosisExperiment.isEnabled()) {
                params.putAll(mapOf(
                    "on_next_error" to ImAnalyticsTracker.boolToFlag((ImAnalyticsTracker.initFlag.value as AtomicBoolean).get()), 
                    "message_inbox_widget_observe_flag" to ImAnalyticsTracker.boolToFlag((ImAnalyticsTracker.resumeFlag.value as AtomicBoolean).get()), 
                    "message_inbox_widget_on_next_receive_size" to (ImAnalyticsTracker.lastCounter.value as AtomicCounter).get().toString(), 
                    "message_inbox_widget_data_process_tag" to (ImAnalyticsTracker.bindEvents.value as TagSet).toList().distinct().joinToString(","), 
                    "message_inbox_widget_fragment_v2_vm_size" to ImAnalyticsTracker.bindCounter.value.get().toString(), 
                    "widget_status" to ImAnalyticsTracker.sessionId.value.get(), 
                    "entrance_request_result_status_code" to ImAnalyticsTracker.sessionType.value.get()
                ))
            }
            // Adds the first DM cell index from unreadCounter only when this experiment is
            // enabled.
            if (FirstDmCellIndexExperiment.isEnabled()) {
                params.put("first_dm_cell_index", ImAnalyticsTracker.unreadCounter.value.get().toString())
            }
            // Flushes before tracking, in the same order as the first event.
            ServiceLocator.instance.flush()
            EventTracker.trackEventAll("im_empty_inbox_v2", params)
        }
        // This is the normal exit; it also closes the trace when stats was null or the v2 setting
        // is off.
        TraceLogger.end("IMEmptyInboxMonitor@f253.onInboxNodeHide\$1")
    }
}
