/*
 * Inbox item for a filter tab's status view with a fixed id, priority 538 and timestamp 0. It is
 * displayed in multi-select mode but can never be selected, read as unread or given a select
 * handler. Diffing reports it unchanged only when it is data-class equal to the other item.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

data class FilterTabPageStatusViewPod(
    val uiType: Int,
    val tabType: FilterTabType,
    val promoteEntryShowType: Int?,
    override val isInMultiSelectMode: Boolean = false,
    override val isSwitchingMode: Boolean = false,
) : InboxItemBase(11), SelectableItem2<FilterTabPageStatusViewPod> {
    override fun biz() = InboxBizTypes.FILTER_TAB

    override fun itemUniqueId() = "tab_page_status_view"

    /**
     * Equality compares all five constructor fields, and any difference is reported as "unknown".
     */
    override fun isItemChanged(seu: DiffItem2) =
        if (seu is FilterTabPageStatusViewPod && seu == this) ResultFactory3.unchanged() else ResultFactory3.changed("unknown")

    override val priorityInInbox: Int = 538

    override val timestampInInbox: Long
        get() = 0L

    /**
     * Repeats priority 538 and timestamp 0; keep these in sync with the fields above.
     */
    override fun convertToInboxEntranceWrapper() =
        InboxEntranceWrapper(538, 0L, tabType, false, this)

    /**
     * isSelected, isUnread, enableSelect and onSelect are ignored because this item fixes them as
     * constants.
     */
    override fun copyData(
        isInMultiSelectMode: Boolean,
        isSelected: Boolean,
        isUnread: Boolean,
        isSwitchingMode: Boolean,
        enableSelect: Boolean,
        onSelect: ((SelectableItem2<*>) -> Unit)?
    ): Any = FilterTabPageStatusViewPod(uiType, tabType, promoteEntryShowType, isInMultiSelectMode, isSwitchingMode)

    override val displayInMultiSelectMode: Boolean
        get() = true
    override val enableSelect: Boolean
        get() = false
    override val isSelected: Boolean
        get() = false
    override val isUnread: Boolean
        get() = false
    override val onSelect: ((SelectableItem2<*>) -> Unit)?
        get() = null
}
