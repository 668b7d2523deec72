/*
 * Loads media-store images by ID while restoring an album selection, marks live photos, and
 * appends converted models to a result list shared with sibling loaders. The loaded count and the
 * list are updated only while holding the shared mutex.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

suspend fun ImageDeferredLoader(
    list: List<String>,
    activity: Context,
    mutex: SuspendDataSink,
    browser: AlbumSelectionRestorePresenter,
    resultList: MutableList<TikTokMediaModel>
) {
    TraceLogger.begin("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$imageDeferred\$1")
    // An empty ID list returns early, closing the trace span first so begin and end stay paired.
    if (list.isEmpty()) {
        TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$imageDeferred\$1")
        return
    }
    val mediaModelList = MediaQueryHelper.load(
        activity, false, -1, 0, MediaQueryParams(mediaIds = list), true, true, false
    )
    // Live-photo detection runs only when the switch is on; each match bumps selectedCount and
    // gets subType 1.
    if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag()) {
        val livePhotoMap = LivePhotoDao.getLivePhotoMap()
        for (media in mediaModelList) {
            if (browser.isLivePhotoFile(livePhotoMap, media.path)) {
                browser.selectedCount++
                media.subType = 1
            }
        }
    }
    mutex.lock(null)
    try {
        browser.loadedCount = browser.loadedCount + mediaModelList.size
        for (model in mediaModelList) {
            val factory = browser.getMediaModelFactory()
            resultList.add(TikTokMediaModel.Companion.fromMediaModel(factory, model))
        }
    } finally {
        mutex.unlock(null)
    }
    TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$imageDeferred\$1")
}
