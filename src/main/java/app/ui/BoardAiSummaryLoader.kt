/*
 * Fetches up to three AI summary boards, maps each to an AiSummaryItem, prunes stored board keys
 * to those fetched, and wraps the kept items in a text or image cell picked by the response type.
 * The fetched cell is cached in result, which filterExcludedItems later re-filters.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi

class BoardAiSummaryLoader {
    var result: AiSummaryCellItem? = null

    /**
     * Keeps the items for which isExcludedItem returns true, in a new cell of the same subtype;
     * null or any other cell type comes back as is.
     */
    fun filterExcludedItems(): AiSummaryCellItem? {
        return when (result) {
            is AiSummaryImageCellItem -> {
                val filtered = (result as AiSummaryImageCellItem).items
                    .filter { item -> BoardKeyGenerator.isExcludedItem(item) }
                AiSummaryImageCellItem(filtered)
            }
            is AiSummaryTextCellItem -> {
                val filtered = (result as AiSummaryTextCellItem).items
                    .filter { item -> BoardKeyGenerator.isExcludedItem(item) }
                AiSummaryTextCellItem(filtered)
            }
            else -> result
        }
    }

    suspend fun fetchAiSummaryBoards(source: Int): AiSummaryCellItem? {
        // A throw or a null data payload ends the fetch with null and leaves result unchanged.
        val data = try {
            ServiceLocator12.getService(LiveBoardApi::class.java)
                .getAiSummaryBoardList(source, 0L, 3)
                .data
        } catch (e: Throwable) {
            null
        } ?: return null

        val boardItems = data.boardList?.map { board ->
            AiSummaryItem(
                oneSentenceSummary = board.boardItemList
                    .firstOrNull()?.fullyCustomizedContent ?: "",
                shape = board.previewImageList.firstOrNull(),
                key = BoardKeyGenerator.generateKey(board),
                colorList = board.boardItemList.firstOrNull(),
                board = board
            )
        }?.take(3) ?: return null

        // Example: stored keys [a, b, c] and fetched keys {b, d} save [b].
        if (boardItems.isNotEmpty()) {
            // Keep only the stored keys that still belong to the fetched boards
            val keys = DarkDetectFlag.AI_SUMMARY_BOARD_KEYS.load()
            val allKeys = boardItems.mapNotNull { it.key }.toSet()
            val validKeys = keys.filter { it in allKeys }
            DarkDetectFlag.AI_SUMMARY_BOARD_KEYS.save(validKeys)
        }

        val filteredItems = boardItems.filter { item ->
            BoardKeyGenerator.isExcludedItem(item)
        }

        val returnType = data.type

        // Type 1 gives text, 2 gives image, and anything else falls back to text.
        val mappedResult = when (returnType) {
            1 -> AiSummaryTextCellItem(filteredItems)
            2 -> AiSummaryImageCellItem(filteredItems)
            else -> AiSummaryTextCellItem(filteredItems)
        }
        result = mappedResult
        return mappedResult
    }
}
