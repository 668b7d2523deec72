/*
 * Copies live-photo state from one media model onto the matching entry in a list.
 * syncLivePhotoInfo finds the first live-photo entry with the same id and passes its own info to
 * copyLivePhotoInfo, which either stores a copy on a target that has none or updates two fields in
 * place.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

fun copyLivePhotoInfo(mediaModel: TikTokMediaModel?, targetInfo: LivePhotoInfo?) {
    if (mediaModel == null) return
    val livePhotoInfo = targetInfo ?: return
    val targetLivePhotoInfo = mediaModel.livePhotoInfo
    // A target without info gets a new copy rather than the source's own instance.
    if (targetLivePhotoInfo == null) {
        mediaModel.livePhotoInfo = livePhotoInfo.copy(
            videoPath = livePhotoInfo.videoPath,
            videoDuration = livePhotoInfo.videoDuration,
            livePhotoPreviewModeStr = livePhotoInfo.livePhotoPreviewModeStr,
            hasUserClickedIcon = livePhotoInfo.hasUserClickedIcon,
        )
    } else {
        // Existing info keeps its video path and duration; only the preview mode and the
        // clicked-icon flag are overwritten.
        targetLivePhotoInfo.livePhotoPreviewMode = livePhotoInfo.livePhotoPreviewMode
        targetLivePhotoInfo.hasUserClickedIcon = livePhotoInfo.hasUserClickedIcon
    }
}

fun TikTokMediaModel.syncLivePhotoInfo(mediaList: List<TikTokMediaModel>?) {
    if (mediaList.isNullOrEmpty()) return
    if (!isLivePhoto) return
    val info = this.livePhotoInfo ?: return
    // Both sides are cast to MediaModel to compare ids; the lookup returns if no entry matches.
    val targetLivePhotoModel = mediaList.firstOrNull { it.isLivePhoto && (it as MediaModel).id == (this as MediaModel).id } ?: return
    // Identity check skips copying when the list holds this same object.
    if (targetLivePhotoModel !== this) {
        copyLivePhotoInfo(targetLivePhotoModel, info)
    }
}
