/*
 * Holds the state of the inbox filter bar row: inbox mode, available tabs and filter options, the
 * selected tab and options, and the multi-select and mode-switching flags. It joins the inbox list
 * as a fixed row with priority 540, timestamp 0 and the constant id filter_tab_bar, and can turn
 * itself into an InboxEntranceWrapper carrying the same priority and itself as payload. copyData
 * rebuilds it with new multi-select and switching flags, and equals and hashCode cover all eight
 * constructor properties, so any state change yields an unequal pod.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

class InboxFilterBarPod(
    val inboxMode: InboxType,
    val tabs: List<InboxFilterTab>,
    val filterOptions: List<InboxFilterOption>,
    val selectedTabType: FilterTabType,
    val selectedFilterOptionTypes: Set<FilterOption>,
    val autoScrollToSelectedTab: Boolean,
    override val isInMultiSelectMode: Boolean,
    override val isSwitchingMode: Boolean,
) : InboxItemBase(10),
    InboxSelectableItem<InboxFilterBarPod> {

    /**
     * Fixed sort priority; convertToInboxEntranceWrapper repeats the same 540 so the pod and its
     * wrapper sort alike.
     */
    private val priorityInInbox = 540

    /**
     * The bar stays shown in multi-select mode but can never be selected itself: selection is
     * disabled, no select callback exists and it always reports unselected.
     */
    override val displayInMultiSelectMode: Boolean
        get() = true

    override val enableSelect: Boolean
        get() = false

    override val onSelect: ((InboxSelectableItem<*>) -> Unit)?
        get() = null

    override val isSelected: Boolean
        get() = false

    override fun getPriorityInInbox(): Int = priorityInInbox

    override fun getTimestampInInbox(): Long = 0L

    override fun itemUniqueId(): String {
        return "filter_tab_bar"
    }

    override fun biz(): BizType = DmBizType.DEFAULT

    override fun isUnread(): Boolean = false

    /**
     * Only an inbox mode change is reported, with reason inbox_mode_switch; a pod with different
     * tabs or selections but the same mode counts as unchanged, and a non-filter-bar item yields
     * unknown.
     */
    override fun isItemChanged(other: DiffItem): ItemChangeResult {
        if (other !is InboxFilterBarPod) return ResultFactory3.success("unknown")
        return if (other.inboxMode != inboxMode) {
            ResultFactory3.success("inbox_mode_switch")
        } else {
            ResultFactory3.unchanged()
        }
    }

    /**
     * Keeps every data field and takes only the multi-select and switching flags from the
     * arguments; selectDisabled, selected, unreadRemoved and moveToTop are not used.
     */
    override fun copyData(
        inMultiSelectMode: Boolean,
        selectDisabled: Boolean,
        selected: Boolean,
        switchingMode: Boolean,
        unreadRemoved: Boolean,
        moveToTop: (InboxEntranceWrapper?) -> Unit
    ): InboxFilterBarPod = InboxFilterBarPod(
        inboxMode = inboxMode,
        tabs = tabs,
        filterOptions = filterOptions,
        selectedTabType = selectedTabType,
        selectedFilterOptionTypes = selectedFilterOptionTypes,
        autoScrollToSelectedTab = autoScrollToSelectedTab,
        isInMultiSelectMode = inMultiSelectMode,
        isSwitchingMode = switchingMode,
    )

    /**
     * Because the pod itself is the payload, two wrappers made from pods are equal only when the
     * pods are equal under the equals below.
     */
    override fun convertToInboxEntranceWrapper(): InboxEntranceWrapper {
        return InboxEntranceWrapper(
            priority = 540,
            timestamp = 0L,
            typeCode = type,
            hasUnReadCount = false,
            payloadValue = this,
        )
    }

    override fun toString(): String {
        return "InboxFilterBarPod(inboxMode=$inboxMode, tabs=$tabs, filterOptions=$filterOptions, " +
                "selectedTabType=$selectedTabType, selectedFilterOptionTypes=$selectedFilterOptionTypes, " +
                "autoScrollToSelectedTab=$autoScrollToSelectedTab, isInMultiSelectMode=$isInMultiSelectMode, " +
                "isSwitchingMode=$isSwitchingMode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxFilterBarPod) return false
        if (inboxMode != other.inboxMode) return false
        if (tabs != other.tabs) return false
        if (filterOptions != other.filterOptions) return false
        if (selectedTabType != other.selectedTabType) return false
        if (selectedFilterOptionTypes != other.selectedFilterOptionTypes) return false
        if (autoScrollToSelectedTab != other.autoScrollToSelectedTab) return false
        if (isInMultiSelectMode != other.isInMultiSelectMode) return false
        if (isSwitchingMode != other.isSwitchingMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inboxMode.hashCode()
        result = 31 * result + tabs.hashCode()
        result = 31 * result + filterOptions.hashCode()
        result = 31 * result + selectedTabType.hashCode()
        result = 31 * result + selectedFilterOptionTypes.hashCode()
        result = 31 * result + autoScrollToSelectedTab.hashCode()
        result = 31 * result + isInMultiSelectMode.hashCode()
        result = 31 * result + isSwitchingMode.hashCode()
        return result
    }
}
