package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS100S0110000_14
import kotlin.jvm.internal.AwS104S0201000_14
import kotlin.jvm.internal.AwS116S0101000_14
import kotlin.jvm.internal.AwS12S0211000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class MentionListViewModel2(
    host: SceneHost6,
    override val diContainer: DiContainer,
    val dataSource: MentionPanelBuilder,
) : UISlotComponent<MentionPanelView, MentionListFragment, MentionListState3, MentionPlaceholderTwo>(host),
    DiContainerOwner, MentionPanelView {

    companion object {
        // Marks the item as the user's own entry and, while generating, carries over the progress.
        private fun markSelfItem(
            state: MentionPanelState,
            vm: MentionListViewModel2,
            selectedItem: MentionDataItem,
        ): MentionDataItem? {
            val updatedItem = ObjectRef<MentionDataItem>()
            updatedItem.element = selectedItem.copy(relationType = "MySelf")
            if (state is GeneratingProgress) {
                updatedItem.element = updatedItem.element.copy(progress = state.percentage)
            }
            ConfigPairs.logger.debug("MentionDataTest", "update progress ${updatedItem.element}")
            vm.updateUiState(AwS576S0100000_14(updatedItem, 66))
            return updatedItem.element
        }
    }

    private val activityProvider = diContainer.lazyDelegates(FragmentActivity::class.java, null)
    private val mobApiProvider = diContainer.lazydelegateFromRuntime(AICreationMobApi::class.java, null)

    private val seenUids = mutableSetOf<String>()

    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val timestampProvider: BasePageSource<Long> by lazy(AwS541S0100000_14(this, 151))

    override val sceneFactory: () -> MentionListFragment = AwS541S0100000_14(this, 152)

    val effectLiveData = MutableLiveData<ClickMentionEvent>()

    val selectionLiveData = MutableLiveData<ClickChangeMentionItemEvent>()

    val mentionListLiveData = MutableLiveData<List<MentionDataItem>>(
        dataSource.followPathCurrentUserInfos ?: emptyList()
    )
    private var selectedUsers: List<MentionDataItem>? = null

    private var displayedItems: MutableList<MentionDataItem>? = dataSource.followPathCurrentUserInfos?.toMutableList()

    private var pendingItems: List<MentionDataItem> = emptyList()

    private var isMentionEnabled = true
    private var hasPendingRefresh = false
    private var lastSelectedItem: MentionDataItem? = null

    private var uiState: MentionListCellUIState? = null

    // Shows the displayed items first, followed by pending items not already displayed.
    private fun refreshDisplayList() {
        mentionListLiveData.value = buildList {
            displayedItems?.let { addAll(it) }
            addAll(pendingItems.filter { it !in (displayedItems ?: emptyList<MentionDataItem>()) })
        }
        setState(AwS576S0100000_14(this, 63))
    }

    private fun resolveSkeletonCount(): Int =
        if (dataSource.showSkeleton) dataSource.skeletonCount else 0

    fun createSkeletonItems(count: Int?): List<MentionUIItem> =
        if ((dataSource.showSkeleton && resolveSkeletonCount() > 0) || count != null) {
            buildList {
                repeat(count ?: resolveSkeletonCount()) {
                    add(
                        MentionUIItem(
                            data = MentionDataItem(null, null, null, null, 0L, null, null, 1, false, null, null),
                            isSelectable = true,
                            onClick = AFwS240S0000000_14.`get$arr$`(34),
                            onFocus = AFwS240S0000000_14.`get$arr$`(35),
                        )
                    )
                }
            }
        } else emptyList()

    override fun createPlaceholder(): () -> MentionPlaceholderTwo = AFwS190S0000000_14.`get$arr$`(63)

    override val presenterFactory: () -> MentionListState3
        get() = AFwS190S0000000_14.`get$arr$`(62)

    val mobApi: AICreationMobApi by mobApiProvider

    override val mentionItemsLiveData: LiveData<List<MentionDataItem>> get() = mentionListLiveData
    val activity: FragmentActivity by activityProvider

    fun isFollowPathActive(): Boolean =
        dataSource.followPathCurrentUserInfos?.isNotEmpty() == true && dataSource.isFollowPathMode

    override fun getCurrentState(): MentionListState = MentionListState(
        selectedUsers ?: emptyList(),
        pendingItems,
        mentionListLiveData.value ?: emptyList(),
        isMentionEnabled,
        false,
    )

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            loadRecommendations()
        }
        if (isFollowPathActive()) {
            lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                refreshRecommendations(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            mobApi.dismiss()
        }
    }

    fun updateUiState(transform: (MentionListCellUIState) -> MentionListCellUIState) {
        val current = uiState ?: MentionListCellUIState(null, null)
        val updated = transform(current)
        uiState = updated
        ConfigPairs.logger.debug("MentionDataTest", "updateUiState: $updated")
        setState(AwS576S0100000_14(updated, 60))
    }

    suspend fun loadRecommendations(): List<MentionUIItem>? =
        dataSource.recommendDataSource?.fetchRecommendList()?.mapIndexed { i, data -> buildItemState(data, i) }

    override fun onListReplaced(items: List<MentionDataItem>) {
        val originItems = dataSource.followPathOriginUserInfos
        if (originItems.isNullOrEmpty()) return
        pendingItems = items
        // Keep only the follow-path slots, then append the new selectable items not already shown.
        val result = mentionListLiveData.value?.toMutableList()?.apply {
            if (size > originItems.size) removeAll(subList(originItems.size, size))
            addAll(items.filter { item -> item !in this && MentionDataItemUtils.isSelectable(item) })
        }
        mentionListLiveData.value = result
        if (hasPendingRefresh) {
            setState(AwS576S0100000_14(this, 58))
        }
    }
    override val mentionEventsLiveData: LiveData<ClickMentionEvent> get() = effectLiveData
    override val mentionStateLiveData: LiveData<ClickChangeMentionItemEvent> get() = selectionLiveData

    override fun onItemUpdated(state: MentionPanelState, m: MentionDataItem?) {
        if (m != null) {
            lastSelectedItem = m
            updateUiState(AwS576S0100000_14(m, 65))
        } else {
            if (state !is GeneratingProgress) {
                lastSelectedItem = null
            }
            val selected = lastSelectedItem
            val updatedItem = if (selected != null) markSelfItem(state, this, selected) else null
            if (updatedItem == null) {
                lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                    refreshRecommendations(false)
                }
            }
        }
    }

    override fun onSelectionChanged(enabled: Boolean, selected: List<MentionDataItem>?) {
        if (isMentionEnabled && enabled) return
        isMentionEnabled = enabled
        selectedUsers = selected
        updateUiState(AwS100S0110000_14(enabled, selected, 3))
    }

    fun onItemExposed(item: MentionDataItem, index: Int) {
        mobApi.setCameoSelected(AIGCCameoDisplayInfo(item.uid ?: "", item.relationType ?: "unknown", CameoTrigger.UPON_INPUT, index + 1), false)
        if (MentionDataItemUtils.isPureMySelf(item)) {
            mobApi.dismiss()
        }
        ConfigPairs.logger.info("MentionListComponent", "onExpose: $item")
    }

    override fun onItemInserted(index: Int, item: MentionDataItem) {
        if (!mentionListLiveData.value.orEmpty().indices.contains(index)) return
        mentionListLiveData.value?.getOrNull(index)?.let { model ->
            mobApi.updateCameo(
                AIGCCameoDisplayInfo(
                    model.uid ?: "",
                    model.relationType ?: "unknown",
                    CameoTrigger.UPON_INPUT,
                    index + 1,
                ),
                true,
            )
            displayedItems?.let { list ->
                if (index >= 0 && index < list.size) {
                    runCatching {
                        list.removeAt(index)
                        list.add(index, item)
                    }
                }
            }
            refreshDisplayList()
        }
    }

    override fun onListChanged(items: List<MentionDataItem>, isUpdate: Boolean) {
        if (isUpdate) {
            lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                displayedItems = items.toMutableList()
                refreshDisplayList()
            }
        } else {
            updateUiState(AwS576S0100000_14(items, 64))
        }
    }

    fun selectItem(item: MentionDataItem, index: Int) {
        if (mentionListLiveData.value == null) return
        selectionLiveData.value = ClickChangeMentionItemEvent(item, index)
        reportCameoExposure(item, index)
    }

    fun updateItemState(item: MentionDataItem, position: Int?) {
        effectLiveData.value = ClickMentionEvent(item, selectionState = position)
    }

    fun buildItemState(item: MentionDataItem, index: Int): MentionUIItem =
        if (isFollowPathActive()) {
            val inCurrentList = index < (dataSource.followPathCurrentUserInfos?.size ?: 0)
            MentionUIItem(
                data = item,
                showHelpButton = true,
                isSelectable = false,
                isSelected = inCurrentList,
                onClick = AwS12S0211000_14(inCurrentList, this, item, index, 1),
                onFocus = AwS116S0101000_14(this, index, 5),
                isFollowMode = isFollowPathActive()
            )
        } else {
            val isSelected = isMentionEnabled || (selectedUsers?.contains(item) == true)
            MentionUIItem(
                data = item,
                showHelpButton = isSelected,
                isSelectable = false,
                isSelected = false,
                onClick = AwS104S0201000_14(item, index, this, 7),
                onFocus = AwS116S0101000_14(this, index, 4),
                actionText = dataSource.textConfig?.let {
                    if (item.relationType == "MySelf") {
                        it.aiSelfCreateButtonText
                    } else null
                },
                isFollowMode = isFollowPathActive()
            )
        }

    override val mentionPairs: List<Pair<MentionDataItem, MentionDataItem>>
        get() {
            val pairs = ArrayList<Pair<MentionDataItem, MentionDataItem>>()
            val originDataSource  = dataSource.followPathOriginUserInfos ?: return emptyList()
            val current = mentionListLiveData.value ?: return pairs
            for ((i, currentItem) in current.withIndex()) {
                if (i < originDataSource.size) {
                    val oringinItem = originDataSource[i]
                    if (currentItem != originDataSource.getOrNull(i)) {
                        oringinItem?.let {
                            pairs.add(it to currentItem)
                        }
                    }
                }
            }
            return pairs
        }

    suspend fun refreshRecommendations(forceClose: Boolean) {
        if (forceClose) {
            setState(AwS576S0100000_14(this, 59))
        }
        // Fetch the latest info for the current list and replace matching displayed items by uid.
        val current = mentionListLiveData.value
        val diffList: List<MentionDataItem>? = current?.let { dataSource.recommendDataSource?.fetchLatestUserInfos(it) }
        diffList?.forEach { item ->
            val predicate: (Any?) -> Boolean = { it: Any? -> (it as? MentionDataItem)?.uid == item.uid }
            val transform: (Any?) -> Any? = { it -> if ((it as? MentionDataItem)?.uid == item.uid) item else it }
            try {
                displayedItems?.let { list ->
                    val toReplace = list.filter(predicate)
                    toReplace.forEach { originalItem ->
                        list.update({ it == originalItem }, transform)
                    }
                }
            } catch (e: Throwable) {
            }
        }
        refreshDisplayList()
    }

    suspend fun fetchRecommendationsByIds(
        extraCount: Int,
        ids: List<Long>
    ): Pair<List<MentionDataItem>?, Boolean> {
        dataSource.recommendDataSource?.let { data ->
            val result =  data.fetchUsersByIds(extraCount, ids)
            if (result != null) {
                return result
            }
        }
        return null to false
    }

    private fun reportCameoExposure(item: MentionDataItem, index: Int) {
        mobApi.removeCameo(AIGCCameoDisplayInfo(item.uid ?: "", item.relationType ?: "unknown", CameoTrigger.UPON_INPUT, index + 1))
        mobApi.setCameoSelected(AIGCCameoDisplayInfo(item.uid ?: "", item.relationType ?: "unknown", CameoTrigger.UPON_INPUT, index + 1), true)
    }

    fun reportCameoClick(item: MentionDataItem, index: Int) {
        mobApi.showCameoDetail(AIGCCameoDisplayInfo(item.uid ?: "", item.relationType ?: "unknown", CameoTrigger.UPON_INPUT, index + 1))
    }

    fun reportCameoHover(item: MentionDataItem, index: Int) {
        mobApi.selectCameo(AIGCCameoDisplayInfo(item.uid ?: "", item.relationType ?: "unknown", CameoTrigger.UPON_INPUT, index + 1))
    }
}
