package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.DebouncedClickListener2
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AFwS245S0000000_17
import alrelin.api.anchor_data.LiveCenterDetailAnchorGrowLevelInfo
import webcast.data.AnchorGrowLevelRewardRecordItem
import Y.AComparatorS33S0000000_17

class AnchorGrowViewHolder(view: View, host: LiveCenterHost) : LiveCenterViewHolder(view, host) {

    val anchorGrowList: RecyclerView = view.findViewById(R.id.itk)
    val anchorGrowExpandView: LinearLayout = view.findViewById(R.id.itl)

    val cutSameHelper: DeferredValue2 = LazyKt2.lazy(AFwS193S0000000_17.`get$arr$`(200))
    var showFullList: Boolean = true

    var anchorGrowAdapter: GrowthTaskAdapter? = null
    var lastLevelInfo: LiveCenterDetailAnchorGrowLevelInfo? = null

    init {
        applyBackground()
    }

    override fun bind(position: Int) {
        if (lastLevelInfo == detailData?.anchorGrowLevelInfo) {
            return
        }

        val growthLevelInfo = detailData?.anchorGrowLevelInfo
        val context = this.context
        val fullList = showFullList
        val shortList = ArrayList<LiveCenterCommonViewModel>()

        var displayList: MutableList<LiveCenterCommonViewModel> = shortList

        if (growthLevelInfo != null) {
            GrowthTaskDataUtil.pendingTasks.clear()
            GrowthTaskDataUtil.expirableTasks.clear()

            val rewardTasks = ArrayList<LiveCenterCommonViewModel>()

            growthLevelInfo.canClaimListInstance?.let { list ->
                for (instanceItem in list) {
                    val rewardItem = GrowthRewardItem()
                    rewardItem.subtitle = instanceItem.taskRecordId
                    rewardItem.rewardInfo = instanceItem.rewardInfo
                    rewardItem.deadline = instanceItem.receiveTime
                    rewardItem.lastUpdateTime = instanceItem.expireTime
                    rewardItem.rewardTabType = GrowTaskType.INSTANCE_TASK_TYPE
                    rewardItem.iconSize = DisplayUtils3.dpToPx(24.0f).toInt()
                    rewardTasks.add(rewardItem)
                }
            }

            growthLevelInfo.canClaimList?.let { list ->
                val filteredList = ArrayList<AnchorGrowLevelRewardRecordItem>()
                for (levelItem in list) {
                    if (growthLevelInfo.completeLevelList.contains(levelItem.level)) {
                        filteredList.add(levelItem)
                    }
                }
                val sortedList = ArrayList<AnchorGrowLevelRewardRecordItem>(filteredList)
                if (sortedList.isNotEmpty()) {
                    for (levelItem in sortedList) {
                        val rewardItem = GrowthRewardItem()
                        rewardItem.level = levelItem.level
                        rewardItem.rewardInfo = ListUtils17.firstOrNull(levelItem.rewardList)
                        rewardItem.deadline = levelItem.receiveTime
                        rewardItem.lastUpdateTime = levelItem.expireTime
                        rewardItem.claimed = levelItem.hasNextLevel
                        rewardItem.rewardTabType = GrowTaskType.GROWTH_TASK_TYPE
                        rewardItem.iconSize = DisplayUtils3.dpToPx(24.0f).toInt()
                        rewardTasks.add(rewardItem)
                    }
                }
            }

            if (rewardTasks.isNotEmpty()) {
                ListSorter2.sortItems(rewardTasks, AComparatorS33S0000000_17(8))
            }
            shortList.addAll(rewardTasks)

            var growthRewardItems = ArrayList<LiveCenterCommonViewModel>()
            val levelDetail = growthLevelInfo.currentLevelDetail
            if (levelDetail != null) {
                val headerItem = GrowthRewardListItem()
                headerItem.claimableCount = levelDetail.level.toInt()
                headerItem.currentExp = levelDetail.currentExp.toInt()
                headerItem.needExp = levelDetail.needExp.toInt()
                headerItem.rewardsClaimed = levelDetail.hasNextLevel

                val rewardList = levelDetail.currentLevelInfo?.rewardList ?: ArrayList()
                headerItem.rewardList = rewardList
                growthRewardItems.add(headerItem)

                for (taskItem in levelDetail.taskList) {
                    val task = GrowthTaskItem()
                    task.growthStage = levelDetail.level.toInt()
                    task.currentExp = levelDetail.currentExp.toInt()
                    task.needExp = levelDetail.needExp.toInt()
                    task.progress = ListUtils17.firstOrNull(taskItem.taskProgress)
                    task.rewardInfo = taskItem.rewardInfo
                    task.taskId = taskItem.taskId
                    task.taskStatus = taskItem.taskStatus
                    task.taskType = GrowTaskType.GROWTH_TASK_TYPE
                    growthRewardItems.add(task)
                }
            }

            var instanceRewardItems = ArrayList<LiveCenterCommonViewModel>()
            var weeklyRewardItems = ArrayList<LiveCenterCommonViewModel>()
            val instance = growthLevelInfo.instanceDetail
            if (instance != null) {
                for (dailyTask in instance.dailyTaskList) {
                    val listItem = GrowthTaskListItem()
                    listItem.instanceId = instance.instanceId
                    listItem.task = dailyTask

                    val task = GrowthTaskItem()
                    task.taskId = dailyTask.taskId
                    task.progress = ListUtils17.firstOrNull(dailyTask.taskProgress)
                    task.rewardInfo = dailyTask.rewardInfo
                    task.taskType = GrowTaskType.INSTANCE_TASK_TYPE

                    instanceRewardItems.add(listItem)
                    instanceRewardItems.add(task)
                }
                for (weeklyTask in instance.weeklyTaskList) {
                    val listItem = GrowthTaskListItem()
                    listItem.instanceId = instance.instanceId
                    listItem.task = weeklyTask

                    val task = GrowthTaskItem()
                    task.taskId = weeklyTask.taskId
                    task.progress = ListUtils17.firstOrNull(weeklyTask.taskProgress)
                    task.rewardInfo = weeklyTask.rewardInfo
                    task.taskType = GrowTaskType.INSTANCE_TASK_TYPE

                    weeklyRewardItems.add(listItem)
                    weeklyRewardItems.add(task)
                }
            }

            if (rewardTasks.isNotEmpty() && (growthRewardItems.isNotEmpty() || instanceRewardItems.isNotEmpty() || weeklyRewardItems.isNotEmpty())) {
                shortList.add(GrowthSeparatorItem())
            }

            GrowthTaskDataUtil.pendingTasks.addAll(shortList)

            val storage = ServiceLocator26.getService(IHybridStorageService::class.java)
            val storedTaskType = storage.getValue(context, StorageKeys.getStorageKey(), null) as Int?

            // Weekly tasks come first unless the stored type is the daily one
            val taskGroupType = if (storedTaskType != InstanceTaskType.WEEKLY_INSTANCE_TASK_TYPE.type && storedTaskType == InstanceTaskType.DAILY_INSTANCE_TASK_TYPE.type) {
                InstanceTaskType.DAILY_INSTANCE_TASK_TYPE
            } else {
                InstanceTaskType.WEEKLY_INSTANCE_TASK_TYPE
            }

            val isAllDailyDone = if (ListUtils17.firstOrNull(instanceRewardItems) is GrowthTaskListItem) {
                instanceRewardItems.filterIsInstance<GrowthTaskListItem>().all { it.task?.taskStatus == 3 }
            } else true

            val isAllWeeklyDone = if (ListUtils17.firstOrNull(weeklyRewardItems) is GrowthTaskListItem) {
                weeklyRewardItems.filterIsInstance<GrowthTaskListItem>().all { it.task?.taskStatus == 3 }
            } else true

            val isAllLevelDone = if (ListUtils17.firstOrNull(growthRewardItems) is GrowthRewardListItem) {
                val levelHeader = ListUtils17.firstOrNull(growthRewardItems) as? GrowthRewardListItem
                levelHeader != null && levelHeader.needExp == levelHeader.currentExp
            } else true

            val sections = ArrayList<AnchorGrowSection>()
            if (taskGroupType == InstanceTaskType.WEEKLY_INSTANCE_TASK_TYPE) {
                if (weeklyRewardItems.isNotEmpty()) {
                    sections.add(AnchorGrowSection(1, isAllWeeklyDone, weeklyRewardItems))
                }
                if (instanceRewardItems.isNotEmpty()) {
                    sections.add(AnchorGrowSection(2, isAllDailyDone, instanceRewardItems))
                }
                if (growthRewardItems.isNotEmpty()) {
                    sections.add(AnchorGrowSection(3, isAllLevelDone, growthRewardItems))
                }
            } else {
                if (instanceRewardItems.isNotEmpty()) {
                    sections.add(AnchorGrowSection(1, isAllDailyDone, instanceRewardItems))
                }
                if (weeklyRewardItems.isNotEmpty()) {
                    sections.add(AnchorGrowSection(2, isAllWeeklyDone, weeklyRewardItems))
                }
                if (growthRewardItems.isNotEmpty()) {
                    sections.add(AnchorGrowSection(3, isAllLevelDone, growthRewardItems))
                }
            }

            ListSorter2.sortItems(sections, AnchorGrowPanelViewHolder4.comparing(AFwS245S0000000_17.`get$arr$`(43), AFwS245S0000000_17.`get$arr$`(44)))

            val sortedList = ArrayList<LiveCenterCommonViewModel>()
            val sectionSize = sections.size
            var sectionCount = 0
            for (sectionIndex in 0 until sectionSize) {
                val item = ListProtector.get(sections, sectionIndex) as AnchorGrowSection
                sortedList.addAll(item.items)
                sectionCount++
                if (sectionIndex != 0) {
                    ListUtils17.firstOrNull(item.items)?.itemType = DisplayUtils3.dpToPx(32.0f).toInt()
                }
            }
            if (sectionCount > 1) {
                GrowthTaskDataUtil.pendingTasks.addAll((ListProtector.get(sections, 0) as AnchorGrowSection).items)
            } else {
                GrowthTaskDataUtil.pendingTasks.addAll(sortedList)
            }

            shortList.addAll(sortedList)

            val expirableList = GrowthTaskDataUtil.expirableTasks
            expirableList.addAll(shortList)

            val pendingList = GrowthTaskDataUtil.pendingTasks
            displayList = if (fullList) pendingList else expirableList
        }

        val currentAdapter = anchorGrowAdapter
        if (currentAdapter == null) {
            val hlAdapter = GrowthTaskAdapter(dataChannel)
            hlAdapter.setItems(displayList)
            anchorGrowAdapter = hlAdapter
            anchorGrowList.layoutManager = LinearLayoutManager(context)
            anchorGrowList.adapter = anchorGrowAdapter
            host.observeEnabled(LiveCenterVisibilityFunction(this))
        } else {
            // Initializes the lazy value
            val cutHelperOpt = cutSameHelper.value
            val cutHelperVal = currentAdapter.getItems()
            val hlResult = displayList
            val hlAdapter = anchorGrowAdapter
            if ((cutHelperVal != null || hlResult != null) && hlAdapter != null) {
                if (cutHelperVal != null && hlResult != null) {
                    val diffResult = DiffCalculator.calculate(
                        AnchorGrowDiffCallback(cutHelperVal, hlResult),
                        true
                    )
                    hlAdapter.setItems(hlResult)
                    diffResult.dispatchUpdatesTo(hlAdapter)
                } else {
                    val tempList = ArrayList<LiveCenterCommonViewModel>()
                    if (hlResult != null) {
                        tempList.addAll(hlResult)
                    }
                    hlAdapter.setItems(tempList)
                    hlAdapter.notifyDataSetChanged()
                }
            }
        }

        if (showFullList && GrowthTaskDataUtil.expirableTasks.size > GrowthTaskDataUtil.pendingTasks.size) {
            ViewUtils5.setVisibility(0, anchorGrowExpandView)
        } else {
            ViewUtils5.setVisibility(8, anchorGrowExpandView)
        }
        ViewUtils5.post(
            DebouncedClickListener2(this, 14, 42),
            anchorGrowExpandView
        )
        val taskTimer = GrowthTaskDataUtil.taskTimer
        if (taskTimer != null) {
            taskTimer.cancel()
            GrowthTaskDataUtil.taskTimer = null
        }
        GrowthTaskDataUtil.reset()
        this.lastLevelInfo = detailData?.anchorGrowLevelInfo
    }

    fun updateItems(anchorGrowAdapter: List<LiveCenterCommonViewModel>, list: MutableList<LiveCenterCommonViewModel>) {
        if (anchorGrowAdapter.size != list.size) {
            var adapter = this.anchorGrowAdapter
            adapter?.setItems(list)

            if (list.size > anchorGrowAdapter.size) {
                adapter = this.anchorGrowAdapter
                adapter?.notifyItemRangeInserted(anchorGrowAdapter.size, list.size - anchorGrowAdapter.size)
            } else {
                adapter = this.anchorGrowAdapter
                adapter?.notifyItemRangeRemoved(list.size, anchorGrowAdapter.size - list.size)
            }
        }
    }
}
