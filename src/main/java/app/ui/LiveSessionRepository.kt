/*
 * Caches two kinds of live-session data, each behind its own mutex. One is a string parameter map
 * that a preparation coroutine is launched to fill. The other is a podcast response loaded through
 * a callback. Each fetch method holds its lock for the whole load, so concurrent callers of the
 * same method run one after another.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import webcast.api.creator.PreScheduleStream
import webcast.api.room.LivePodcastResponse

object LiveSessionRepository {
    
    val paramsMutex = Mutex()
    val podcastMutex = Mutex()

    var podcastResponse: LivePodcastResponse.ResponseData? = null
    var preScheduleStream: PreScheduleStream? = null

    val pendingCallbacks = mutableListOf<suspend () -> Pair<String, String>>()
    var lifecycleOwner: LifecycleOwner? = null
    var preloadJob: Job? = null
    var lifecycleObserver: DefaultLifecycleObserver? = null
    val paramsCache = mutableMapOf<String, String>()

    suspend fun fetchParams(): Map<String, String> {
        paramsMutex.withLock {
            val startTime = System.currentTimeMillis()
            // A non-empty cache is returned at once; the timing text built here is discarded.
            if (paramsCache.isNotEmpty()) {
                StringBuilderUtils.toText(
                    StringBuilderUtils.newStringBuilder()
                        .append("execute time:return ")
                        .append(System.currentTimeMillis() - startTime),
                )
            } else {
                // Uses the registered owner's lifecycle scope when one is set, otherwise the
                // global scope. The job is stored in preloadJob and joined while the lock is still
                // held.
                val scope = lifecycleOwner?.lifecycleScope ?: GlobalScope
                preloadJob =
                    scope.launch(
                        Dispatchers2.io,
                        block = OpenLivePrepCoroutine(null),
                    )
                preloadJob?.join()
                StringBuilderUtils.toText(
                    StringBuilderUtils.newStringBuilder()
                        .append("execute time: join return ")
                        .append(System.currentTimeMillis() - startTime),
                )
            }
            // Returns the live mutable map itself, so it is still empty if the preparation job did
            // not fill it.
            return paramsCache
        }
    }

    suspend fun fetchPodcast(): LivePodcastResponse.ResponseData? {
        podcastMutex.withLock {
            val cached = podcastResponse
            if (cached != null) {
                return cached
            } else {
                val result =
                    kotlinx.coroutines.suspendCancellableCoroutine<LivePodcastResponse.ResponseData?> { cont ->
                        try {
                            LivePodcastDataManager.loadPodcastData(
                                scene = "story",
                                callback = { data -> cont.resume(data) },
                            )
                        } catch (e: Throwable) {
                            Logger20.warn("OpenLivePreparationTask", "queryPodcast failed")
                            // If the load call throws, the coroutine resumes with null. The
                            // isActive check skips this when the continuation is already cancelled
                            // or completed.
                            if (cont.isActive) cont.resume(null)
                        }
                    }
                return result
            }
        }
    }
}
