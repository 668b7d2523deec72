/*
 * Drives a recommended-user list panel: it fetches recommended users from the subscribe API in
 * pages of 20, shows them in a RecyclerView and moves the user selection between the shared panel
 * state and the send view model. refresh and loadMore build the same request and differ only in
 * offset, page number and which consumer receives the result; each consumer is given this
 * controller and the success callback. bindRecyclerView has to run first, because it sets adapter
 * and sendVm, and refreshUserTag, showLoading and saveSelection return early while those are null.
 * The panel state is mutated here and read by buildItems and hasMore.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.UserSelectVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.IGiftSubSendAbility
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.ISubGiftUserAbility
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import webcast.api.sub.GetRecommendsRequest
import webcast.api.sub.RecommendScene

class GiftSubRecommendController(
    val userSelectVm: UserSelectVM,
    val panelState: RecommendPanelState?
) : PcsCourseCallback, LoadMoreDataSource {

    /**
     * Null until bindRecyclerView assigns it.
     */
    var adapter: RecommendAdapter? = null

    /**
     * Resolved in bindRecyclerView from the user-select view model's ability host; stays null when
     * the host or the send ability is missing.
     */
    var sendVm: SubGiftSendVM? = null

    /**
     * Its value is only read in bindRecyclerView, where it receives the adapter and supplies the
     * scroll listener.
     */
    val stateHolder = LazyFactory2.deferred(PanelStateFactory(this))

    override fun refresh(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val state: RecommendPanelState? = this.panelState

        // A missing anchor id is tolerated, only an empty one is rejected
        if (state?.anchorId?.isEmpty() == true) {
            onError(
                IllegalArgumentException("SecAnchorId is empty")
            )
            return
        }
        val currentPanelState: RecommendPanelState? = this.panelState

        // First page request: offset 0, page 0, 20 users; without panel state it falls back to an
        // empty package id, recommend type 3, an empty anchor id and room id 0.
        val request: GetRecommendsRequest = GetRecommendsRequest().apply {
            offset = 0

            count = 20

            recommendScenes =
                mutableListOf(
                    RecommendScene().apply {
                        packageId =
                            currentPanelState?.packageId ?: ""

                        // 设置推荐类型
                        recommendType =
                            currentPanelState?.recommendType ?: 3

                        // 设置推荐列表的页码
                        recommendPage = 0
                    }
                )

            anchorId =
                currentPanelState?.anchorId ?: ""

            source = "anchor_gift_more_page"

            roomId =
                currentPanelState?.room?.id ?: 0L
        }

        // If build returns null the chain stops, nothing is subscribed and neither callback fires;
        // otherwise results arrive on the main scheduler with the subscription bound to
        // userSelectVm's lifecycle.
        ServiceLocator12
            .instance()
            .resolve(
                SubscribeApi::class.java
            )
            .getSubGiftRecommendDataNew(request)
            .subscribeOn(
                IoScheduler2.scheduler()
            )
            .transform(
                ResponseMapper2()
            )
            .build(
                RequestType4.GENERAL,
                GiftSubRecommendController::class.java.simpleName,
                "sub/gift/get_recommends",
                emptyMap(),
                { }
            )
            ?.observeOn(
                MainScheduler.scheduler()
            )
            ?.bindLifecycle(
                LifecycleBinder5.bind(
                    this.userSelectVm
                )
            )
            ?.subscribe(
                RecommendDataConsumer(
                    this,
                    onSuccess
                ),
                FetchErrorConsumer(
                    onError
                )
            )
    }

    override fun loadMore(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val state: RecommendPanelState? = this.panelState

        // A missing page for the current type is reported with the same message as a page without
        // more data.
        val pageState =
            state?.pageStates?.get(
                state.recommendType
            ) ?: run {
                onError(
                    IllegalArgumentException(
                        "has more is false"
                    )
                )
                return
            }

        // A null hasMore counts as no more data.
        if (pageState.hasMore != true) {
            onError(
                IllegalArgumentException(
                    "has more is false"
                )
            )
            return
        }

        // The anchor check comes after the paging checks, so a panel with no more data reports
        // that instead of an empty anchor id.
        if (
            this.panelState?.anchorId
                ?.isEmpty() == true
        ) {
            onError(
                IllegalArgumentException(
                    "SecAnchorId is empty"
                )
            )
            return
        }

        val currentPanelState: RecommendPanelState? = this.panelState

        val request: GetRecommendsRequest = GetRecommendsRequest().apply {
            // The offset is the number of users already loaded, e.g. 40 loaded users request
            // offset 40 and count 20; every later page uses recommendPage 1.
            offset = pageState.users.size

            count = 20

            recommendScenes =
                mutableListOf(
                    RecommendScene().apply {
                        packageId =
                            currentPanelState?.packageId ?: ""

                        recommendType =
                            currentPanelState?.recommendType ?: 3

                        recommendPage = 1
                    }
                )

            anchorId =
                currentPanelState?.anchorId ?: ""

            source = "anchor_gift_more_page"

            roomId =
                currentPanelState?.room?.id ?: 0L
        }

        // Same request pipeline as refresh, but results go to the page-append consumer and errors
        // to ErrorCallbackConsumer.
        ServiceLocator12
            .instance()
            .resolve(
                SubscribeApi::class.java
            )
            .getSubGiftRecommendDataNew(request)
            .subscribeOn(
                IoScheduler2.scheduler()
            )
            .transform(
                ResponseMapper2()
            )
            .build(
                RequestType4.GENERAL,
                GiftSubRecommendController::class.java.simpleName,
                "sub/gift/get_recommends",
                emptyMap(),
                { }
            )
            ?.observeOn(
                MainScheduler.scheduler()
            )
            ?.bindLifecycle(
                LifecycleBinder5.bind(
                    userSelectVm
                )
            )
            ?.subscribe(
                UserPageLoadConsumer(
                    state = this,
                    onSuccess = onSuccess
                ),
                ErrorCallbackConsumer(
                    onError
                )
            )
    }

    override fun submitIds(
        ids: List<Long?>
    ) {
    }

    override fun refreshUserTag() {
        // Only the first USER_TAG row is rebound; nothing happens when there is no adapter, no
        // item list or no tag row.
        val items = adapter?.items ?: return

        val tagIndex = items.indexOfFirst { item ->
            item.itemType() == RecommendItemType.USER_TAG
        }

        if (tagIndex >= 0) {
            adapter?.notifyItemChanged(tagIndex)
        }
    }

    override fun clear() {
    }

    override fun bindRecyclerView(
        recyclerView: RecyclerView
    ) {
        val currentItems = ArrayList<RecommendItem2>()
        // Looks up the send ability on the ability host and takes its send view model, leaving
        // sendVm null when either is missing.
        this.sendVm = userSelectVm.abilityHost?.let { host ->
            AbilityRegistry.getAbility(host, IGiftSubSendAbility::class.java, null)
        }?.sendViewModel()
        // Carry the selection already made on the send panel over into this panel
        sendVm?.sendState?.let {
            val selectedItem = it.selectedItem
            val selectedUsers = it.selectedUsers
            val recentIds = it.recentIds
            // A null selection on the send side leaves the panel's existing selection in place,
            // and putAll overwrites entries whose keys are already present.
            if (selectedItem != null && this.panelState != null) {
                this.panelState.selectedItem = selectedItem
            }
            if (selectedUsers != null) {
                this.panelState?.selectedUsers?.putAll(selectedUsers)
            }
            this.panelState?.recentIds?.addAll(recentIds)
        }
        // The adapter starts with an empty list; rows are filled in later by showLoading.
        val newAdapter = RecommendAdapter(currentItems, userSelectVm, sendVm)

        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context
        )

        recyclerView.adapter = newAdapter

        recyclerView.addItemDecoration(
            RecommendItemDecoration()
        )

        adapter = newAdapter

        // The adapter is read back from the RecyclerView by a safe cast, so the state holder gets
        // null if the view holds a different adapter type.
        stateHolder.value.apply {
            adapter = recyclerView.adapter as? RecommendAdapter
            recyclerView.addOnScrollListener(scrollListener)
        }

        adapter?.notifyDataSetChanged()
    }

    override fun saveSelection() {
        val state: RecommendPanelState = panelState ?: return

        val vm = sendVm ?: return

        val selectedUsers = state.selectedUsers
        val recommendType = state.recommendType

        // The selection is pushed in three steps: onto the send state, to the user ability with
        // the current recommend type, then through setState.
        vm.sendState?.selectedUsers = selectedUsers

        vm.abilityHost?.let { host ->
            AbilityRegistry.getAbility(host, ISubGiftUserAbility::class.java, null)
                ?.updateSelectedUsers(recommendType, selectedUsers)
        }

        vm.setState(SendStateUpdater())
    }

    /**
     * Rebuilds the user rows in place: every UserSelectItem and LoadMoreItem row is removed, then
     * fresh rows are inserted right after the first UserTagItem.
     */
    override fun showLoading() {
        val state: RecommendPanelState = panelState ?: return

        val currentAdapter = adapter ?: return

        val items = currentAdapter.items ?: return

        // Example: [tag, u1, u2, more] gives deletions [1, 2, 3], removed in the order 3, 2, 1,
        // leaving [tag].
        val deletions = items
            .withIndex()
            .filter { entry ->
                entry.value is UserSelectItem || entry.value is LoadMoreItem
            }
            .map(IndexedValue<RecommendItem2>::index)

        // Remove from the back so the remaining indices stay valid
        deletions.reversed().forEach { index ->
            ListProtector.remove(items, index)
            adapter?.notifyItemRemoved(index)
        }

        // The tag index is taken after the removals, so it matches the shortened list; with no tag
        // row it is -1 and insertion starts at index 0.
        val tagIndex = items.indexOfFirst { item -> item is UserTagItem }

        val insertions =
            LinkedList<RecommendItem2>()

        val pageState =
            state.pageStates?.get(
                state.recommendType
            )

        // Without a page for the current type nothing is inserted, and the adapter is notified of
        // an empty range.
        if (pageState != null) {
            insertions.addAll(
                buildItems(pageState)
            )
        }

        val insertionIndex = tagIndex + 1

        items.addAll(
            insertionIndex,
            insertions
        )

        adapter?.notifyItemRangeInserted(
            insertionIndex,
            insertions.size
        )
    }

    override fun hide() {
    }

    /**
     * Users without an id are skipped and duplicate ids are kept once. The panel's selected item
     * is appended after the recommended users only when its id is not already among them, and a
     * LoadMoreItem ends the list when more pages exist. Example: user ids [7, 7, 9] with a
     * selected user 9 give rows for 7 and 9 only.
     */
    fun buildItems(
        pageState: RecommendUserPages
    ): LinkedList<RecommendItem2> {
        val result =
            LinkedList<RecommendItem2>()

        val addedUserIds = HashSet<Long>()

        // 处理推荐用户列表
        pageState.users.forEach { recommendedUser ->
            val userId =
                recommendedUser.user?.id ?: return@forEach

            if (addedUserIds.add(userId)) {
                result.add(
                    UserSelectItem(
                        user = recommendedUser,
                        recommendType = pageState.recommendType
                    )
                )
            }
        }

        // 处理已选用户
        panelState?.selectedItem?.let { selectedItem ->
            selectedItem.user.user?.id
                ?.let { selectedUserId ->
                    if (addedUserIds.add(selectedUserId)) {
                        result.add(selectedItem)
                    }
                }
        }

        if (pageState.hasMore == true) {
            result.add(LoadMoreItem())
        }

        return result
    }

    /**
     * False when the panel state, its page map or the current type's page is missing, or when
     * hasMore is null.
     */
    override fun hasMore(): Boolean {
        val pageState =
            panelState
                ?.pageStates
                ?.get(
                    panelState.recommendType
                )

        return pageState?.hasMore == true
    }
}
