/*
 * Pairs one list of record page items with the load-more result that produced it.
 */
package app.ui

data class AnchorGiftRecordPageData(
    val dataList: List<RecordPageItem>,
    val updateReason: LoadMoreResult,
) {
    override fun toString(): String =
        "GiftAnchorPanelRecordPageRecordData(dataList=$dataList, updateReason=$updateReason)"
}
