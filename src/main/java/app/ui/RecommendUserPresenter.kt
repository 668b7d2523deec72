/*
 * Fills the item list of a RecyclerView adapter from the panel state's recommended-user groups,
 * and keeps the view in step through adapter notifications. bindRecyclerView must run first,
 * because every list method returns early while the adapter is null. rebuildItems recomputes the
 * tabs and replaces the whole list: a tag row, then the user items from buildRecommendItems, then
 * optional line and goal rows, then a purchase history row. showLoading swaps only the user and
 * see-all items in place. Picked selections and the selected item come before the plain
 * recommended users, and each user id appears once per document.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.UserSelectVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.IGiftSubSendAbility
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedList

class RecommendUserPresenter(
    val viewModel: UserSelectVM,
    val panelState: RecommendPanelState,
) : PcsCourseCallback {

    /**
     * Stays null until bindRecyclerView runs, so the list methods do nothing before then.
     */
    var adapter: RecommendAdapter? = null

    override fun bindRecyclerView(view: RecyclerView) {
        // The send VM argument is null when the ability host or the send ability is missing.
        adapter = RecommendAdapter(
            mutableListOf(),
            viewModel,
            viewModel.getAbilityHost()?.getAbility(IGiftSubSendAbility::class.java, null)?.getSendVM(),
        ).apply {
            view.run {
                layoutManager = LinearLayoutManager(context)
                // Inside run, adapter resolves to the RecyclerView property and this@apply is the
                // new adapter; the presenter field is assigned only after apply returns.
                adapter = this@apply
                addItemDecoration(ItemSpacingDecoration())
            }
            notifyDataSetChanged()
        }
    }

    override fun loadPage(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        //no op
    }


    override fun hideLoading() {
        // buildRecommendItems keeps only picked selections, so marking every stored selection
        // picked puts them all back in the rebuilt list.
        panelState.selectedUsers.values.forEach {
            it.isPicked = true
        }
        rebuildItems()
        viewModel.setState {
            copy(
                isPcsLoading = false,
            )
        }
    }

    override fun showLoading() {
        val list = adapter?.items ?: return

        // Remove every user and "see all" item
        var start = -1
        // Finds the first user or see-all item, then keeps removing at the first matching index
        // and rescanning until none is left, notifying each removal. For example, [Tag, User,
        // User, SeeAll, History] becomes [Tag, History] after three removals at index 1.
        for (i in list.indices) {
            if (list[i] is UserSelectItem || list[i] is SeeAllItem) {
                start = i
                while (start >= 0) {
                    ListProtector.remove(list, start)
                    adapter?.notifyItemRemoved(start)
                    start = -1
                    for (j in list.indices) {
                        if (list[j] is UserSelectItem || list[j] is SeeAllItem) {
                            start = j
                            break
                        }
                    }
                }
                break
            }
        }
        start = -1
        // If there is no tag row, start stays -1 and the new items are inserted at index 0.
        for (i in list.indices) {
            if (list[i] is UserTagItem) {
                start = i
                break
            }
        }
        // Insert the rebuilt user items right after the tag row
        val l = buildRecommendItems()

        list.addAll(start + 1, l)
        adapter?.notifyItemRangeInserted(start + 1, l.size)

    }

    override fun showEmpty() {
        //no op
    }

    override fun rebuildItems() {
        // The tabs are rebuilt from scratch on every call.
        panelState.allTabs.clear()
        // This filter uses panelState.groupKey, while buildRecommendItems filters by the gift
        // source's groupKey.
        val userGroups =
            panelState.panelData?.specificPanelData?.recommendedUsersGroup?.filter { it.key == panelState.groupKey }
                ?: emptyMap()

        userGroups.values.forEach { pageList ->
            pageList.recommendedUsersList.forEach { doc ->
                if (panelState.selectedRecommendType == null) {
                    // When no type is chosen yet, the first document seen becomes the selected
                    // type.
                    panelState.selectedRecommendType = doc.recommendType
                }

                if (panelState.selectedRecommendType == doc.recommendType) {
                    // If several documents share the selected type, the last one sets primaryTab.
                    panelState.primaryTab = RecommendUserTab(doc.recommendType, doc.recommendTypeText)
                }

                if (doc.recommendType == 3) {
                    panelState.specialTab = RecommendUserTab(doc.recommendType, doc.recommendTypeText)
                }

                // Only documents with non-empty text become tabs; duplicate types are not removed.
                if(StringUtils.isNotEmpty(doc.recommendTypeText)) {
                    panelState.allTabs.add(RecommendUserTab(doc.recommendType, doc.recommendTypeText))
                }
            }
        }

        val list = adapter?.items ?: return
        // The list is cleared and refilled, then redrawn with one notifyDataSetChanged at the end.
        list.clear()

        val newList = LinkedList<RecommendItem>().apply {
            add(UserTagItem())
            addAll(buildRecommendItems())
        }

        list.addAll(0, newList)
        // The line and goal rows are added only when isLoaded is true and isSelected is not true.
        if (panelState.isLoaded.isTrue() && panelState.isSelected.isNotTrue()) {
            list.add(LineItem())
            list.add(GoalLynxItem())
        }

        list.add(PurchaseHistoryItem())

        adapter?.notifyDataSetChanged()
    }


    /**
     * For each document whose type equals selectedRecommendType, lists the picked selections of
     * that type, then the selected item, then the document's users, skipping any repeated id. A
     * see-all item follows when the document has more users than it carries; for example,
     * totalCount 20 with 10 users adds see-all.
     */
    fun buildRecommendItems(): LinkedList<RecommendItem> {

        //itemlist
        val list = LinkedList<RecommendItem>()

        val userGroups =
            panelState.panelData?.specificPanelData?.recommendedUsersGroup?.filter { it.key == viewModel.getGiftSource()?.groupKey }
                ?: emptyMap()

        (userGroups).forEach { entry ->
            entry.value.recommendedUsersList.forEach { doc ->

                val recommendType = doc.recommendType
                val userList = doc.users
                // The labelled return skips only this document.
                if (recommendType != panelState.selectedRecommendType) return@forEach

                // Ids already added, so each user shows up once
                val selectedUserIds = hashSetOf<Long>()
                panelState.selectedUsers.values.forEach { userSelected ->
                    val uid = userSelected.user.user?.id
                    // Selections without a user id are skipped.
                    if (userSelected.recommendType == doc.recommendType && userSelected.isPicked.isTrue() && uid != null) {
                        if (selectedUserIds.add(uid)) {
                            list.add(userSelected)
                        }
                    }
                }

                // The selected item is added without checking its recommend type, as long as its
                // id isn't listed yet.
                panelState.selectedItem?.let {
                    val uid = it.user.user?.id ?: return@let
                    if (selectedUserIds.add(uid)) {
                        list.add(it)
                    }
                }

                userList.forEach {
                    // Users without an id are skipped; the labelled return moves on to the next
                    // user.
                    val uid = it.user?.id ?: return@forEach
                    if (selectedUserIds.add(uid)) {
                        list.add(UserSelectItem(it, doc.recommendType))
                    }

                }

                if (doc.totalCount > doc.users.size) {
                    list.add(SeeAllItem())
                }
            }
        }

        return list
    }

    override fun refreshUserTag() {
        val list = adapter?.items ?: return
        // Redraws the first user-tag row; nothing happens if there is none.
        val index = list.indexOfFirst { it.getItemType() == RecommendItemType.USER_TAG }
        if (index != -1) {
            adapter?.notifyItemChanged(index)
        }
    }

    override fun submitIds(ids: List<Long>) {
        val list = adapter?.items ?: return
        // For each id, only the first UserSelectItem with that id is redrawn; ids not in the list
        // are ignored.
        for (id in ids) {
            var submitIndex = -1
            for (i in list.indices) {
                val item = list[i]
                if (item is UserSelectItem) {
                    if (item.user.user?.id == id) {
                        submitIndex = i
                        break
                    }
                }
            }
            if (submitIndex >= 0) {
                adapter?.notifyItemChanged(submitIndex)
            }
        }
    }

}
