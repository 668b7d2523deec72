/*
 * Auto-plays the next video in a paid series, keyed by the current item's paid collection id,
 * through a lazily obtained series service. findNextVideo asks the service for the next video.
 * loadNext starts a load on the IO dispatcher only when no job is running, no next video is known
 * yet and fewer than five attempts have been made. cancelLoad and releaseItem reset the attempt
 * count, so a new round of attempts can start.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.service.ISeriesPlayNextService
import kotlinx.coroutines.JobSupport

class PaidSeriesAutoPlayNext(
        private val params: VideoItemParams?,
        private val scope: CoroutineContextHolder
) : AutoPlayNextProtocol {

    private var loadJob: JobSupport? = null
    private var retryCount = 0
    private val serviceLazy: DeferredValue = LazyFactory.create { SeriesPlayNextServiceProvider.get() }

    fun getPaidCollectionId(): Long? {
        return params?.aweme?.mPaidContentInfo?.paidCollectionId
    }

    override fun findNextVideo(): Aweme? {
        val aweme = params?.aweme ?: return null
        val seriesId = getPaidCollectionId() ?: return null
        val aid = aweme.aid ?: return null
        // Null when the service cannot be obtained or it has no next entry.
        return (serviceLazy.value as ISeriesPlayNextService?)?.nextVideo(aid, seriesId)?.aweme
    }

    override fun releaseItem() {
        retryCount = 0
        val aweme = params?.aweme ?: return
        (serviceLazy.value as ISeriesPlayNextService?)?.checkAndRemoveCache(aweme)
        cancelLoad()
    }

    override fun cancelLoad() {
        loadJob?.cancel(null)
        loadJob = null
        retryCount = 0
    }

    override fun clearCache() {
        val seriesId = getPaidCollectionId() ?: return
        (serviceLazy.value as ISeriesPlayNextService?)?.clearVideoListCache(seriesId)
    }

    override fun loadNext(callback: (() -> Unit)?) {
        val seriesId = getPaidCollectionId() ?: return
        val aweme = params?.aweme ?: return
        aweme.aid ?: return
        // A finished job no longer blocks loading, so clearing it lets a later call try again.
        if (loadJob?.isCompleted == true) {
            loadJob = null
        }
        // At most five load attempts until the next video is found or the state is reset
        if (loadJob == null && findNextVideo() == null && retryCount < 5) {
            retryCount++
            loadJob = CoroutineLauncher.launch(
                scope = scope,
                context = CoroutineDispatchers.ioDispatcher
            ) {
                TraceSection.begin("SeriesAutoPlayNextProtocolImpl@37ff.loadData\$1")
                (serviceLazy.value as ISeriesPlayNextService?)?.loadVideoList(params?.aweme, seriesId)
                // Runs on the IO dispatcher after loadVideoList returns; it is not called when no
                // load is started.
                callback?.invoke()
                TraceSection.end("SeriesAutoPlayNextProtocolImpl@37ff.loadData\$1")
            }
        }
    }
}
