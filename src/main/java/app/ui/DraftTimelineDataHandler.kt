/*
 * Keeps the draft box adapter's list in step with added, removed and updated drafts, inserting or
 * dropping date title rows and adjusting badge flags to suit the current DraftBoxStyleStrategy.
 * Every method reads that strategy through strategyHolder, a lazily built DraftItemFilter, and
 * onItemChanged swaps a new strategy into it. Under the FREE_UP_SPACE sort, title and badge
 * handling is skipped. Removals and inserts edit adapter.items directly, which must be an
 * ArrayList, and then send matching notify calls so the view stays consistent with the data.
 */
package app.ui

class DraftTimelineDataHandler(val adapter: DraftBoxAdapter) :
    DraftListUpdater(adapter) {

    /**
     * Starts as FIRST_SAVE_TIME and is replaced on every onItemChanged call.
     */
    var styleStrategy =
        DraftBoxStyleStrategy(DraftBoxNavState.FIRST_SAVE_TIME)
    /**
     * Built on first access from whatever styleStrategy holds at that moment; later strategies
     * reach it only through the sortStrategy assignment in onItemChanged.
     */
    val strategyHolderLazy = lazy {
        DraftItemFilter(styleStrategy)
    }
    val strategyHolder: DraftItemFilter by strategyHolderLazy

    override fun addItems(newItems: List<DraftItem>) {
        if (newItems.isEmpty()) return

        val items = adapter.items
        val holder = strategyHolder
        val addedAppendListItems: List<DraftItem> = if (newItems.isEmpty()) {
            emptyList()
        } else if (holder.sortStrategy.sortType != DraftBoxNavState.FREE_UP_SPACE) {
            // Copied into a mutable list so a duplicate leading title can be dropped before
            // appending.
            val appendList = ArrayList(holder.transformItems(newItems))
            val isTimelineStyle = holder.sortStrategy.styleType.let {
                it == DraftStyleType.ONLY_TIMELINE || it == DraftStyleType.BOTH_TIMELINE_AND_BADGE
            }
            val isBadgeStyle = holder.sortStrategy.styleType.let {
                it == DraftStyleType.ONLY_BADGE_STYLE || it == DraftStyleType.BOTH_TIMELINE_AND_BADGE
            }
            if (items.isNotEmpty() && appendList.isNotEmpty()) {
                // Drops a leading date title in the new batch when it repeats the group of the
                // last draft already shown, so a group never gets two titles.
                if (isTimelineStyle) {
                    // 新数据的第一个日期标题与列表中最后一个草稿同组时去掉
                    (items.lastOrNull { draftItem -> draftItem is NewDraftDetails } as NewDraftDetails?)?.let { lastItem ->
                        val title = lastItem.remark
                        appendList.firstOrNull()?.let { lastNewItem ->
                            if (lastNewItem is DraftDateTitle && lastNewItem.title == title)
                                appendList.removeAt(0)
                        }
                    }
                }
                // If the last item of the new batch falls on the same day as the last draft
                // already shown, its badge is turned off.
                if (isBadgeStyle) {
                    (items.lastOrNull { draftItem -> draftItem is NewDraftDetails } as NewDraftDetails?)?.let { lastItem ->
                        lastItem.timestamp.let { timestamp ->
                            appendList.lastOrNull()?.let { lastNewItem ->
                                if (lastNewItem is NewDraftDetails && timestamp.isSameDay(
                                        lastNewItem.timestamp
                                    )
                                ) {
                                    lastNewItem.showBadgeStyle = false
                                }
                            }
                        }
                    }
                }
            }
            appendList
        } else {
            // Under FREE_UP_SPACE the batch is appended as given, with no titles or badge changes.
            newItems
        }

        DraftActionTrace.log(
            "DraftBoxTimelineDataManager",
            "appendData, newItems size = ${newItems.size}, appendItems size = ${addedAppendListItems.size}"
        )
        adapter.appendItems(addedAppendListItems)
    }

    override fun initData(items: List<DraftItem>) {
        // The cast fails with ClassCastException if the caller passes any List that is not an
        // ArrayList.
        val itemsArray = items as ArrayList<DraftItem>
        if (itemsArray.isEmpty()) return

        // Replaces the adapter's whole list, so any earlier contents are discarded.
        val transformedItems = strategyHolder.transformItems(items)

        DraftActionTrace.log(
            "DraftBoxTimelineDataManager",
            "initData, items size = ${itemsArray.size}, transformedItems size = ${transformedItems.size}"
        )
        adapter.replaceItems(transformedItems)
    }

    override fun removeItems(items: List<NewDraftDetails>) {
        if (items.isEmpty()) return

        val currentItems = adapter.items
        var removeItemsList: List<DraftItem> = items
        val sortStrategy = strategyHolder.sortStrategy
        if (sortStrategy.sortType != DraftBoxNavState.FREE_UP_SPACE) {
            val styleType = sortStrategy.styleType
            if (styleType == DraftStyleType.ONLY_TIMELINE || styleType == DraftStyleType.BOTH_TIMELINE_AND_BADGE) {
                val dateGroupsRemoved: Collection<DraftDateTitle> = if (items.isEmpty()) {
                    emptyList()
                } else {
                    // 统计每个日期分组移除后剩余的草稿数量
                    val groupCounts = LinkedHashMap<String, Int>()
                    for (draftItem in currentItems) {
                        if (draftItem is NewDraftDetails) {
                            val remark = draftItem.remark
                            groupCounts[remark] = (groupCounts[remark] ?: 0) + 1
                        }
                    }
                    for (removedItem in items) {
                        val remark = removedItem.remark
                        // A removed draft whose remark no shown draft has drops to -1 and is also
                        // treated as an empty group.
                        groupCounts[remark] = (groupCounts[remark] ?: 0) - 1
                    }
                    // 没有剩余草稿的分组，其日期标题也一并移除
                    val emptyGroups = ArrayList<DraftDateTitle>()
                    for ((title, count) in groupCounts) {
                        if (count <= 0) {
                            // A fresh title is enough because AllowRemoveChecker matches titles by
                            // text only, so the second argument plays no part in finding the row.
                            emptyGroups.add(DraftDateTitle(title, 1))
                        }
                    }
                    emptyGroups
                }
                removeItemsList = ArrayList<DraftItem>().also {
                    it.addAll(items)
                    it.addAll(dateGroupsRemoved)
                }
            }
        }

        DraftActionTrace.log(
            "DraftBoxTimelineDataManager",
            "removeData, removeList size = ${removeItemsList.size}"
        )
        // 移除草稿项
        val removePolicy = AllowRemoveChecker(DraftItemFilter.removePolicy)
        removeItemsList.forEach { removedItem ->
            val tempItem = (adapter.items as ArrayList<DraftItem>).firstOrNull {
                removePolicy(it, removedItem)
            }

            if (tempItem != null) {
                // Titles are not drafts, so they pass an empty key here.
                adapter.creationIds.remove((removedItem as? NewDraftDetails)?.creationId ?: "")

                val itemIndex = (adapter.items as ArrayList<DraftItem>).indexOf(tempItem)
                if (itemIndex >= 0) {
                    // 从列表中移除该项
                    (adapter.items as ArrayList<DraftItem>).removeAt(itemIndex)
                    // 通知适配器在该位置刷新数据
                    adapter.notifyItemRemoved(itemIndex)
                    // Rows after the removed one shift up, so everything from that index to the
                    // end is rebound.
                    adapter.notifyItemRangeChanged(
                        itemIndex,
                        adapter.items.size - itemIndex
                    )
                }
            }
        }

        val holder = strategyHolder
        val latestItems = adapter.items
        val latestStrategy = holder.sortStrategy
        // Badge flags are recomputed on what remains, since the removed draft may have been the
        // one showing its day's badge.
        if (latestStrategy.sortType != DraftBoxNavState.FREE_UP_SPACE) {
            when (latestStrategy.styleType) {
                DraftStyleType.BOTH_TIMELINE_AND_BADGE -> {
                    latestItems.updateGroupBadgeStyle(holder.sortStrategy.exceptList.value)
                }

                DraftStyleType.ONLY_TIMELINE, DraftStyleType.NONE -> {}

                DraftStyleType.ONLY_BADGE_STYLE -> {
                    latestItems.updateBadgeStyle()
                }
            }
        }
    }

    override fun updateItem(item: NewDraftDetails) {
        // Every sort except LAST_SAVE_TIME keeps the draft where it is and only refreshes its
        // contents.
        if (strategyHolder.sortStrategy.sortType != DraftBoxNavState.LAST_SAVE_TIME) {
            DraftActionTrace.log("DraftBoxTimelineDataManager", "updateItem, without reposition")
            val previousItem = adapter.items.firstOrNull {
                it is NewDraftDetails && it.creationId == item.creationId
            }
            if (previousItem is NewDraftDetails) {
                val type = previousItem.type
                // For these previous types the incoming draft is run through shiftDraftCode before
                // replacing the old one.
                if (type == 118 || type == 119)
                    item.shiftDraftCode()
                // The old row's badge flag is carried over so the refresh does not change badge
                // marking.
                item.showBadgeStyle = previousItem.showBadgeStyle
            }
            adapter.updateItem(item)
            return
        }

        adapter.items.firstOrNull {
            it is NewDraftDetails && it.creationId == item.creationId
        }?.let {
            // Under LAST_SAVE_TIME the old row is removed first, which also drops its date title
            // if it was the only draft in that group, and the draft is then reinserted near the
            // top.
            removeItems(listOf(it as NewDraftDetails))
        }
        val (insertIndex, insertList) = run<Pair<Int, List<DraftItem>>> {
            val items = adapter.items
            val holder = strategyHolder
            if (holder.sortStrategy.sortType != DraftBoxNavState.LAST_SAVE_TIME) {
                return@run Pair(0, emptyList())
            }

            val withTimelineData = holder.sortStrategy.styleType.let {
                it == DraftStyleType.ONLY_TIMELINE || it == DraftStyleType.BOTH_TIMELINE_AND_BADGE
            }
            val withBadgeStyle = holder.sortStrategy.styleType.let {
                it == DraftStyleType.ONLY_BADGE_STYLE || it == DraftStyleType.BOTH_TIMELINE_AND_BADGE
            }
            val groupExceptList = holder.sortStrategy.exceptList.value
            val list = ArrayList<DraftItem>()
            val index: Int

            if (withTimelineData) {
                if (item.remark.isEmpty()) {
                    val dateGroup = item.dateGroup()
                    // The remark is the group key used for title matching, so it must be filled
                    // before any comparison.
                    item.remark = dateGroup.label
                }

                // 列表为空，直接插入日期组标题和项目
                if (items.isEmpty()) {
                    return@run Pair(0, listOf<DraftItem>(DraftDateTitle(item.remark, 1), item))
                }

                // 列表只有一项且为 DraftSpace，添加日期标题和项目
                if (items.size == 1 && items[0] is DraftSpace) {
                    // When a lone DraftSpace row is present, the new rows go after it at index 1.
                    return@run Pair(1, listOf<DraftItem>(DraftDateTitle(item.remark, 1), item))
                }

                // 处理不为空的列表
                val date = items.firstOrNull {
                    it is DraftDateTitle
                } as DraftDateTitle? // 第一个日期标题
                if (date == null) {
                    index = 0
                } else if (date.title == item.remark) {
                    // 如果当前日期匹配，则插入到该日期标题下方
                    index = items.indexOf(date) + 1
                    list.add(item)
                } else {
                    // 日期不匹配，添加新的日期标题
                    index = items.indexOf(date)
                    list.add(DraftDateTitle(item.remark, 1))
                    list.add(item)
                }
            } else {
                // 列表为空，直接插入项目
                if (items.isEmpty()) {
                    return@run Pair(0, listOf<DraftItem>(item))
                }

                // 列表只有一项且为 DraftSpace，添加项目
                if (items.size == 1 && items[0] is DraftSpace) {
                    return@run Pair(1, listOf<DraftItem>(item))
                }

                // 处理不为空的列表，插入到第一个草稿的位置
                val firstDraft = items.firstOrNull {
                    it is NewDraftDetails
                }
                if (firstDraft != null) {
                    // Without timeline titles the draft simply goes in front of the first existing
                    // draft.
                    index = items.indexOf(firstDraft)
                    list.add(item)
                } else {
                    index = 0
                }
            }

            // Badges apply only to drafts stamped before now whose group is not exempt. The
            // previous top draft loses its badge if it is from the same day, so each day shows one
            // badge, on its newest draft.
            val currentTimestamp = System.currentTimeMillis()
            if (withBadgeStyle && item.timestamp < currentTimestamp &&
                (groupExceptList == null || !groupExceptList.contains(item.remark))
            ) {
                item.shiftDraftCode()
                item.showBadgeStyle = true
                (items.firstOrNull { it is NewDraftDetails } as NewDraftDetails?)?.let {
                    if (it.timestamp.isSameDay(item.timestamp)) {
                        it.showBadgeStyle = false
                    }
                }
            }

            Pair(index, list)
        }

        DraftActionTrace.log(
            "DraftBoxTimelineDataManager",
            "updateItem, insertIndex = $insertIndex, insertList size = ${insertList.size}"
        )

        adapter.apply {
            // The bounds check keeps addAll from throwing if the computed index lies outside the
            // current list.
            if (insertIndex >= 0 && insertIndex <= (adapter.items as ArrayList<DraftItem>).size) {
                (adapter.items as ArrayList<DraftItem>).addAll(insertIndex, insertList)
                adapter.notifyItemRangeInserted(insertIndex, insertList.size)
            }
        }
    }

    override fun onItemChanged(previousSortStrategy: DraftBoxNavState) {
        // A new strategy is built rather than mutated because its style type is cached lazily per
        // instance; assigning it to the holder makes every later call use the new sort state.
        styleStrategy = DraftBoxStyleStrategy(previousSortStrategy)
        strategyHolder.sortStrategy = styleStrategy
        DraftActionTrace.log("DraftBoxTimelineDataManager", styleStrategy.toString())
    }
}
