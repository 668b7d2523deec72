/*
 * Quoted video preview. isMasked chooses blur, the eye-slash or play display style, the masked or
 * play overlay text and the mask drawable. isDynamicCard only changes the label string.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

class QuotedVideo(
    val videoUrlModel: UrlModel,
    val videoWidth: Int,
    val videoHeight: Int,
    val isMasked: Boolean,
    val isDynamicCard: Boolean
) : ImageOptionsFull(
    mainUrlModel = videoUrlModel,
    placeholderRes = R.drawable.cbt,
    imageConfig = { it.blur = isMasked },
    labelProvider = { context ->
        context.getString(if (isDynamicCard) R.string.quote_dynamic_card else R.string.quote_video)
    },
    displayStyle = if (isMasked) DisplayStyle.EYE_SLASH else DisplayStyle.PLAY,
    overlayDescription = if (isMasked) {
        ({ context: Context -> context.getString(R.string.quote_overlay_masked) })
    } else {
        ({ context: Context -> context.getString(R.string.quote_overlay_play) })
    },
    width = videoWidth,
    height = videoHeight,
    corner = 10.dp.dpToPixelSize(),
    maskRes = if (isMasked) R.drawable.cbs else null
) {
    // Starts from the hash of isMasked and folds in the URL list only when it is non-null. With a
    // null list and isMasked false, the result is the hash of Boolean false, 1237.
    override fun hashCode(): Int {
        val hash = isMasked.hashCode()
        return if (videoUrlModel.urlList != null) {
            hash * 31 + videoUrlModel.urlList.hashCode()
        } else {
            hash
        }
    }

    // Width, height and isDynamicCard are ignored, so a dynamic card and a plain video with the
    // same URLs and mask compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotedVideo) return false
        return videoUrlModel.urlList == other.videoUrlModel.urlList && isMasked == other.isMasked
    }

    override fun toString(): String =
        "QuotedVideo(videoUrlModel=$videoUrlModel, videoWidth=$videoWidth, videoHeight=$videoHeight, isMasked=$isMasked, isDynamicCard=$isDynamicCard)"
}
