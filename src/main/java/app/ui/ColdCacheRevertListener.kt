/*
 * Watches preload progress from the player engine for the cold-start cache component. On each
 * progress report it looks for a cached video whose bitrate urlKey equals the reported model
 * string. On the first match with downloaded bytes, it flags the network download, asks the
 * component to revert, and cancels any pending revert. Every other callback is an empty no-op.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.ColdCacheRevertInsertComponent

class ColdCacheRevertListener(val component: ColdCacheRevertInsertComponent) :
    EnginePreloadObserver {
    
    override fun onLoadProgress(loadedBytes: Long, downloadedBytes: Long, videoModelStr: String?) {
        val videos = component.cacheAwemes ?: return
        if (videos.isEmpty()) {
            return
        }
        for (video in videos) {
            if (video != null) {
                val bitRates = video.video?.bitRate
                if (bitRates != null && !bitRates.isEmpty()) {
                    for (rate in bitRates) {
                        if (rate?.urlKey == videoModelStr) {
                            // The first matching bitrate decides the outcome: with zero or
                            // negative downloaded bytes the whole scan stops, without checking
                            // later videos.
                            if (downloadedBytes <= 0L) {
                                return
                            }
                            ColdCacheRevertInsertComponent.netDownloaded = true
                            component.tryRevert()
                            // The pending revert is cancelled only when LazyInstanceHolder reports
                            // that reverting is allowed; otherwise it stays set.
                            if (component.pendingRevert != null && LazyInstanceHolder.getInstance()
                                    .canRevertCache()
                            ) {
                                LazyInstanceHolder.getInstance()
                                    .cancelRevert(component.pendingRevert)
                                // Clearing the reference keeps a later progress event from
                                // cancelling the same revert again.
                                component.pendingRevert = null
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onInitDone() {}

    override fun onPreloadStarted() {}

    override fun onModelsReady(list: List<*>?) {}

    override fun onPreloadSuccess(key: String?, extra: String?, value: Long, extraValue: Long) {}

    override fun onPreloadFailed(code: Int, key: String?, extra: String?, message: String?) {}

    override fun onPreloadCancelled() {}

    override fun onPreloadProgress(key: String?, value: Long, extraValue: Long, extra: String?) {}

    override fun onSegmentLoaded(value: Long, extraValue: Long, key: String?, extra: String?) {}

    override fun onErrorMessage(message: String?) {}
}
