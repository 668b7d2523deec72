/*
 * Prefetches an image into the tab_icon_cache disk cache and resumes the continuation with whether
 * the image got there. The request settings match TabIconManager.isInDiskCache, which is what lets
 * the cache-hit check see entries written here.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun prefetchToDisk(imageUrl: String, isForce: Boolean, continuation: CancellableContinuation<Boolean>) {
        try {
            val prefetchUri = UriProtector.parse(imageUrl)
            val request = ImageRequestBuilder.newBuilderWithSource(prefetchUri).apply {
                cacheNamespace = "tab_icon_cache"
                cacheChoice = ImageRequest.CacheChoice.CUSTOM
                lowestPermittedRequestLevel = ImageRequest.RequestLevel.FULL_FETCH
                priority = Priority.HIGH
            }.build()

            val callback: (Boolean) -> Unit = {
                continuation.resume(it)
            }

            val imagePipelineFactory = TabIconManager.getPipelineFactory()
            val cacheCleaner = imagePipelineFactory?.cacheCleaner
            val uniqueCacheKey = request.sourceUri.toString()

            // A cached URL resumes true unless isForce is set. Without a cache cleaner or a data
            // source it resumes false; otherwise PrefetchCallback2 resumes it later.
            when {
                TabIconManager.isInDiskCache(uniqueCacheKey) && !isForce -> {
                    callback(true)
                }

                cacheCleaner != null -> {
                    val dataSource = cacheCleaner.prefetchToDiskCache(request, null)
                    dataSource?.subscribe(
                        PrefetchCallback2(uniqueCacheKey, callback),
                        ExecutorSupplier.getExecutor(),
                    ) ?: callback(false)
                }

                else -> callback(false)
            }
        } catch (e: Exception) {
            // The isActive check avoids resuming a second time if the callback already ran.
            if (continuation.isActive) continuation.resume(false)
        } finally {
            // This runs as soon as the subscription is made, before an async prefetch finishes, so
            // the URL leaves pendingUrls and prefetchJobs early.
            TabIconManager.pendingUrls.remove(imageUrl)
            TabIconManager.prefetchJobs.remove(imageUrl)
        }
    }
