/*
 * Gathers small helpers for the contact selector. They decide local-test mode, turn contact rows
 * into conversation models, and fetch the GroupInboxState stored under the "protocol_uuid" key.
 * They also fill a list config and reduce a list's refresh and load-more states to a single
 * status. The functions share no state: each reads only its receiver, its arguments and services
 * such as the settings provider or the service registry.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * Returns true in every non-release build; in a release build it returns true only when the
 * channel equals "local_test".
 */
fun isLocalTest(): Boolean {
    val locator = ServiceLocator15.INSTANCE
    locator.getHostContext()
    if (HostContextUtils.isRelease()) {
        locator.getHostContext()
        if (HostContextUtils.getChannel() != "local_test") {
            return false
        }
    }
    return true
}

/**
 * Private chats map to a key built from the contact id. Group chats need member ids from the
 * registered service and yield null when those are unavailable. Any other chat type also yields
 * null.
 */
fun ContactCellData.toConversationModel(): ConversationModel3? {
    when (this.chatType) {
        "private" -> return ConversationKey3(this.contactId)
        "group" -> {
            val memberIds = ServiceRegistry5.getService().getMemberIds(this.contactId, false)
            if (memberIds != null) {
                return GroupConversationModel(this.contactId, memberIds)
            }
        }
    }
    return null
}

/**
 * Builds a holder keyed by the host, SelectorUUidData and "protocol_uuid", and resolves it only on
 * first access. The cast throws if the stored value is not a GroupInboxState.
 */
fun AssemHost.protocolLazyFor(): Lazy<GroupInboxState> {
    val checkSupervisorPrepared = this.checkSupervisorPrepared()
    val holder = ViewModelHolder(
        HostViewModelKey(this, SelectorUUidData::class.java, "protocol_uuid"),
        checkSupervisorPrepared
    )
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) { holder.getValue() as GroupInboxState }
}

/**
 * Performs the same lookup from a view model, but passes true for the prepared flag instead of
 * asking checkSupervisorPrepared.
 */
fun <S : ViewState> AssemViewModel<S>.protocolUuidOfModel(): Lazy<GroupInboxState> {
    val holder = ViewModelHolder(
        ViewModelProtocolKey(this, SelectorUUidData::class.java, "protocol_uuid"),
        true
    )
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) { holder.getValue() as GroupInboxState }
}

/**
 * clazz is overwritten only when the source provides one, so a null keeps the target's current
 * value. configReady is set last, after every other field.
 */
fun ConfigSource5.copyConfig(target: ListConfig3) {
    val config = this.getSource().getConfig()
    val clazz = config.clazz
    if (clazz != null) {
        target.clazz = clazz
    }
    target.layoutType = config.layoutType
    target.enabled = config.enabled
    target.spanCount = config.spanCount
    target.paddingMode = config.paddingMode
    target.showDivider = config.showDivider
    val setting = SettingsManager2.getPrimaryProvider().getInt(
        31744,
        0,
        "im_contact_selector_performance_optimization",
        true
    )
    // A setting of 1, 2 or 3 makes useDefaultSpan follow the source's enabled flag; any other
    // value, including the default 0, forces it to true.
    target.useDefaultSpan = if (ListUtils16.asList(arrayOf(1, 2, 3)).contains(setting)) {
        this.getSource().isEnabled()
    } else true
    target.scrollState = ViewUtils5.getScrollState()
    target.configReady = true
}

/**
 * A loading refresh reports LOADING and a failed refresh reports ERROR. Any other refresh state
 * that is not Success4 reports nothing.
 */
fun AssemListState<SelectorItem>.dispatchListState(listener: StatusListener2) {
    val refreshAsync = this.refreshState
    val loadMoreAsync = this.loadMoreState
    when (refreshAsync) {
        is LoadingState2 -> listener.onStatusChanged(ViewState7.LOADING)
        is ErrorResult -> listener.onStatusChanged(ViewState7.ERROR)
        is Success4 -> {
            val refreshHasMore = (refreshAsync.value as LoadingState7).hasMore
            val isEmpty = this.listItemState?.isEmpty() == true
            // For example, hasMore true with an empty list and load-more still Uninitialized
            // reports SUCCESS rather than EMPTY.
            val newState = if (refreshHasMore && isEmpty && loadMoreAsync is Uninitialized) {
                ViewState7.SUCCESS
            } else {
                // While load-more is loading, nothing is reported. Every other load-more state
                // reports SUCCESS when items exist, and EMPTY when the items are empty or null.
                when (loadMoreAsync) {
                    is LoadingState2 -> return
                    is ErrorResult -> {
                        if (!this.listItemState.isNullOrEmpty()) ViewState7.SUCCESS else ViewState7.EMPTY
                    }

                    is Success4 -> {
                        if (!this.listItemState.isNullOrEmpty()) ViewState7.SUCCESS else ViewState7.EMPTY
                    }

                    else -> {
                        if (!this.listItemState.isNullOrEmpty()) ViewState7.SUCCESS else ViewState7.EMPTY
                    }
                }
            }
            listener.onStatusChanged(newState)
        }
    }
}
