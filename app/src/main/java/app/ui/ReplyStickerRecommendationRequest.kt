/*
 * Pairs a sticker task id with a suspend lambda returning sticker items; the lambda runs only when
 * a caller invokes realRequest.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class ReplyStickerRecommendationRequest(val stickerTaskId: String, val realRequest: suspend () -> List<StickerItem>) {
    override fun toString(): String {
        return "ReplyToStickerRecommendationRequest(stickerTaskId=$stickerTaskId, realRequest=$realRequest)"
    }
}
