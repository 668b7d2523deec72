/*
 * Coroutine body that loads play-feed items through the feed view model and returns them as the
 * result of the surrounding async job, traced under its own section.
 */
package app.ui

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel
import kotlinx.coroutines.CoroutineScope

class PreloadFeedJob(
    private val feedViewModel: MultiTopLivePlayFeedListViewModel,
    private val state: SkylightState?,
    private val pageTag: String,
    private val timestamp: TimestampValue?
) : suspend (CoroutineScope) -> List<*>? {

    override suspend fun invoke(coroutineScope: CoroutineScope): List<*>? {
        TraceSection.begin("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData$1\$feedJob$1")
        // A null timestamp holder forwards a null value, and the state is forwarded as given, null
        // included.
        val feedItems = feedViewModel.preloadPlayFeedData(state, pageTag, timestamp?.value)
        TraceSection.end("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData$1\$feedJob$1")
        // A null result is returned unchanged, and the combined preloader treats it as missing
        // feed data.
        return feedItems
    }
}
