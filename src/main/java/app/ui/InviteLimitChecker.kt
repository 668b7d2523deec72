/*
 * Enforces the invite selection cap on top of SelectorItemHandler. isSelectable refuses a pick and
 * reports through the dialog's onOverLimit callback when the selected set is full, or when a
 * group's unselected members would push it past maxSelectCount. dispatchActionEvent rebuilds
 * state.selectedContacts from the action's items. The limit check reads that same set, so it only
 * sees members recorded by the last action event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.tiktok.lite.R

class InviteLimitChecker(
    val state: SharePanelStateV2,
    listConfig: ContactListConfig
) : SelectorItemHandler(state, listConfig) {

    // Returns true when selecting the item has to be blocked because the limit would be exceeded.
    override fun isSelectable(item: SelectorContactItem): Boolean {
        // An item that is already selected is never blocked here.
        if (item.isCurrentSelected) return false
        val dialog = state.dialog
        // Once the set is at the cap, any further pick is refused with the dialog's own limitTip.
        if (state.selectedContacts.size >= dialog.maxSelectCount) {
            dialog.onOverLimit.invoke(dialog.limitTip)
            return true
        }
        // Non-group items, and groups without a member list, pass once the set is below the cap.
        val groupContact = item.extras["contact"] as? IMConversation
            ?: return false
        val groupMemberList = groupContact.memberIdList
        // Quick pass: if the group fits even when every member counts as new, no per-member check
        // is needed. For example, 7 selected plus 3 members against a cap of 10 passes here.
        if (groupMemberList == null ||
            state.selectedContacts.size + groupMemberList.size <= state.dialog.maxSelectCount
        ) {
            return false
        }
        // Otherwise only members not already selected are counted. For example, with 8 selected
        // and 4 members, 2 of them already in the set, and a cap of 10, 8 + 2 = 10 still passes.
        var count = 0
        groupMemberList.forEach {
            if (!state.selectedContacts.contains(it)) {
                count++
            }
        }
        if (state.selectedContacts.size + count <= state.dialog.maxSelectCount) {
            return false
        }
        // Over the cap: the callback gets a pluralised message formatted with maxSelectCount.
        val overLimitDialog = state.dialog
        val maxSelectCount = overLimitDialog.maxSelectCount
        overLimitDialog.onOverLimit.invoke(
            ResourceHelper4.getQuantityTextFormatted(
                R.plurals.xm,
                maxSelectCount,
                maxSelectCount
            )
        )
        return true
    }

    // Private contacts count by themselves, group conversations by their members.
    override fun dispatchActionEvent(action: ContactAction) {
        // resultList is a set, so a user reached twice (through two groups, or directly and
        // through a group) counts once; insertion order is kept.
        val startTime = System.currentTimeMillis()
        val resultList = LinkedHashSet<String>()
        val groupList = ArrayList<String>()
        val items = action.items
        if (items != null) {
            for (item in items) {
                if (item.contactType == "private") {
                    resultList.add(item.contactId)
                } else {
                    groupList.add(item.contactId)
                    val groupContact = item.extras["contact"] as? IMConversation
                    if (groupContact != null) {
                        groupContact.memberIdList?.let {
                            resultList.addAll(it)
                        }
                    }
                }
            }
        }
        // Replaces the selection wholesale; postValue hands the new size to LiveData observers on
        // the main thread.
        state.selectedContacts = resultList
        state.selectedCount.postValue(resultList.size)
        // Reports the elapsed milliseconds through the optional onEvent hook; a null hook skips
        // the report.
        state.dialog.onEvent?.invoke(
            "LiveInviteFriendsTemplate",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("update num cost ")
                    .append(System.currentTimeMillis() - startTime).append(
                        "ms"
                    )
            )
        )
    }
}
