/*
 * Keeps a merged view of chunked search results: sections are keyed chunks, and items is the flat
 * list of every section's cells in section order. handleResponse is the entry point for each
 * network or paging response. It first records page metadata through secureUpdateMixData, then
 * replaces or appends sections by key, re-sorts them and rebuilds items from scratch. Both index
 * getters read items, so they reflect the last completed handleResponse. The lists are
 * copy-on-write, so readers iterate over a snapshot while a merge is in progress.
 */
package app.ui

import app.common.ItemOrderComparator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 分片储存管理器，管理第一屏和加载更多分片中的item
 */
class MixChunkStore {

    var sectionCount = 0
    var firstScreenPage: SearchTraceStats? = null
    var lastPage: SearchTraceStats? = null

    // Track the chunk list data
    val sections = CopyOnWriteArrayList<SearchResultItem2>()

    // Track the items within sections
    val items = CopyOnWriteArrayList<MixSearchItem>()

    var pageIndex = -1
    var lastUpdateTime = -1L

    /**
     * 获取第一屏分片数据中item的下标list
     */
    fun getFirstScreenItemIndices(): List<Int> {
        val indices = mutableListOf<Int>()
        val sectionKeys = mutableListOf<Int>()
        // cardData 为空时记为 -1
        val positions = mutableListOf<Int>()

        // For each section flagged isFirst, every cell's position in items is appended, in section
        // order; a cell not found in items yields -1.
        sections.filter { it.isFirst }.forEach { section ->
            sectionKeys.add(section.key)
            section.cells.forEach { item ->
                indices.add(items.indexOf(item))
                positions.add(item.cardData?.position ?: -1)
            }
        }

        return indices
    }

    /**
     * 获取其它分片数据中item的下标list
     */
    fun getHasMoreItemIndices(): List<Int> {
        val indices = mutableListOf<Int>()
        val sectionKeys = mutableListOf<Int>()
        // cardData 为空时记为 -1
        val positions = mutableListOf<Int>()

        // Same walk as the first-screen getter, but over sections flagged hasMore.
        sections.filter { it.hasMore }.forEach { section ->
            sectionKeys.add(section.key)
            section.cells.forEach { item ->
                indices.add(items.indexOf(item))
                positions.add(item.cardData?.position ?: -1)
            }
        }

        return indices
    }

    /**
     * 处理网络或分页请求到的分片数据
     * 合并新 sections，以key为唯一标识，需要替换则替换，需要添加则添加
     * @param response 网络或分页请求到的分片数据
     */
    fun handleResponse(response: SearchResultState3) {
        // 打印本次响应
        MixChunkLogger.info { "response.newItems = ${response}" }
        // 打印原有数据
        MixChunkLogger.info { "this.sections = ${this}" }

        // An empty response returns before secureUpdateMixData, so its pageIndex, timestamps and
        // search params are not recorded.
        if (response.newItems.isEmpty()) {
            MixChunkLogger.info { "response.newItems is empty" }
            return
        }
        secureUpdateMixData(response)

        // The map is built before the loop, so a key repeated within one response is appended on
        // first sight and then appended again, because the map is not updated.
        val existingMap = sections.associateBy { it.key }

        // 打印existingMap数据
        MixChunkLogger.info { "existingMap = ${existingMap}" }

        // 判断分片是否存在，存在则替换，不存在则添加
        response.newItems.forEach { newItem ->
            if (existingMap.containsKey(newItem.key)) {
                val oldItem = existingMap[newItem.key]
                // A replaced section keeps its old slot; the range check guards against indexOf
                // returning -1.
                val index = sections.indexOf(oldItem)
                if (index >= 0 && index < sections.size) {
                    MixChunkLogger.info { "old section item = ${newItem.key}, [$index]" }
                    sections[index] = newItem
                }
            } else {
                MixChunkLogger.info { "new section item with key = ${newItem.key}" }
                sections.add(newItem)
            }
        }

        MixChunkLogger.info { "before sorting: ${this}" }

        // The sort runs on a copy and only replaces sections after it succeeds, so an exception
        // from the comparator leaves the merged, unsorted order in place.
        if (sections.size > 1) {
            // 出错就不排序
            runCatching {
                val sorted = ArrayList(sections).apply {
                    sortWith(ItemOrderComparator(0))
                }
                sections.clear()
                sections.addAll(sorted)
                MixChunkLogger.info { "after sorting: ${this}" }
            }
        }

        // 处理完毕后更新item
        val sectionItems = sections.map { it.cells }.flatten().toList()
        // Items are rebuilt from all sections, not just the new ones, so replaced sections drop
        // their old cells.
        items.clear()
        items.addAll(sectionItems)
        MixChunkLogger.info { "after merging: ${this}" }
    }

    fun secureUpdateMixData(requestData: SearchResultState3) {
        // Negative values mean "not provided" and keep the previous value; for example, pageIndex
        // -1 leaves an earlier value of 2 unchanged.
        if (requestData.pageIndex >= 0) {
            this.pageIndex = requestData.pageIndex
        }

        if (requestData.lastUpdateTime >= 0) {
            this.lastUpdateTime = requestData.lastUpdateTime
        }

        if (requestData.totalCount >= 0) {
            this.sectionCount = requestData.totalCount
        }

        requestData.searchParams?.let {
            // Only first-screen or full-refresh params update firstScreenPage, while lastPage
            // follows every response that carries params.
            if (it.type == LoadState43.FIRST_SCREEN.value || it.type == LoadState43.FULL_PAGE_REFRESH.value) {
                firstScreenPage = it
            }
            lastPage = it
        }
    }
}
