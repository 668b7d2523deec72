/*
 * Runs batch actions on inbox chat conversations: opening a selector, deleting, moving between
 * primary, secondary and spam, starring, archiving, muting, and marking read or unread. The public
 * entry points executeBatchAction and deleteSelected route each action type to a private helper. A
 * helper either takes the caller's selected ids or, for "all" and banner cases, loads every
 * conversation the current page shows through loadFilteredList on a background coroutine and then
 * returns to Dispatchers.Main. Most helpers end in one call on the store from
 * ConversationStoreFactory, passing a ConversationCallback whose lambdas toast, report success
 * through BatchMobManager, or forward errors. dispatchBatchEvent reports an analytics event
 * separately, on ChatListActorDispatcher.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own, so calls share state only through the store, InboxSettings, the page
 * keys and the dispatchers they use.
 */
object InboxBatchActionServiceImpl : BatchActionService {

    /**
     * Builds the selector from the current page key: a query tagged "query_all_for_batch_action"
     * for the tab and filter options, plus a predicate that re-checks each candidate with
     * ConversationFilterMatcher against the same tab and options.
     */
    override fun openSelector(context: Context) {
        val tabType = ChatListOperationPageKeyFactory.getPageKey().tabType
        val filterOptions = ChatListOperationPageKeyFactory.getPageKey().filterOptions
        val query = ConversationDataSourceKey(
            tabType,
            filterOptions
        ).buildQuery("query_all_for_batch_action")
        val select = SelectToStarChatTemplateConfig(
            context,
            ChatListClickTracker(),
            query
        ) { conversation ->
            ConversationFilterMatcher.matchesConversation(
                tabType,
                filterOptions,
                conversation,
                null,
                null,
                null
            )
        }
        ContactSelectorLauncher.launch(context, select)
    }

    /**
     * Runs block on Dispatchers.IO either way. With the BatchChatOpt flag on, each call makes a
     * new CoroutineScope with no parent job and pageKey is not used; with it off, the work goes
     * through ChatListActorDispatcher keyed by pageKey.
     */
    private fun launchBatchAction(
        pageKey: ChatPageContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        if (BatchChatOpt.ChatListLoadingOpt.isEnabled()) {
            val coroutineScope = CoroutineScope(Dispatchers.Default)
            coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
            return
        }
        val actorDispatcher = app.ui.ChatListActorDispatcher
        actorDispatcher.launch(pageKey) {
            withContext(Dispatchers.IO) {
                block()
            }
        }
    }


    /**
     * Returns silently for any context that is not a ConversationPageKey, without calling
     * onSuccess or onError.
     */
    override fun deleteSelected(
        activity: Activity,
        source: String,
        selectedIds: List<String>,
        pageKey: ChatPageContext,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        bannerExp: Boolean
    ) {
        val convPageKey = pageKey as? ConversationPageKey ?: return

        // On the banner path selectedIds are ignored and the whole filtered list of the page is
        // loaded off the main thread. A failed load becomes an empty list, so the dialog step only
        // reports a click with count 0.
        if (bannerExp) {
            launchBatchAction(pageKey) {
                val filteredList = loadFilteredList(convPageKey) ?: emptyList()
                withContext(Dispatchers.Main) {
                    showDeleteConfirmDialog(
                        activity,
                        source,
                        filteredList,
                        convPageKey,
                        "delete_selected",
                        onSuccess,
                        onError
                    )
                }
            }
            return
        }

        // Ids with no conversation in the store are dropped, so three ids with one unknown give a
        // two-item list and a count of 2 in the dialog title.
        val store = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        val selectedList = selectedIds.mapNotNull { store.getConversation(it) }
        showDeleteConfirmDialog(
            activity,
            source,
            selectedList,
            convPageKey,
            "delete_selected",
            onSuccess,
            onError
        )
    }

