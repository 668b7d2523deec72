/*
 * Click action that flips one inline group between expanded and collapsed in the collapse view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.collapse.CollapseInlineProtocol

class CollapseInlineInvoker(
    private val protocol: CollapseInlineProtocol,
    private val index: Int,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        val vm = protocol.getCollapseInlineVM2()
        // This is used only when expanding.
        val isFirstPosition = position == 0
        // The click does nothing if the group index has no recorded start index or message id
        // list.
        val startIndex = vm.groupStartIndexMap[index] ?: return
        val groupMessageIds = vm.groupMessageIdsMap[index] ?: return
        val count = groupMessageIds.size
        // Toggles the group between expanded and collapsed
        if (vm.expandedGroupIds.contains(index)) {
            // Membership in expandedGroupIds is the toggle state, so it is reassigned before each
            // state update.
            vm.expandedGroupIds = vm.expandedGroupIds - index
            vm.setState { collapseGroup(startIndex, count) }
        } else {
            vm.expandedGroupIds = vm.expandedGroupIds + index
            vm.setState { expandGroup(isFirstPosition, startIndex, count) }
        }
    }
}
