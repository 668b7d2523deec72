/*
 * Applies a fetched sticker-set list to the repository within a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetListResponse

suspend fun refreshAddedStickerSetsSuspend(response: StickerSetListResponse, repository: IMStickerRepository) {
        TraceSection.begin("StickersRepoImpl@99ec.refreshAddedStickerSets\$1")
        response.stickerSetInfoList?.let {
            repository.updateAddedSets(it)
        }
        // Set even when the list is null, marking the fetch done.
        repository.addedSetsFetched = true
        TraceSection.end("StickersRepoImpl@99ec.refreshAddedStickerSets\$1")
    }
