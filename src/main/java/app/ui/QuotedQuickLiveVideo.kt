/*
 * Circular preview for a quoted quick live video, drawn at the given size with the live label, its
 * own placeholder and a 200 dp corner. isMasked switches on blur, the masked overlay text and a
 * separate mask drawable.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

class QuotedQuickLiveVideo(
    val videoUrlModel: UrlModel,
    val videoWidth: Int,
    val videoHeight: Int,
    val isMasked: Boolean
) : ImageOptionsFull(
    mainUrlModel = videoUrlModel,
    placeholderRes = R.drawable.cbv,
    imageConfig = { it.blur = isMasked },
    labelProvider = { context -> context.getString(R.string.quote_live) },
    layout = ImageShape.CIRCLE,
    overlayDescription = if (isMasked) ({ context: Context -> context.getString(R.string.quote_overlay_masked) }) else null,
    width = videoWidth,
    height = videoHeight,
    corner = 200.dp.dpToPixelSize(),
    maskRes = if (isMasked) R.drawable.cbu else null
) {
    // Built from the URL list and isMasked only, matching equals, so a difference in size alone
    // does not make two instances unequal.
    override fun hashCode(): Int {
        return videoUrlModel.urlList.hashCode() * 31 + isMasked.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotedQuickLiveVideo) return false
        return videoUrlModel.urlList == other.videoUrlModel.urlList && isMasked == other.isMasked
    }

    override fun toString(): String =
        "QuotedQuickLiveVideo(videoUrlModel=$videoUrlModel, videoWidth=$videoWidth, videoHeight=$videoHeight, isMasked=$isMasked)"
}
