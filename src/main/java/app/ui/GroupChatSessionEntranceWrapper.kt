/*
 * Wraps one inbox entry, held as original, together with its multi-select state so that a list
 * adapter can diff and select it. itemUniqueId and areItemTheSame decide whether two wrappers
 * stand for the same entry. isItemChanged then reports the first visible field that differs as a
 * short reason string, or an unchanged result. copyData rebuilds the wrapper with new selection
 * flags and keeps the inbox fields and original, and equals and hashCode cover all ten constructor
 * properties, including the onSelect callback.
 */
package app.ui

public class GroupChatSessionEntranceWrapper(
    override val priority: Int,
    override val timestamp: Long,
    override val type: Int,
    override val isUnread: Boolean,
    override val original: Any,
    public override val isInMultiSelectMode: Boolean,
    public override val enableSelect: Boolean,
    public override val isSelected: Boolean,
    override val isSwitchingMode: Boolean,
    public override val onSelect: ((SelectableItem2<*>) -> Unit)?
) : InboxEntranceWrapper(priority, timestamp, type, isUnread, original), app.ui.SelectableItem2<GroupChatSessionEntranceWrapper > {

    /**
     * Always true, whatever the flags are, which is why copyData ignores its
     * displayInMultiSelectModeUnused argument.
     */
    public override val displayInMultiSelectMode: Boolean
        get() {
            return true
        }

    /**
     * Wrappers whose originals give the same value here share an id, whatever their selection
     * flags.
     */
    public override fun itemUniqueId(): String {
        return "${(original.getSessionIdOrEmpty())}"
    }

    /**
     * Returns true only when otherItem is also this wrapper type and this original is a
     * ChatSessionItem, in which case isSameSessionAs decides; any other original gives false, even
     * when otherItem is this same object.
     */
    public override fun areItemTheSame(otherItem: DiffItem2?): Boolean {
        if(otherItem !is app.ui.GroupChatSessionEntranceWrapper) return false
        val session: ChatSessionItem? = this.original as? ChatSessionItem
        if(session != null) {
            return session.isSameSessionAs(otherItem.original)
        }
        return false
    }

    // Returns the reason why the other item differs, or an unchanged result.
    public override fun isItemChanged(otherItem: DiffItem2?): ItemChangeResult {
        // An item of another type, or one whose original is not GroupChatViewData, is reported as
        // changed with the reason unknown, not as unchanged.
        if(otherItem !is app.ui.GroupChatSessionEntranceWrapper) return ResultFactory.success("unknown");
        else {
            if(otherItem.original !is GroupChatViewData) return ResultFactory.success("unknown");
            else {
                // otherSession holds this item's data and session holds the other item's. If this
                // original is not GroupChatViewData, otherSession is null, and any non-null field
                // of the other item counts as a change.
                val otherSession: GroupChatViewData? = this.original as? GroupChatViewData
                val session: GroupChatViewData? = otherItem.original as? GroupChatViewData
                // The checks run in a fixed order and the first mismatch wins: if both title and
                // timestamp differ, the reason is middle-title. Each middle check runs only when
                // the other item's middle view data is non-null.
                val messageVo: DataBindingSuppliers? = if(session != null) {
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.title != otherSession?.getMiddleViewVO()?.title) {
                            return ResultFactory.success("middle-title")
                        }
                    }
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.showVerifyIcon != otherSession?.getMiddleViewVO()?.showVerifyIcon) {
                            return ResultFactory.success("middle-showVerifyIcon")
                        }
                    }
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.chatStatus != otherSession?.getMiddleViewVO()?.chatStatus) {
                            return ResultFactory.success("middle-chatStatus")
                        }
                    }
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.contentType != otherSession?.getMiddleViewVO()?.contentType) {
                            return ResultFactory.success("middle-contentType")
                        }
                    }
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.timestamp != otherSession?.getMiddleViewVO()?.timestamp) {
                            return ResultFactory.success("middle-timestamp")
                        }
                    }
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.sessionUnreadViewState != otherSession?.getMiddleViewVO()?.sessionUnreadViewState) {
                            return ResultFactory.success("middle-sessionUnreadViewState")
                        }
                    }
                    if(session.getMiddleViewVO() != null) {
                        if(session.getMiddleViewVO()?.chatHint != otherSession?.getMiddleViewVO()?.chatHint) {
                            return ResultFactory.success("middle-chatHint")
                        }
                    }
                    // A right-side difference is reported only when this item's operation type is
                    // not a RightOperationTypeB; the reason is right- followed by this item's
                    // type, for example right-null when this item has no right view data.
                    if(session.getRightViewVO() != null) {
                        if(session.getRightViewVO()?.rightOperationType !=
                                otherSession?.getRightViewVO()?.rightOperationType &&
                            otherSession?.getRightViewVO()?.rightOperationType !is RightOperationTypeB) {
                            return ResultFactory.success("right-${otherSession?.getRightViewVO()?.rightOperationType}")
                        }
                    }
                    session.getActivityStatusViewData()
                } else null;
                // When no earlier check has returned, the activity status data is compared. A
                // difference counts only if this item's status is active, so losing an active
                // state yields unchanged.
                val otherMessageVo: DataBindingSuppliers? = otherSession?.getActivityStatusViewData()
                return if(messageVo != otherMessageVo) {
                    if(otherMessageVo?.isActive() == true) {
                        ResultFactory.success("active_status")
                    } else ResultFactory.unchanged()
                } else ResultFactory.unchanged()
            }
        }
    }

    /**
     * Takes only the selection fields and the callback from the arguments and keeps the rest from
     * this wrapper; the result is typed Any, so callers must cast it.
     */
    public override fun copyData(
        isInMultiSelectMode: Boolean,
        enableSelect: Boolean,
        isSelected: Boolean,
        isSwitchingMode: Boolean,
        displayInMultiSelectModeUnused: Boolean,
        onSelect: ((SelectableItem2<*>) -> Unit)?
    ): Any {
        return app.ui.GroupChatSessionEntranceWrapper(
            priority = priority,
            timestamp = timestamp,
            type = type,
            isUnread = isUnread,
            original = original,
            isInMultiSelectMode = isInMultiSelectMode,
            enableSelect = enableSelect,
            isSelected = isSelected,
            isSwitchingMode = isSwitchingMode,
            onSelect = onSelect
        )
    }

    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is app.ui.GroupChatSessionEntranceWrapper) return false
        if(this.priority != other.priority) return false
        if(this.timestamp != other.timestamp) return false
        if(this.type != other.type) return false
        if(this.isUnread != other.isUnread) return false
        if(this.original != other.original) return false
        if(this.isInMultiSelectMode != other.isInMultiSelectMode) return false
        if(this.enableSelect != other.enableSelect) return false
        if(this.isSelected != other.isSelected) return false
        if(this.isSwitchingMode != other.isSwitchingMode) return false
        // For lambdas, equals compares instances, so wrappers built with different callback
        // instances are unequal even when every other field matches.
        if(this.onSelect != other.onSelect) return false
        return true
    }

    /**
     * Seeds with priority and adds type as a plain Int. For example, priority 2 and a timestamp
     * hash of 5 give 31 × 2 + 5 = 67 after the second step.
     */
    public override fun hashCode(): Int {
        var result = priority
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + original.hashCode()
        result = 31 * result + isInMultiSelectMode.hashCode()
        result = 31 * result + enableSelect.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isSwitchingMode.hashCode()
        result = 31 * result + (onSelect?.hashCode() ?: 0)

        return result
    }

    public override fun toString(): String {
        return "GroupChatSessionVOEntranceWrapper(priority=${priority}, timestamp=${timestamp}, type=${type}, isUnread=${isUnread}, original=${original}, isInMultiSelectMode=${isInMultiSelectMode}, enableSelect=${enableSelect}, isSelected=${isSelected}, isSwitchingMode=${isSwitchingMode}, onSelect=${onSelect})"
    }
}
