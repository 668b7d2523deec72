package app.ui

import com.bytedance.bddatefmt.BDDateFormat

/**
 * Groups a flat list of [DraftItem]s by date and marks the first row of each date.
 */
object DraftSections {

    /**
     * 草稿类型映射：106 → 118，114 → 119。
     */
    fun shiftDraftCode(item: AsyncTaskInfo) {
        // Remaps in place. 118 and 119 are not remapped again, so repeated calls leave the code
        // unchanged.
        when (item.draftCode) {
            106 -> item.draftCode = 118
            114 -> item.draftCode = 119
        }
    }

    const val DEFAULT_INDEX = 0

    /**
     * Inserts a [DraftSectionHeader] before each run of [AsyncTaskInfo] rows that share
     * the same remark. A leading [DraftBoxTabItem] is kept in first place.
     */
    fun withSectionHeaders(items: List<DraftItem>): List<Any> {
        val result = ArrayList<Any>()
        // Only a tab item in the first position is kept. Items that are not AsyncTaskInfo anywhere
        // else are dropped.
        if (items.isNotEmpty() && ListUtils10.getFirstItem(items) is DraftBoxTabItem) {
            result.add(ListUtils10.getFirstItem(items)!!)
        }
        // Starting from "" means a leading item with an empty remark gets no header.
        var lastRemark = ""
        for (item in items) {
            if (item is AsyncTaskInfo) {
                // Headers mark runs, not distinct remarks. A remark that reappears after another
                // one gets a second header.
                if (item.remark != lastRemark) {
                    result.add(DraftSectionHeader(item.remark, 1))
                    result.add(item)
                    lastRemark = item.remark
                } else {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Mark each [AsyncTaskInfo] in [items] so the badge is drawn for the first
     * entry of each formatted date.
     */
    fun markBadgeStyles(items: List<DraftItem>) {
        // The key is the formatted date string, so two timestamps share a badge date exactly when
        // dateFormat prints them alike.
        val seenDates = HashSet<String>()
        for (item in items) {
            if (item is AsyncTaskInfo) {
                shiftDraftCode(item)
                val date = (DateFormats2.dateFormat.value as BDDateFormat).LIZIZ(item.getTimestamp(), DateFormats2.locale)
                if (!seenDates.contains(date)) {
                    item.showBadgeStyle = true
                    seenDates.add(date)
                }
            }
        }
    }

    /**
     * Assigns each [AsyncTaskInfo] its date group, then marks the badge style only on items that:
     *  - have a timestamp earlier than now,
     *  - are not in one of the [mappedGroup] groups,
     *  - are the first of their formatted date.
     */
    fun markVisibleBadges(items: List<DraftItem>, mappedGroup: List<String>?) {
        val seenDates = HashSet<String>()
        val now = System.currentTimeMillis()
        for (item in items) {
            if (item is AsyncTaskInfo) {
                // The remark is set on every item, including future and skipped ones, before any
                // filtering.
                item.remark = DraftItemInfoParser.dateGroup(item).groupName
                if (item.getTimestamp() < now) {
                    // Items in mappedGroup keep their draftCode and never get a badge.
                    if (mappedGroup != null && mappedGroup.contains(item.remark)) continue
                    shiftDraftCode(item)
                    val date = (DateFormats2.dateFormat.value as BDDateFormat).LIZIZ(item.getTimestamp(), DateFormats2.locale)
                    if (!seenDates.contains(date)) {
                        item.showBadgeStyle = true
                        seenDates.add(date)
                    }
                }
            }
        }
    }
}
