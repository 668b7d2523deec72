/*
 * Runs the loading cell's generate-more request in two independent steps. First it sends an
 * analytics report built from the item, the repository's status, task status and result list, and
 * the shared chat type. Then it runs the limit check. On refusal it reports an error toast when a
 * status and enterFrom exist, and notifies the cell on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v1.LoadingCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of the cell's "generate more" request: reports the request, asks the status
// repository for more stickers and reports an error when the repository is missing or declines.
internal suspend fun LoadingCell.startGenerateMore() {
    val value = item
    if (value != null) {
        val status = statusRepository?.statusFlow?.value
        val panelStatus = statusRepository?.taskStatus?.value
        val size = statusRepository?.resultList?.value?.size

        // canGenerateMore serves as an index into the result list. getOrNull gives null when the
        // index is out of range, for example index 3 with 3 results, and that skips the report.
        val index = resultsViewModel.state.canGenerateMore
        val sticker = statusRepository?.resultList?.value?.getOrNull(index)?.sticker
        val stickerId = sticker?.stickerBase?.id

        // The report needs every value present; skipping it never prevents the limit check below.
        if (status != null && panelStatus != null && size != null && stickerId != null && statusRepository?.statusFlow?.value != null) {
            val enterFrom = value.enterFrom
            val enterMethod = value.enterMethod
            val isGenerateMore = value.isGenerateMore
            val type = ImagineStudioReport.mapElementType(status)
            val emoji = ImagineStudioReport.extractEmojiText(status)
            val generateStatus = ImagineStudioReport.mapPanelStatus(panelStatus)
            val action = GenerateMoreAction.GENERATE_MORE
            val stickerVariant = sticker?.stickerVariant == 2
            val objChatType = baseViewModel.sharedState.friendsIdInfo?.chatType
            ImagineStudioReport.reportGenerateMore(
                enterFrom,
                enterMethod,
                isGenerateMore,
                type,
                emoji,
                generateStatus,
                size,
                stickerId,
                index,
                stickerVariant,
                action,
                objChatType,
                resultsViewModel.createResultsContent().content
            )
        }
    }

    val status = statusRepository
    // A null repository takes the same failure path as a refused check.
    if (status == null || !status.checkSaLimit(null)) {
        val rawStatus = statusRepository?.statusFlow?.value
        val enterFrom = item?.enterFrom
        if (rawStatus != null && enterFrom != null) {
            val type = ImagineStudioReport.mapElementType(rawStatus)
            val action = AppendStickerAction.APPEND_STICKER
            val toast = null
            ImagineStudioReport.reportResultPanelErrorToast(
                enterFrom,
                type,
                action,
                toast
            )
        }
        // The failure callback runs on Dispatchers.Main whatever dispatcher this coroutine uses.
        withContext(Dispatchers.Main) {
            onGenerateMoreFailed()
        }
    }
}