    /**
     * The click is reported before the empty check, so an empty selection still sends a click with
     * count 0, then returns without a dialog and without calling onError.
     */
    private fun showDeleteConfirmDialog(
        activity: Activity,
        source: String,
        selectedList: List<Conversation>,
        convPageKey: ConversationPageKey,
        batchActionType: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val api = IMChatListApi.getApi()
        api.reporter.reportClick(
            count = selectedList.size,
            reportSource = source,
            clickSource = "direct_click",
            batchActionType = batchActionType,
            eventValue = convPageKey.tabType.mobValue,
        )

        if (selectedList.isEmpty()) return

        // Conversations with a null id are left out of the delete call and the dispatched event,
        // but they still count toward the title and the click report.
        val selectedConversationIds = selectedList.mapNotNull { it.conversationId }
        // The list size is passed both as the plural quantity and as the format argument.
        val title = R.plurals.e3.getQuantityTextFormatted(selectedList.size, selectedList.size)
        // The dialog is hosted on the activity from ActivityStack, not the activity parameter. If
        // there is no current host, no dialog is shown and no delete_click event is dispatched.
        // The activity parameter is still what ConversationCallback receives.
        ActivityStack.getCurrentHost()?.getActivity()?.also {
            val builder = ConfirmDialogBuilder(it)
            builder.setTitle(title)
            builder.setContent(R.string.fyj)
            builder.setConfirmListener {
                // onSuccess runs when the user confirms, before deleteConversations is issued, so
                // it does not wait for the deletion result.
                onSuccess()
                ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).deleteConversations(
                    selectedConversationIds,
                    ConversationCallback(activity, onError, null) {
                        BatchMobManager.reportBatchActionSuccess(
                            selectedList,
                            convPageKey,
                            "delete_selected",
                            reportSource = source,
                            eventValue = convPageKey.tabType.mobValue
                        )
                    }
                )
            }
            // With cancelable false, the dialog can only be closed through its own buttons.
            builder.cancelable = false
            ConfirmDialog(builder).show()

            // Runs right after show(), before the user has chosen, so delete_click is reported
            // whether or not the deletion is later confirmed.
            dispatchBatchEvent(source, convPageKey, selectedConversationIds, "delete_click")
        }
    }


    override fun executeBatchAction(
        activity: Activity,
        source: String,
        selectedIds: List<String>,
        pageKey: ChatPageContext,
        batchActionType: BatchActionType,
        triggerSource: Boolean,
        bannerExp: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // Runs before any action is tried, so a caller can get both onSuccess and then onError,
        // for example when the id list is empty.
        onSuccess?.invoke()

        when (batchActionType) {
            // Tag changes go to batchSyncSelected with the caller's ids, including the
            // PRIMARY_ALL, SECONDARY_ALL and SPAM_ALL types, which here do not load the page's
            // full list.
            BatchActionType.PRIMARY_SELECTED,
            BatchActionType.PRIMARY_ALL,
            BatchActionType.PRIMARY_UNSPAM,
            BatchActionType.SECONDARY_SELECTED,
            BatchActionType.SECONDARY_ALL,
            BatchActionType.SECONDARY_UNSPAM,
            BatchActionType.SPAM_SELECTED,
            BatchActionType.SPAM_ALL,
            BatchActionType.UNSPAM_SELECTED,
            BatchActionType.STAR_SELECTED,
            BatchActionType.UNSTAR_SELECTED,
            BatchActionType.ARCHIVE_SELECTED,
            BatchActionType.UNARCHIVE_SELECTED -> {
                batchSyncSelected(
                    activity,
                    batchActionType,
                    pageKey,
                    source,
                    selectedIds,
                    onError,
                    triggerSource,
                    bannerExp
                )
            }

            BatchActionType.MUTE_SELECTED,
            BatchActionType.UNMUTE_SELECTED -> {
                // triggerSource is passed as bannerExp, and invokeSubRunnable keeps its default of
                // false, so setMuteStatus always calls dispatchBatchEvent from this route.
                setMuteStatus(
                    activity,
                    batchActionType,
                    pageKey,
                    source,
                    selectedIds,
                    onError,
                    bannerExp = triggerSource
                )
            }

            BatchActionType.READ_SELECTED -> {
                // Only ids are given, so batchMarkRead takes its markRead branch.
                batchMarkRead(
                    source,
                    conversationIds = selectedIds,
                    pageKey = pageKey,
                    batchActionType = batchActionType,
                    onError = onError
                )
            }

            BatchActionType.UNREAD_SELECTED -> {
                // bannerExp is passed as false, so markUnread always calls dispatchBatchEvent from
                // this route.
                markUnread(
                    activity,
                    source,
                    selectedIds,
                    pageKey,
                    batchActionType,
                    false,
                    onError
                )
            }

            // These two types ignore selectedIds and act on every conversation the page currently
            // matches, loaded in batchChangeConvSettingInfo.
            BatchActionType.UNSPAM_ALL,
            BatchActionType.READ_ALL -> {
                batchChangeConvSettingInfo(
                    pageKey,
                    source,
                    batchActionType,
                    activity,
                    triggerSource,
                    bannerExp,
                    onError
                )
            }
        }
    }

    /**
     * Uses the tab's mobValue for a ConversationPageKey, else the filterType's mobValue for a
     * MessageRequestPageKey, and gives null for any other context.
     */
    private fun getPageMobValue(pageKey: ChatPageContext): String? {
        return (pageKey as? ConversationPageKey)?.tabType?.mobValue
            ?: (pageKey as? MessageRequestPageKey)?.filterType?.mobValue
    }

    /**
     * Returns null for a null key or a failed query; every caller in this object turns null into
     * an empty list. Both query strategies end in the same ConversationFilterMatcher pass, so the
     * result holds only conversations the page would show.
     */
    private fun loadFilteredList(convPageKey: ConversationPageKey?): List<Conversation>? {
        convPageKey ?: return null
        val dataQuery = ConversationDataSourceKey(
            convPageKey.tabType,
            convPageKey.filterOptions
        )

        val result =
            if (!ConversationAbTest.isEnabled()) {
                // Queries through the page's data-source key, with Long.MAX_VALUE and
                // Int.MAX_VALUE as the first two arguments. A null result or a null conversation
                // list makes the whole method return null.
                val result = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                    .queryConversation(
                        Long.MAX_VALUE,
                        Int.MAX_VALUE,
                        dataQuery.buildQuery("query_all_for_batch_action")
                    ) ?: return null
                result.conversations ?: return null
            } else {
                val filterBuilder = ConversationFilterBuilder()
                // includeBusiness is true only for BUSINESS_INBOX. PRO_CREATOR_INBOX may also set
                // a box filter here, but still gives false.
                val includeBusiness = when (InboxSettings.getInboxType()) {
                    InboxType.BUSINESS_INBOX -> true
                    InboxType.PRO_CREATOR_INBOX -> {
                        if (InboxSettings.getEnabledTabs().contains(FilterTabType.SPAM)) {
                            // The tab's value is read as a folder. A null or NULL folder is
                            // treated as ALL, which leaves the box filter unset; only PRIMARY and
                            // SECONDARY set one.
                            val folder = FolderType.fromValue(convPageKey.tabType.value)
                            when (if (folder == FolderType.NULL || folder == null) FolderType.ALL else folder) {
                                FolderType.PRIMARY -> filterBuilder.boxFilter = BoxFilter(InboxBox.PRIMARY)
                                FolderType.SECONDARY -> filterBuilder.boxFilter = BoxFilter(InboxBox.SECONDARY)
                                else -> {}
                            }
                        }
                        false
                    }
                    else -> false
                }
                // Each tab narrows the query with a single filter field. The OVERALL branch can
                // overwrite a box filter set above. Tabs not listed here add nothing and rely on
                // the matcher pass at the end.
                when (convPageKey.tabType) {
                    FilterTabType.OVERALL -> if (InboxExperiments.isOverallPrimaryOnly()) {
                        filterBuilder.boxFilter = BoxFilter(InboxBox.PRIMARY)
                    }
                    FilterTabType.UNANSWERED -> filterBuilder.readFilter = ReadStateFilter(ReadState.READ)
                    FilterTabType.LEAD ->
                        filterBuilder.tagFilter = TagFilterFactory.matching(ConversationTag.LEAD.fuzzyMatchStr)
                    FilterTabType.STARRED ->
                        filterBuilder.tagFilter = TagFilterFactory.matching(ConversationTag.STARRED.fuzzyMatchStr)
                    FilterTabType.SPAM ->
                        filterBuilder.tagFilter = TagFilterFactory.matching(ConversationTag.SPAM.fuzzyMatchStr)
                    // The archive tab matches any conversation tagged SECONDARY. When the spam tab
                    // is not enabled it also matches SPAM, so with enabled tabs {PRIMARY, ARCHIVE}
                    // both tags count.
                    FilterTabType.ARCHIVE -> filterBuilder.tagFilter = TagFilter(
                        anyOf = TagFilterFactory.matchingAny(
                            if (InboxSettings.getEnabledTabs().contains(FilterTabType.SPAM)) {
                                setOf(ConversationTag.SECONDARY.fuzzyMatchStr)
                            } else {
                                setOf(ConversationTag.SECONDARY.fuzzyMatchStr, ConversationTag.SPAM.fuzzyMatchStr)
                            }
                        )
                    )
                    else -> {}
                }
                val queryBuilder = ConversationQueryBuilder()
                // All builder fields go into one ConversationFilter, with null and false for its
                // last two arguments. Fields the code above did not set keep whatever values the
                // builder starts with.
                queryBuilder.filters.add(
                    ConversationFilter(
                        filterBuilder.typeFilter,
                        filterBuilder.roleFilter,
                        filterBuilder.boxFilter,
                        filterBuilder.tagFilter,
                        filterBuilder.readFilter,
                        filterBuilder.muteFilter,
                        filterBuilder.timeFilter,
                        filterBuilder.pinFilter,
                        null,
                        false
                    )
                )
                queryBuilder.tag = "query_all_for_batch_action"
                queryBuilder.includeBusiness = includeBusiness
                require(queryBuilder.filters.isNotEmpty()) { "At least one filter is required" }
                val conversationQuery = ConversationQuery(
                    queryBuilder.filters.toList(),
                    queryBuilder.sort,
                    queryBuilder.limit,
                    queryBuilder.cursor,
                    queryBuilder.includeBusiness,
                    queryBuilder.tag
                )
                val flow = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                    .queryConversations(conversationQuery)
                // Any error from the store makes the method return null instead of a partial list.
                if (flow.error != null) {
                    return null
                }

                flow.data.conversations

            }
        // The final pass re-applies the page's own matcher with the last three arguments null, so
        // the store query only has to be at least as broad as the page.
        return result.filter {
            ConversationFilterMatcher.matchesConversation(
                convPageKey.tabType,
                convPageKey.filterOptions,
                it,
                null,
                null,
                null
            )
        }

    }

    /**
     * batchAction类型的对话状态变更
     */
    private fun batchChangeConvSettingInfo(
        pageKey: ChatPageContext,
        reportSource: String,
        batchActionType: BatchActionType,
        activity: Activity,
        invokeSubRunnable: Boolean,
        bannerExp: Boolean,
        onError: (() -> Unit)?,
    ) {
        // Loads and reports the click on IO, and the count is 0 when loading failed. The action
        // itself then runs on Main. With an empty list, READ_ALL reaches batchMarkRead's onError
        // branch and UNSPAM_ALL reaches batchSyncSelected's empty check, which also calls onError.
        launchBatchAction(pageKey) {
            val convInfos = loadFilteredList(pageKey as? ConversationPageKey) ?: emptyList()
            IMChatListApi.getApi().reporter.reportClick(
                count = convInfos.size,
                reportSource = reportSource,
                clickSource = "direct_click",
                batchActionType = batchActionType.batchActionTypeMobValue,
                eventValue = getPageMobValue(pageKey),
            )
            withContext(Dispatchers.Main) {
                // READ_ALL passes the loaded Conversation objects rather than ids, so
                // batchMarkRead uses batchUpdate. Other types pass only the non-null ids.
                if (batchActionType == BatchActionType.READ_ALL) {
                    batchMarkRead(
                        reportSource,
                        conversationIds = null,
                        conversationInfos = convInfos,
                        pageKey = pageKey,
                        batchActionType = batchActionType,
                        onError = onError
                    )
                } else {
                    batchSyncSelected(
                        activity,
                        batchActionType,
                        pageKey,
                        reportSource,
                        convInfos.mapNotNull { it.conversationId },
                        onError,
                        invokeSubRunnable,
                        bannerExp
                    )
                }
            }
        }
    }

    /**
     * batchAction类型的对话状态变更
     */
    private fun batchSyncSelected(
        activity: Activity,
        batchActionType: BatchActionType,
        pageKey: ChatPageContext,
        reportSource: String?,
        conversationIds: List<String>,
        onError: (() -> Unit)? = null,
        invokeSubRunnable: Boolean = false,
        bannerExp: Boolean,
    ) {
        // An empty id list calls onError and returns, without a toast, an event or a store call.
        if (conversationIds.isEmpty()) {
            onError?.invoke()
            return
        }

        // More than one batch request may carry
        if (conversationIds.size > 99) {
            // Ids are accepted up to 99; a list of 100 is rejected. The toast goes through
            // runOnMainAsync with zero delay, while onError still runs right away on the calling
            // thread.
            runOnMainAsync(0L) {
                activity.makeToast(R.string.gkm)
            }
            onError?.invoke()
            return
        }

        val tagsToAdd = ArrayList<ConversationTag>()
        val tagsToRemove = ArrayList<ConversationTag>()
        // null leaves the spam flag unspecified for the store. Only some types set it to false;
        // STAR_SELECTED and UNSTAR_SELECTED leave it null.
        var shouldRemoveSpam: Boolean? = null

        val doneTip =
            when (batchActionType) {
                BatchActionType.PRIMARY_SELECTED,
                BatchActionType.PRIMARY_ALL,
                BatchActionType.PRIMARY_UNSPAM -> {
                    tagsToAdd.add(ConversationTag.PRIMARY)
                    tagsToRemove.add(ConversationTag.SECONDARY)
                    // PRIMARY_UNSPAM adds PRIMARY, removes SECONDARY and SPAM, and sets
                    // shouldRemoveSpam to false. PRIMARY_SELECTED in a PRO_CREATOR_INBOX also
                    // removes SPAM but leaves shouldRemoveSpam null.
                    if (batchActionType == BatchActionType.PRIMARY_UNSPAM
                        || InboxSettings.getInboxType() == InboxType.PRO_CREATOR_INBOX) {
                        tagsToRemove.add(ConversationTag.SPAM)
                        if (batchActionType == BatchActionType.PRIMARY_UNSPAM) {
                            shouldRemoveSpam = false
                        }
                    }
                    val count = conversationIds.size
                    // The quantity is the id count, but the format argument comes from a settings
                    // value, not the count.
                    val arg2 = InboxSettings.getUnreadCount().getStringRes()
                    R.plurals.e6.getQuantityTextFormatted(count, arg2)
                }

                BatchActionType.SECONDARY_SELECTED,
                BatchActionType.SECONDARY_ALL,
                BatchActionType.SECONDARY_UNSPAM -> {
                    tagsToAdd.add(ConversationTag.SECONDARY)
                    tagsToRemove.add(ConversationTag.PRIMARY)
                    if (batchActionType == BatchActionType.SECONDARY_UNSPAM) {
                        tagsToRemove.add(ConversationTag.SPAM)
                        shouldRemoveSpam = false
                    }
                    val count = conversationIds.size
                    val arg2 = InboxSettings.getNoticeBadgeType().getStringRes()
                    R.plurals.e6.getQuantityTextFormatted(count, arg2)

                }

                BatchActionType.SPAM_SELECTED,
                BatchActionType.SPAM_ALL -> {
                    tagsToAdd.add(ConversationTag.SPAM)
                    tagsToRemove.add(ConversationTag.SECONDARY)
                    shouldRemoveSpam = false
                    val count = conversationIds.size
                    val arg2 = conversationIds.size
                    R.plurals.ow.getQuantityTextFormatted(count, arg2)
                }

                BatchActionType.UNSPAM_ALL,
                BatchActionType.UNSPAM_SELECTED -> {
                    tagsToRemove.add(ConversationTag.SPAM)
                    tagsToRemove.add(ConversationTag.SECONDARY)
                    shouldRemoveSpam = false
                    val count = conversationIds.size
                    val arg2 = conversationIds.size
                    R.plurals.ov.getQuantityTextFormatted(count, arg2)
                }
                BatchActionType.STAR_SELECTED -> {
                    tagsToAdd.add(ConversationTag.STARRED)
                    val count = conversationIds.size
                    val arg2 = conversationIds.size
                    R.plurals.ox.getQuantityTextFormatted(count, arg2)
                }

                BatchActionType.UNSTAR_SELECTED -> {
                    tagsToRemove.add(ConversationTag.STARRED)
                    val count = conversationIds.size
                    val arg2 = conversationIds.size
                    R.plurals.p1.getQuantityTextFormatted(count, arg2)

                }
                BatchActionType.ARCHIVE_SELECTED -> {
                    tagsToAdd.add(ConversationTag.SECONDARY)
                    tagsToRemove.add(ConversationTag.PRIMARY)
                    tagsToRemove.add(ConversationTag.SPAM)
                    shouldRemoveSpam = false
                    // Archive and unarchive pass the count as a String for the format argument,
                    // where the spam and star branches pass an Int.
                    R.plurals.ed.getQuantityTextFormatted(
                        conversationIds.size,
                        conversationIds.size.toString()
                    )
                }

                BatchActionType.UNARCHIVE_SELECTED -> {
                    tagsToRemove.add(ConversationTag.SECONDARY)
                    tagsToRemove.add(ConversationTag.SPAM)
                    shouldRemoveSpam = false
                    R.plurals.eb.getQuantityTextFormatted(
                        conversationIds.size,
                        conversationIds.size.toString()
                    )
                }

                else -> {
                    onError?.invoke()
                    return
                }
            }
        // Dispatches only when bannerExp is true, the opposite of the checks in markUnread and
        // setMuteStatus.
        if (bannerExp) {
            dispatchBatchEvent(reportSource, pageKey, conversationIds, batchActionType.singleTargetMobValue)
        }

        // doneTip is computed before the call and captured. The third ConversationCallback
        // argument shows it through toastToActivityIfExist, and the trailing lambda reports the
        // conversations it receives.
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).syncConversations(
            conversationIds = conversationIds,
            addTagList = tagsToAdd,
            removeTagList = tagsToRemove,
            shouldRemoveSpam = shouldRemoveSpam,
            callback = ConversationCallback(
                activity,
                onError,
                {
                    toastToActivityIfExist(activity) {
                        showToast(this, doneTip)
                    }
                }
            ) {
                BatchMobManager.reportBatchActionSuccess(
                    conversationInfos = it,
                    pageKey = pageKey,
                    batchActionType = batchActionType.batchActionTypeMobValue,
                    reportSource = reportSource,
                    eventValue = getPageMobValue(pageKey),
                )
            }
        )
    }

    /**
     * Runs on ChatListActorDispatcher keyed by pageKey and looks the ids up again through
     * IMChatListApi's data manager. It reports only in onSuccess, so a failed lookup sends nothing
     * and never reaches onError.
     */
    private fun dispatchBatchEvent(
        reportSource: String?,
        pageKey: ChatPageContext,
        conversationIds: List<String>,
        batchActionTypeValue: String
    ) {
        val actorDispatcher = app.ui.ChatListActorDispatcher
        actorDispatcher.launch(pageKey) {
            val api = IMChatListApi.getApi()
            val queries = api.dataManager.queryConversation(conversationIds, pageKey)
            queries.onSuccess {
                BatchMobManager.reportBatchActionSuccess(
                    conversationInfos = it,
                    pageKey = pageKey,
                    batchActionType = batchActionTypeValue,
                    reportSource = reportSource,
                    eventValue = getPageMobValue(pageKey),
                )
            }
        }
    }


    /**
     * The unread change goes through the store's updateCache for these ids. On success the
     * callback toasts and reports with the conversations it receives.
     */
    private fun markUnread(
        activity: Activity,
        reportSource: String?,
        conversationIds: List<String>,
        pageKey: ChatPageContext,
        batchActionType: BatchActionType,
        bannerExp: Boolean,
        onError: (() -> Unit)? = null
    ) {
        // An empty list calls onError and skips both the event and the store call.
        if (conversationIds.isEmpty()) {
            onError?.invoke()
            return
        }
        if (!bannerExp) {
            dispatchBatchEvent(reportSource, pageKey, conversationIds, batchActionType.singleTargetMobValue)
        }
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .updateCache(
                conversationIds = conversationIds,
                callback = ConversationCallback(activity, onError, null) {
                    toastToActivityIfExist(activity) {
                        R.string.gkt.showToast(activity)
                    }
                    BatchMobManager.reportBatchActionSuccess(
                        conversationInfos = it,
                        pageKey = pageKey,
                        batchActionType = batchActionType.batchActionTypeMobValue,
                        reportSource = reportSource,
                        eventValue = getPageMobValue(pageKey),
                    )
                }
            )
    }

    private fun setMuteStatus(
        activity: Activity,
        batchActionType: BatchActionType,
        pageKey: ChatPageContext,
        reportSource: String?,
        conversationIds: List<String>,
        onError: (() -> Unit)? = null,
        invokeSubRunnable: Boolean = false,
        bannerExp: Boolean,
    ) {
        // Only MUTE_SELECTED and UNMUTE_SELECTED go further; any other type calls onError and
        // returns before any event or store call.
        val isMuted = when (batchActionType) {
            BatchActionType.MUTE_SELECTED -> true
            BatchActionType.UNMUTE_SELECTED -> false
            else -> {
                onError?.invoke()
                return
            }
        }
        if (!invokeSubRunnable) {
            dispatchBatchEvent(reportSource, pageKey, conversationIds, batchActionType.singleTargetMobValue)
        }
        // A single setting under "a:conv_set_notification" is sent: MUTE's value when muting,
        // ALL's value when unmuting, together with the matching muteFlag.
        val settingMap =
            mapOf(
                "a:conv_set_notification" to
                    (
                        if (isMuted) {
                            ChatSettingType.MUTE
                        } else {
                            ChatSettingType.ALL
                        }
                        ).value
            )
        // Unlike the other helpers, the id list is not checked for emptiness here, and the success
        // lambda only toasts; it does not call BatchMobManager.
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).updateMuteSettings(
            conversationIds = conversationIds,
            muteFlag = isMuted,
            settingMap = settingMap,
            callback = ConversationCallback(activity, onError, null) {
                toastToActivityIfExist(activity) {
                    (if (isMuted) R.string.gmg else R.string.fwr).showToast(
                        this
                    )
                }
            }
        )
    }

    private fun batchMarkRead(
        reportSource: String?,
        conversationIds: List<String>?,
        conversationInfos: List<Conversation>? = null,
        pageKey: ChatPageContext,
        batchActionType: BatchActionType,
        onError: (() -> Unit)? = null
    ) {
        log {
            "start batchMarkRead, conv size: ${conversationInfos?.size}, convId size: ${conversationIds?.size}, pageKey: $pageKey"
        }

        // Maps the store's boolean result onto onError alone, so success runs nothing here.
        val callback: (Boolean) -> Unit = { success ->
            if (!success) onError?.invoke()
        }

        // Conversation objects take priority over ids. When both are given, the ids are ignored.
        if (!conversationInfos.isNullOrEmpty()) {
            val singleTargetMobValue = batchActionType.singleTargetMobValue
            val actorDispatcher = app.ui.ChatListActorDispatcher
            // The success report is launched before batchUpdate is called and does not wait for
            // its callback.
            actorDispatcher.launch(pageKey) {
                BatchMobManager.reportBatchActionSuccess(
                    conversationInfos = conversationInfos,
                    pageKey = pageKey,
                    batchActionType = singleTargetMobValue,
                    reportSource = reportSource,
                    eventValue = getPageMobValue(pageKey),
                )
            }
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .batchUpdate(
                    convInfos = conversationInfos,
                    callback = callback
                )
        } else if (!conversationIds.isNullOrEmpty()) {
            // On the id path the event is reported through dispatchBatchEvent's lookup, and then
            // markRead is issued.
            dispatchBatchEvent(reportSource, pageKey, conversationIds, batchActionType.singleTargetMobValue)
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .markRead(
                    conversationIds = conversationIds,
                    callback = callback
                )
        } else {
            // Neither list has items, for example READ_ALL on a page whose load failed, so nothing
            // is updated and onError runs.
            onError?.invoke()
        }
    }
}
