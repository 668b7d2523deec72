/*
 * Looks up details for the ids in the view model's idList and records each returned aweme id in
 * its originAids collection.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel

internal suspend fun originVideoStatusCoroutine(model: VideoStickerContentViewModel) {
    // One query covers all of idList. An exception at any point leaves originAids holding whatever
    // ids were added before it.
    try {
        // begin origin VideoStickerContentViewModel.checkOriginVideoStatus
        val detailList = AwemeDetailRepository.queryDetail(ListUtils17.joinIds(model.idList).toString(), "") as AwemeDetailList?
        detailList?.let { dl ->
            dl.awemeList?.forEach { aweme ->
                model.originAids.add(aweme.aid)
            }
        }
        // end origin VideoStickerContentViewModel.checkOriginVideoStatus
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
