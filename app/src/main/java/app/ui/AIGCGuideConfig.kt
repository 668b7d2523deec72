/*
 * Bundles what a guide screen shows (video URL and cache path, a title string resource id and a
 * styled description) together with the callbacks its confirm, close and reject buttons run.
 */
package app.ui

import android.text.SpannableStringBuilder
import com.ss.android.ugc.tiktok.lite.R

data class AIGCGuideConfig private constructor(
    val videoUrl: String,
    val videoCachePath: String,
    val title: Int,
    val desc: SpannableStringBuilder,
    val onClickConfirm: () -> Unit,
    val onClickClose: () -> Unit,
    val onClickReject: () -> Unit
) {
    /**
     * This is the constructor callers can reach, so they cannot pick the title: it is fixed to
     * R.string.fp here.
     */
    constructor(
        videoUrl: String,
        videoCachePath: String,
        desc: SpannableStringBuilder,
        onClickConfirm: () -> Unit,
        onClickClose: () -> Unit,
        onClickReject: () -> Unit
    ) : this(videoUrl, videoCachePath, R.string.fp, desc, onClickConfirm, onClickClose, onClickReject)
}
