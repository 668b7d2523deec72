/*
 * Runs the V2 loading cell's generate-more request in two steps. It first sends an analytics
 * report when the item, the repository values and the selected sticker are all present. It then
 * runs a limit check. A refusal, or a missing repository, reports an error toast and notifies the
 * cell on the main dispatcher. The report step never stops the check from running.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of the cell's "generate more" request: reports the request, asks the status
// repository for more stickers and reports an error when the repository is missing or declines.
internal suspend fun LoadingV2Cell.startGenerateMore() {
    val item = item
    if (item != null) {
        val intent = statusRepository?.statusFlow?.value
        val stickerSize = statusRepository?.taskStatus?.value
        val canGenerateMoreSize = statusRepository?.resultList?.value?.size

        // Used both as the reported index and to pick the sticker; an out-of-range value makes
        // getOrNull return null, so no report is sent.
        val canGenerateMore = resultsViewModel.state.canGenerateMore
        val sticker = statusRepository?.resultList?.value?.getOrNull(
            canGenerateMore
        )?.sticker
        val stickerId = sticker?.stickerBase?.id

        if (intent != null && stickerSize != null && canGenerateMoreSize != null && stickerId != null) {
            val containerExpanded = statusRepository?.statusFlow?.value
            // statusFlow is read a second time here, and the report goes out only if it is still
            // non-null.
            if (containerExpanded != null) {
                val enterFrom = item.enterFrom
                val enterMethod = item.enterMethod
                val isGenerateMore = item.isGenerateMore
                val mapElementType = ImagineStudioReport.mapElementType(intent)
                val extractEmojiText = ImagineStudioReport.extractEmojiText(intent)
                val mapPanelStatus = ImagineStudioReport.mapPanelStatus(stickerSize)
                val action = GenerateMoreAction.GENERATE_MORE
                // True only when the variant equals 2; any other value reports false.
                val stickerVariant = sticker?.stickerVariant == 2
                val chatType = baseViewModel.sharedState.friendsIdInfo?.chatType
                ImagineStudioReport.reportGenerateMore(
                    enterFrom,
                    enterMethod,
                    isGenerateMore,
                    mapElementType,
                    extractEmojiText,
                    mapPanelStatus,
                    canGenerateMoreSize,
                    stickerId,
                    canGenerateMore,
                    stickerVariant,
                    action,
                    chatType,
                    resultsViewModel.createResultsContent().content
                )
            }
        }
    }

    val status = statusRepository
    // checkSaLimit returning false, or no repository at all, takes the failure path.
    if (status == null || !status.checkSaLimit(null)) {
        val intent = statusRepository?.statusFlow?.value
        val enterFrom = this.item?.enterFrom
        // The toast report is skipped without a status or enterFrom, but onGenerateMoreFailed
        // still runs.
        if (intent != null && enterFrom != null) {
            val mapElementType = ImagineStudioReport.mapElementType(intent)
            val action = AppendStickerAction.APPEND_STICKER
            ImagineStudioReport.reportResultPanelErrorToast(
                enterFrom,
                mapElementType,
                action,
                null
            )
        }
        withContext(Dispatchers.Main) {
            onGenerateMoreFailed()
        }
    }
}
