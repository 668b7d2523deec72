/*
 * Callbacks that restore one detail item. onShow copies the list view model's items, adds the
 * item, re-sorts them and hands the result to the view model. onEmojiAdded puts the item's user
 * back under its emoji, lowers the current tab's count by one and sets a state for the matching
 * tab.
 */
package app.ui

import Y.AComparatorS38S0000000_22
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiDetailContentCell
import kotlin.jvm.internal.AwS584S0100000_22

/** 表情详情条目的回调：把条目重新放回列表，或把条目的用户加回对应表情下。 */
class BulletinEmojiDetailAction(
    val cell: BulletinEmojiDetailContentCell,
    val item: BulletinEmojiDetailItem,
) : BulletinStateCallback {

    override fun onShow() {
        val listViewModel = cell.listLazy.value
        val list = listViewModel.getState().listState.LLILLJJLI
        // When the list state has no items, onShow changes nothing.
        if (list != null) {
            val newList = ArrayList(list)
            newList.add(item)
            // 加入后重新排序再整体设置
            newList.sortWith(AComparatorS38S0000000_22(3))
            listViewModel.listSetItems(newList)
            listViewModel.setState(AwS584S0100000_22(newList, 61))
        }
    }

    override fun onEmojiAdded() {
        val detailViewModel = cell.detailLazy.value
        // A missing emoji key gets a new one-element list. An existing key gets the user appended,
        // so repeated calls add duplicates.
        if (detailViewModel.emojiUsers.containsKey(item.actionEmoji)) {
            detailViewModel.emojiUsers[item.actionEmoji]?.add(item.actionUser)
        } else {
            detailViewModel.emojiUsers[item.actionEmoji] = mutableListOf(item.actionUser)
        }

        // 当前 tab 的计数减一
        val tab = detailViewModel.currentTab
        if (tab != null) {
            detailViewModel.currentTab = tab.copy(tab.tabType, tab.tabName, tab.count - 1L, tab.selected)
        }

        // Only the first tab named like the emoji is used, with its index. If no tab matches, no
        // state is set.
        val tabEntry = detailViewModel.getState().bulletinEmojiList.withIndex()
            .firstOrNull { it.value.tabName == item.actionEmoji }
        if (tabEntry != null) {
            detailViewModel.setState(AwS584S0100000_22(tabEntry, 62))
        }
    }
}
