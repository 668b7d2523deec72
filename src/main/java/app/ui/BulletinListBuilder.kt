/*
 * Turns the current bulletin list, plus either fetched pages or a single local change, into the
 * display list the UI diffs against. processDataList picks one of two paths. Types in
 * BulletinTypeGroups.typeList go through applyUpdate on the existing inline and content rows, and
 * all other types go through combineDataList. The working list then passes through insertNotice,
 * sanitizing, post-script insertion and groupByTimestamp, in that order. groupByTimestamp adds
 * timestamp headers and sets each row's group index, boundary flags and transition padding, so it
 * runs after every step that adds or removes rows.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

/**
 * Builds the bulletin message list.
 *
 * Responsible for:
 *  - Merging the current list with newly fetched data
 *  - Applying local updates to single items (send / delete / status change)
 *  - Timestamp grouping based on elapsed time thresholds
 *  - Transition type calculation (padding)
 */
class BulletinListBuilder {

    /**
     * When false, processDataList appends a BulletinProfileItem footer after the grouped rows.
     */
    var hasMore: Boolean = false
    var cursor: Long? = 0
    var pageSize: Long = 20

    /**
     * Only IDENTITY_SUBSCRIBER turns on the unread divider in insertNotice, and a null value never
     * does. The value is also passed to PostScriptManager.insertPostScript.
     */
    var identityType: IdentityType? = null
    var accountState: SubscribeState = SubscribeState.BULLETIN_OPEN
    /**
     * Without it, processDataList returns an empty list because the board id comes from here.
     * autoShareEnabled is read from it too, and a null holder counts as false.
     */
    var configHolder: BulletinBoardParam? = null
    /**
     * Together with a GENERATED update type, this decides whether processDataList searches for an
     * unread auto-share row to flag.
     */
    var pendingHighlight: Boolean = true

    /**
     * Main entry: merge the current list with new data or a single-item update into the final list.
     *
     * @param dataList      current message list
     * @param beforeItem    item that is replaced or removed by a single-item update
     * @param afterItem     new item to insert or to replace with
     * @param rawDataList   repository-fetched raw list
     * @param refreshType   what caused this update
     * @param onCombineCustom optional override for list assembly
     */
    fun processDataList(
        dataList: List<DiffableItem>?,
        beforeItem: BulletinBaseItem?,
        afterItem: BulletinBaseItem?,
        rawDataList: List<BulletinBaseItem>,
        refreshType: BulletinUpdateType,
        onCombineCustom: ((List<BulletinBaseItem>, List<BulletinBaseItem>, BulletinUpdateType) -> List<BulletinBaseItem>)?
    ): List<DiffableItem> {
        // A missing config or board id ends processing before any list work is done.
        val boardId = configHolder?.bulletinBoardId ?: return emptyList()

        val mutableList: MutableList<BulletinBaseItem>
        if (refreshType in BulletinTypeGroups.typeList) {
            // Single-item update: only touch the modified item
            mutableList = mutableListOf()
            // When both items are null, the working list stays empty, and only rows added by later
            // steps reach the result.
            if (afterItem != null || beforeItem != null) {
                // Only inline and content rows are kept from the current list. Every other row the
                // previous pass produced is dropped here and rebuilt by the later steps.
                val existing = dataList
                    ?.filterIsInstance<BulletinBaseItem>()
                    ?.filter {
                        it.itemType == BulletinContentType.INLINE ||
                            it.itemType == BulletinContentType.CONTENT
                    }
                if (existing != null) {
                    mutableList.addAll(existing)
                }
                // Delete types match on beforeItem's id, while replace types locate beforeItem
                // itself in the list.
                applyUpdate(refreshType, afterItem, beforeItem, beforeItem?.id, mutableList)
            }
        } else {
            // Full list merge
            mutableList = combineDataList(dataList, rawDataList, refreshType, onCombineCustom)
        }

        // Insert divider for subscribers
        insertNotice(mutableList)

        val sanitized = BulletinPublisher.sanitizeItems(mutableList)

        // Group into timestamp blocks + calculate paddings
        val timestamped = groupByTimestamp(
            PostScriptManager.insertPostScript(
                boardId, sanitized, identityType, accountState,
                pageSize, configHolder?.autoShareEnabled == true
            )
        )

        val finalList = mutableListOf<DiffableItem>()
        finalList.addAll(timestamped)

        if (!hasMore) {
            finalList.add(BulletinProfileItem(0))
        }

        // Highlight auto-share style items on first display
        if (pendingHighlight || refreshType == BulletinUpdateType.GENERATED) {
            val list = finalList.filterIsInstance<BulletinBaseItem>()
            list.firstOrNull { item ->
                TextHelper.isNotEmpty(item.styleId)
                    && item.getBulletinStyleStruct()?.let(BulletinStyleHelper::isStyleAutoShare) == true
                    && item.hasRead.not()
            }?.apply {
                isUpdating = true
                pendingHighlight = false
            }
        }

        return finalList
    }

