/*
 * Wraps a possibly null inbox entrance function for a switch row. Diffing treats the function's
 * type as identity and its action status as content. When that status changes, getChangePayload
 * emits an InboxEntranceSwitchPayload that records whether the new status is 1. The companion's
 * withFunction builds a fresh item that swaps in a new function and keeps the entrance fields and
 * uiConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction

class InboxEntranceFunctionSwitchItem(
    val function: InboxEntranceFunction?,
    val entranceId: Int,
    val entranceKey: String?,
    val uiConfig: BulletinSettingUIConfig?,
) : DiffItem2 {

    override fun equals(other: Any?) = this === other ||
        other is InboxEntranceFunctionSwitchItem &&
        function == other.function &&
        entranceId == other.entranceId &&
        entranceKey == other.entranceKey &&
        uiConfig == other.uiConfig

    override fun hashCode() = ((function.hashCode() * 31 + entranceId) * 31 + entranceKey.hashCode()) * 31 + uiConfig.hashCode()

    override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.acquire().append("InboxEntranceFunctionSwitchItem(inboxEntranceFunction=").append(function).append(", entranceId=").append(entranceId).append(", entranceKey=").append(entranceKey).append(", uiConfig=").append(uiConfig).append(')'))

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        // A null function on either side, or a newItem of another class, gives false, so such rows
        // never match any item.
        val oldFunction = function ?: return false
        val newFunction = (newItem as? InboxEntranceFunctionSwitchItem)?.function ?: return false
        return oldFunction.getFunctionType() == newFunction.getFunctionType()
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        val oldFunction = function ?: return false
        val newFunction = (newItem as? InboxEntranceFunctionSwitchItem)?.function ?: return false
        // Only action status counts as content; a change to entranceId, entranceKey or uiConfig by
        // itself is not reported.
        return oldFunction.getActionStatus() == newFunction.getActionStatus()
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        val oldFunction = function ?: return null
        val newFunction = (newItem as? InboxEntranceFunctionSwitchItem)?.function ?: return null
        // For example, an old action status of 0 and a new one of 1 gives a payload of true; a new
        // status of 3 gives false, and equal statuses give null.
        return if (oldFunction.getActionStatus() == newFunction.getActionStatus()) {
            null
        } else {
            InboxEntranceSwitchPayload(newFunction.getActionStatus() == 1)
        }
    }

    companion object {
        /**
         * Returns a new instance rather than changing item, so a diff can compare the old item
         * with the result; entranceId, entranceKey and uiConfig are copied over unchanged.
         */
        fun withFunction(item: InboxEntranceFunctionSwitchItem, function: InboxEntranceFunction): InboxEntranceFunctionSwitchItem {
            return InboxEntranceFunctionSwitchItem(
                function,
                item.entranceId,
                item.entranceKey,
                item.uiConfig,
            )
        }
    }
}
