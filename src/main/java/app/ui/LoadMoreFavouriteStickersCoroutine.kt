/*
 * Asks the panel's sticker repository for more favourite stickers and maps a success into
 * StickerItemData items. It passes the items and two flags to a continuation run on
 * MainDispatcher.
 */
package app.ui

class LoadMoreFavouriteStickersCoroutine(
    private val panelView: StickerPanelView5,
) {

    suspend fun execute() {
        Trace.beginSection("StickerGridPageWithinPowerCell@1408.loadMoreListenerWithStickerRepo\$1\$1")
        // The flags live in BooleanHolder objects handed to the continuation, which reads the
        // values set below.
        val hasMoreHolder = BooleanHolder()
        val resetHolder = BooleanHolder()
        val result =
            panelView.getStickersRepository2()
                .loadMoreFavouriteStickers()

        val itemList =
            if (result is SuccessResult11) {
                // Any success sets the first flag to true whatever the payload. A failed load
                // yields an empty list with both flags left false.
                hasMoreHolder.element = true
                resetHolder.element = result.isReset
                result.data.map(::StickerItemData)
            } else {
                emptyList()
            }

        runWithContext(
            MainDispatcher,
            LoadMoreStickerContinuation(
                hasMoreHolder,
                panelView,
                itemList,
                resetHolder,
            ),
        )
        Trace.endSection("StickerGridPageWithinPowerCell@1408.loadMoreListenerWithStickerRepo\$1\$1")
    }
}