    // ─── Notice (unread divider) ───────────────────────────────────────

    /** Insert a "tips" divider between the last unread item and the first read item that follows it. */
    fun insertNotice(list: MutableList<BulletinBaseItem>) {
        if (identityType != IdentityType.IDENTITY_SUBSCRIBER) return
        // The range stops at size - 1 so that list[i + 1] stays in bounds, and an empty or
        // single-row list skips the loop. Example: hasRead flags [false, false, true, true] put
        // the divider at index 2. Only the first unread-then-read pair gets a divider, because the
        // loop breaks right after inserting.
        for (i in 0 until list.size - 1) {
            val curr = list[i]
            val next = list[i + 1]
            if (!curr.hasRead && next.hasRead) {
                list.add(
                    i + 1,
                    BulletinTipsItem(ResourceHelper.getStringRes(R.string.jy8), 0)
                )
                break
            }
        }
    }

    // ─── Timestamp grouping + transition paddings ──────────────────────

    companion object {

        /**
         * Gaps up to this many milliseconds stay under one timestamp header, and any larger gap
         * gets a new header.
         */
        private const val GROUP_TIME_THRESHOLD = 5 * 60 * 1000L // 5 minutes
        /**
         * Under one header, a content gap above this starts a new group. It also makes the
         * transition NORMAL_TO_NORMAL instead of the close-time variant.
         */
        private const val SHORT_GAP_THRESHOLD = 1 * 60 * 1000L  // 1 minute

        /**
         * Group messages under timestamp headers,
         * then calculate each item's transition padding and group flags.
         */
        @JvmStatic
        fun groupByTimestamp(rawList: List<BulletinBaseItem>): List<BulletinBaseItem> {
            // Holds every row, headers included, in processing order, so the second pass can look
            // at each row's previous and next neighbours.
            val itemLinkedList = BulletinItemLinkedList<BulletinBaseItem>()
            var groupIndex = 0
            var lastCreateTime = 0L
            val sendStatusMap = mutableMapOf<Int, Int>()
            val result = mutableListOf<BulletinBaseItem>()

            // Walks the input back to front, so each creatorTime difference is taken against the
            // row handled just before. Inserting at index 0 keeps the input order in result, with
            // each header placed right after its group's rows. Example: input [C, B, A], with B 30
            // s after A and C 10 min after B, gives result [C, H, B, A, H] and linked order H, A,
            // B, H, C.
            rawList.reversed().forEachIndexed { index, item ->
                val timeDiff = index != 0 &&
                    item.creatorTime - lastCreateTime <= GROUP_TIME_THRESHOLD

                // The first row handled always gets a header. Example: a content row 30 s after
                // the previous row stays in its group, 3 min raises groupIndex without a header,
                // and 6 min adds a header and raises groupIndex.
                if (timeDiff) {
                    // Within five minutes: non-content items and gaps over a minute start a new group
                    if (item.itemType != BulletinContentType.CONTENT ||
                        item.creatorTime - lastCreateTime > SHORT_GAP_THRESHOLD
                    ) {
                        groupIndex++
                    }
                } else {
                    // New group: insert a timestamp header
                    val timestampItem = TimestampItem(
                        createTime = item.updateTime,
                        creatorTime = item.creatorTime,
                        transitionPadding = if (item.itemType == BulletinContentType.CONTENT)
                            TransitionType.TIMESTAMP_TO_NORMAL.paddingDp
                        else
                            TransitionType.INLINE_TO_TIMESTAMP.paddingDp,
                        createTimeText = TimeFormatter.formatTimestamp(item.creatorTime)
                    )
                    result.add(0, timestampItem)
                    itemLinkedList.append(timestampItem)
                    groupIndex++
                }

                // Track the largest value per group
                if (item.itemType == BulletinContentType.CONTENT && item !is BulletinUnavailableItem) {
                    // Unavailable and non-content rows never raise a group's maximum viewCount. A
                    // group with none of its own reads 0 later.
                    sendStatusMap[groupIndex] = max(sendStatusMap[groupIndex] ?: 0, item.viewCount)
                }

                // Set group index before boundary analysis
                item.groupIndex = groupIndex
                result.add(0, item)
                lastCreateTime = item.creatorTime
                itemLinkedList.append(item)
            }

            // Node pass from the newest item: calculate isLastContent, hasFirst, hasEnd, transitionType
            var sentFound = false
            // Starting at the tail, rows are visited in reverse append order. So within a group,
            // the first row visited is the last one appended.
            var node = itemLinkedList.tail
            while (node != null) {
                val nextItem = node.next?.item
                val groupChanged = nextItem == null || node.item?.groupIndex != nextItem.groupIndex
                // The reset happens on the last row of each group in append order, which is the
                // first row of that group the pass meets.
                if (groupChanged) {
                    sentFound = false
                }
                val item = node.item!!
                val sendStatus = sendStatusMap[item.groupIndex] ?: 0
                // True only for the first sent content row visited in its group. A sent row of
                // another type still sets sentFound below, so later content rows in that group are
                // not marked.
                val isLastContent = !sentFound &&
                    item.hasSend &&
                    item.itemType == BulletinContentType.CONTENT &&
                    item.getItemType() != BulletinItemType.NONE

                // A missing neighbour, a non-content neighbour, or a neighbour in another group
                // each count as a boundary.
                fun hasNeighborChanged(neighbor: BulletinItemNode<BulletinBaseItem>?): Boolean {
                    val neighborItem = neighbor?.item ?: return true
                    if (neighborItem.itemType != BulletinContentType.CONTENT) return true
                    return neighborItem.groupIndex != item.groupIndex
                }

                val isBlockItem = item is BulletinBlockItem
                // For a non-block row at either end, the flag is set to true directly, which is
                // the same result hasNeighborChanged gives for a missing neighbour.
                val hasFirst = if (isBlockItem || node.prev != null) hasNeighborChanged(node.prev) else true
                val hasEnd = if (isBlockItem || node.next != null) hasNeighborChanged(node.next) else true

                val transitionType: TransitionType = when (item.itemType) {
                    BulletinContentType.INLINE, BulletinContentType.TIPS -> {
                        when (val next = node.next) {
                            null -> TransitionType.LAST_MESSAGE
                            else -> when (next.item?.itemType) {
                                BulletinContentType.TIMESTAMP -> TransitionType.INLINE_TO_TIMESTAMP
                                BulletinContentType.CONTENT -> TransitionType.NORMAL_TO_INLINE
                                else -> TransitionType.INLINE_TO_INLINE
                            }
                        }
                    }
                    BulletinContentType.CONTENT -> {
                        when (val next = node.next) {
                            null -> TransitionType.LAST_MESSAGE
                            else -> when (next.item?.itemType) {
                                BulletinContentType.TIMESTAMP -> TransitionType.NORMAL_TO_TIMESTAMP
                                BulletinContentType.CONTENT -> {
                                    // Example: a next row 90 s later gives NORMAL_TO_NORMAL, and
                                    // one 45 s later gives NORMAL_TO_NORMAL_CLOSE_TIME. Exactly 60
                                    // s counts as close.
                                    val timeDiff = next.item!!.creatorTime - item.creatorTime
                                    if (timeDiff > SHORT_GAP_THRESHOLD)
                                        TransitionType.NORMAL_TO_NORMAL
                                    else
                                        TransitionType.NORMAL_TO_NORMAL_CLOSE_TIME
                                }
                                else -> TransitionType.NORMAL_TO_INLINE
                            }
                        }
                    }
                    else -> {
                        // Headers and any remaining types look only at the next row's type. Having
                        // no next row is treated like a non-content next row.
                        when (node.next?.item?.itemType) {
                            BulletinContentType.CONTENT -> TransitionType.TIMESTAMP_TO_NORMAL
                            else -> TransitionType.INLINE_TO_TIMESTAMP
                        }
                    }
                }

                val updated = BulletinItemCopier.copyWithDefaults(
                    item,
                    sendStatus = sendStatus,
                    isLastContent = isLastContent,
                    hasFirstItem = hasFirst,
                    hasEndItem = hasEnd,
                    transitionPadding = transitionType.paddingDp
                )
                // Only changed rows are swapped in. indexOf finds the original row in result by
                // equality.
                if (!updated.areContentsTheSame(item)) {
                    val idx = result.indexOf(item)
                    result[idx] = updated
                }
                // sentFound is set only after isLastContent is computed, so the current row can
                // still be marked as last.
                if (!sentFound && item.hasSend) {
                    sentFound = true
                }
                node = node.prev
            }

            return result
        }

        // ─── Local update dispatch ──────────────────────────────────────

        @JvmStatic
        fun applyUpdate(
            refreshType: BulletinUpdateType,
            item: BulletinBaseItem?,
            oldItem: BulletinBaseItem?,
            itemId: Long?,
            list: MutableList<BulletinBaseItem>
        ) {
            // Types not listed leave the list unchanged. Replace types do nothing when item is
            // null, and delete types do nothing when no row has itemId.
            when (refreshType) {
                BulletinUpdateType.UPDATE, BulletinUpdateType.REVOKE,
                BulletinUpdateType.PUBLISH_SUCCESS, BulletinUpdateType.PUBLISH_FAIL,
                BulletinUpdateType.RESENT, BulletinUpdateType.FE_SINGLE_UPDATE -> {
                    // The block writes newItem at the index BulletinUtils.applyToList hands it for
                    // oldItem, so the row keeps its position.
                    item?.let { newItem -> BulletinUtils.applyToList(list, oldItem) { index -> list[index] = newItem } }
                }
                BulletinUpdateType.DELETED, BulletinUpdateType.FE_DELETE -> {
                    val found = list.find { it.id == itemId }
                    found?.let { list.remove(it) }
                }
                BulletinUpdateType.GENERATED -> {
                    item?.let { list.add(0, it) }
                }
                BulletinUpdateType.RESENT_SUCCESS -> {
                    // The old item is first removed by equality, then also at any index
                    // applyToList reports, before the new item goes to index 0.
                    list.remove(oldItem)
                    BulletinUtils.applyToList(list, oldItem) { index -> list.removeAt(index) }
                    item?.let { list.add(0, it) }
                }
                else -> Unit
            }
        }

        // ─── Full list merge ────────────────────────────────────────────

        @JvmStatic
        fun combineDataList(
            dataList: List<DiffableItem>?,
            rawDataList: List<BulletinBaseItem>,
            refreshType: BulletinUpdateType,
            onCombineCustom: ((List<BulletinBaseItem>, List<BulletinBaseItem>, BulletinUpdateType) -> List<BulletinBaseItem>)?
        ): MutableList<BulletinBaseItem> {
            // Uses the same inline-and-content filter as the single-update path, and a null
            // current list becomes empty.
            val existing: List<BulletinBaseItem> = dataList
                ?.filterIsInstance<BulletinBaseItem>()
                ?.filter {
                    it.itemType == BulletinContentType.INLINE ||
                        it.itemType == BulletinContentType.CONTENT
                }
                ?: emptyList()
            // A custom callback replaces the built-in merge entirely. Its result is used directly
            // as the working list, and insertNotice may insert into it, so that list has to
            // support insertion.
            if (onCombineCustom != null) {
                return onCombineCustom(existing, rawDataList, refreshType) as MutableList<BulletinBaseItem>
            }
            // Example: existing [X, Y] with fetched [Z] gives [Z] for REFRESH and [X, Y, Z] for
            // LOAD_MORE. Any other type gives a fresh copy of [X, Y] and ignores the fetch.
            return when (refreshType) {
                BulletinUpdateType.REFRESH -> mutableListOf<BulletinBaseItem>().apply {
                    addAll(rawDataList)
                }
                BulletinUpdateType.LOAD_MORE -> mutableListOf<BulletinBaseItem>().apply {
                    addAll(existing)
                    addAll(rawDataList)
                }
                else -> ArrayList(existing)
            }
        }
    }
}
