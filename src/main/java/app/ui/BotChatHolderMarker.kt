/*
 * Wraps a bot chat session as an item in a diffed, selectable list, carrying its priority,
 * timestamp, unread flag and multi-select state. A differ matches items by session through
 * areItemTheSame and itemUniqueId, which rely on the helpers in SessionIds. It then uses equals
 * for full content equality and isItemChanged to name the first view field that changed. copyData
 * rebuilds the marker when the list's selection mode changes, keeping the ordering data and the
 * original. Selection is turned off for these items whatever the mode.
 */
package app.ui

/**
 * Immutable: every selection-related change goes through copyData, which returns a new instance
 * rather than mutating this one.
 */
class BotChatHolderMarker(
    override val priority: Int,
    override val type: Int,
    override val timestamp: Long,
    override val original: Any,
    override val onSelect: ((SelectableItem<*>) -> Unit)?,
    override val isUnread: Boolean,
    override val isInMultiSelectMode: Boolean,
    override val isSelected: Boolean,
    override val isSwitchingMode: Boolean,
    override val displayInMultiSelectMode: Boolean,
) :
    WidgetItem<BotChatHolderMarker>(priority, timestamp, type, isUnread, original),
    SelectableItem<BotChatHolderMarker> {
    /**
     * Fixed at false for every instance, whatever the multi-select flags say.
     */
    override val enableSelect: Boolean
        get() {
            return false
        }

    /**
     * Matches by session identity only. The result is true when the new item is a marker, this
     * original is a BaseChatSessionVO, and the new original is the same object or a session with
     * the same sessionId. A marker whose original isn't a session never matches, not even itself.
     */
    override fun areItemTheSame(new: DiffItem): Boolean {
        return if (new !is BotChatHolderMarker) {
            false
        } else {
            val original1 = original
            original1 is BaseChatSessionVO &&
                isSameSession(
                    baseSelf = original1,
                    new = new.original
                )
        }
    }

    /**
     * Keeps priority, timestamp, type, unread flag and original, and takes every selection-related
     * value from the arguments. A mode switch therefore yields an item with the same identity but
     * unequal content.
     */
    override fun copyData(
        isMultiSelect: Boolean,
        enableSelect: Boolean,
        selected: Boolean,
        isSwitchingMode: Boolean,
        displayInMultiSelectMode: Boolean,
        onSelect: ((SelectableItem<*>) -> Unit)?,
    ): BotChatHolderMarker {
        return BotChatHolderMarker(
            priority = priority,
            timestamp = timestamp,
            type = type,
            isUnread = isUnread,
            original = original,
            onSelect = onSelect,
            isInMultiSelectMode = isMultiSelect,
            isSelected = selected,
            isSwitchingMode = isSwitchingMode,
            displayInMultiSelectMode = displayInMultiSelectMode
        )
    }

    /**
     * Compares all ten constructor properties, including the onSelect callback. Two markers for
     * the same session are therefore unequal when only their selection flags differ.
     */
    override fun equals(other: Any?): Boolean {
        var diffUtilValue = false
        if (this === other) diffUtilValue = true
        else if (other is BotChatHolderMarker) {
            if (this.priority == other.priority && this.timestamp == other.timestamp && this.type == other.type && this.isUnread == other.isUnread && this.original == other.original && this.isInMultiSelectMode == other.isInMultiSelectMode && this.isSelected == other.isSelected && this.isSwitchingMode == other.isSwitchingMode && this.onSelect == other.onSelect && this.displayInMultiSelectMode == other.displayInMultiSelectMode) {
                diffUtilValue = true
            }
        }

        return diffUtilValue
    }

    /**
     * Folds the same ten properties as equals with the usual multiply-by-31 steps, letting Int
     * arithmetic wrap. A null onSelect contributes 0, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        val result =
            ((((((((priority * 31 + ViewUtils2.hashLong(timestamp)) * 31 + type) * 31 + ViewUtils2.hashBoolean(
                isUnread
            )) * 31 + original.hashCode()) * 31 + ViewUtils2.hashBoolean(
                isInMultiSelectMode
            )) * 31 + ViewUtils2.hashBoolean(isSelected)) * 31 + ViewUtils2.hashBoolean(
                isSwitchingMode
            )) * 31 + (onSelect?.hashCode()
                ?: 0)) * 31 + ViewUtils2.hashBoolean(displayInMultiSelectMode)
        return result
    }

    // Returns the reason why the new item needs a rebind, or unchanged.
    override fun isItemChanged(newItem: DiffItem): ItemChangeResult {
        // Only a marker wrapping a BotChatSessionVOWrapper gets the field-by-field comparison. Any
        // other new item falls through to "unknown", which still reports a change.
        if (newItem is BotChatHolderMarker) {
            val newChatSessionVO = newItem.original
            if (newChatSessionVO is BotChatSessionVOWrapper) {
                // Null when the old original isn't a wrapper, so each non-null new field below is
                // compared against null and the first such field reports a change.
                val oldChatSessionVO = original as? BotChatSessionVOWrapper

                // compare view data
                if (newChatSessionVO.middleViewVO != null) {
                    // Checks run in a fixed order and the first difference wins: if both title and
                    // timestamp changed, only "middle-title" is returned. A null new middleViewVO
                    // skips all seven middle checks, even when the old one had values.
                    if (newChatSessionVO.middleViewVO?.title != oldChatSessionVO?.middleViewVO?.title) {
                        return ItemChanges.success("middle-title")
                    }
                }

                if (newChatSessionVO.middleViewVO != null) {
                    if (newChatSessionVO.middleViewVO?.showVerifyIcon != oldChatSessionVO?.middleViewVO?.showVerifyIcon) {
                        return ItemChanges.success("middle-showVerifyIcon")
                    }
                }

                if (newChatSessionVO.middleViewVO != null) {
                    if (newChatSessionVO.middleViewVO?.chatStatus != oldChatSessionVO?.middleViewVO?.chatStatus) {
                        return ItemChanges.success("middle-chatStatus")
                    }
                }

                if (newChatSessionVO.middleViewVO != null) {
                    if (newChatSessionVO.middleViewVO?.contentType != oldChatSessionVO?.middleViewVO?.contentType) {
                        return ItemChanges.success("middle-contentType")
                    }
                }

                if (newChatSessionVO.middleViewVO != null) {
                    if (newChatSessionVO.middleViewVO?.timestamp != oldChatSessionVO?.middleViewVO?.timestamp) {
                        return ItemChanges.success("middle-timestamp")
                    }
                }

                if (newChatSessionVO.middleViewVO != null) {
                    if (newChatSessionVO.middleViewVO?.sessionUnreadViewState != oldChatSessionVO?.middleViewVO?.sessionUnreadViewState) return ItemChanges.success(
                        "middle-sessionUnreadViewState"
                    )
                }

                if (newChatSessionVO.middleViewVO != null) {
                    if (newChatSessionVO.middleViewVO?.chatHint != oldChatSessionVO?.middleViewVO?.chatHint) return ItemChanges.success(
                        "middle-newRequestHint"
                    )
                }

                if (newChatSessionVO.rightViewVO != null) {
                    if (newChatSessionVO.rightViewVO?.rightOperationType != oldChatSessionVO?.rightViewVO?.rightOperationType) {
                        // a change away from a passive operation needs no rebind
                        if (oldChatSessionVO?.rightViewVO?.rightOperationType !is PassiveRightOperationType) {
                            // The reason text is "right-" followed by the old operation type's
                            // string form, not the new one.
                            return ItemChanges.success(
                                StringBuilderUtils.toText(
                                    StringBuilderUtils.newStringBuilder().append("right-").append(
                                        oldChatSessionVO?.rightViewVO?.rightOperationType
                                    )
                                )
                            )
                        }
                    }
                }

                // A changed activity status only counts when ContactStatusChecker considers the
                // old status active; a change away from an inactive status is ignored.
                if (newChatSessionVO.activityStatusViewData != oldChatSessionVO?.activityStatusViewData) {
                    if (ContactStatusChecker.isActive(oldChatSessionVO?.activityStatusViewData)) {
                        return ItemChanges.success("active_status")
                    }
                }

                // Reached only when none of the checked fields differ; other wrapper fields are
                // not compared.
                return ItemChanges.unchanged()
            }
        }
        return ItemChanges.success("unknown")
    }

    /**
     * Lists the same ten fields as equals, under the label shown.
     */
    override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newStringBuilder().append("BotChatSessionVOEntranceWrapper(priority=")
                .append(priority)
                .append(", timestamp=")
                .append(timestamp)
                .append(", type=")
                .append(type)
                .append(", isUnread=")
                .append(isUnread)
                .append(", original=")
                .append(original)
                .append(", isInMultiSelectMode=")
                .append(isInMultiSelectMode)
                .append(", isSelected=")
                .append(isSelected)
                .append(", isSwitchingMode=")
                .append(isSwitchingMode)
                .append(", onSelect=")
                .append(onSelect)
                .append(", displayInMultiSelectMode=")
                .append(displayInMultiSelectMode)
                .append(')')
        )
    }

    /**
     * Uses the session id, falling back to an empty string for non-session originals, so all such
     * markers share one id.
     */
    override fun itemUniqueId(): String {
        return getSessionIdOrEmpty(original)
    }
}
