/*
 * Quoted sticker preview that forwards stickerType and forceNoAnim into the image config and
 * reports isFlip through isFlipped. It uses 8 dp corners and has no overlay description.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

class QuotedSticker(
    val stickerUrlModel: UrlModel,
    val stickerType: String,
    val stickerWidth: Int,
    val stickerHeight: Int,
    val isFlip: Boolean,
    val forceNoAnim: Boolean
) : ImageOptionsFull(
    mainUrlModel = stickerUrlModel,
    placeholderRes = R.drawable.cbt,
    imageConfig = { it.stickerType = stickerType; it.forceNoAnim = forceNoAnim },
    labelProvider = { context -> context.getString(R.string.quote_sticker) },
    overlayDescription = null,
    width = stickerWidth,
    height = stickerHeight,
    corner = 8.dp.dpToPixelSize()
) {
    override fun isFlipped(): Boolean = isFlip

    // Identity rests on the URL list alone. Two stickers with the same URLs but a different type,
    // size, flip or animation flag are equal and hash alike.
    override fun hashCode(): Int {
        return stickerUrlModel.urlList.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotedSticker) return false
        return stickerUrlModel.urlList == other.stickerUrlModel.urlList
    }

    override fun toString(): String =
        "QuotedSticker(stickerUrlModel=$stickerUrlModel, stickerType=$stickerType, stickerWidth=$stickerWidth, stickerHeight=$stickerHeight, isFlip=$isFlip, forceNoAnim=$forceNoAnim)"
}
