/*
 * Resolves live podcast data for a caller, preferring cached copies over a network fetch. Any
 * failure other than cancellation is turned into a permission callback with null data.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.LivePodcastApiPreRequestExperiment
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import webcast.api.room.LivePodcastResponse

internal suspend fun LivePodcastDataManager.requestPodcastData(
    entryPoint: String,
    callback: (LivePodcastResponse.ResponseData) -> Unit,
) {
    try {
        // Without a user service the function returns without ever invoking the callback.
        val userService = ServiceManager.get().getService(IUserService::class.java) ?: return

        // V2 checks the in-memory cache before the file cache. Otherwise only the file cache is
        // checked before falling back to the network.
        if (LivePodcastApiPreRequestExperiment.isV2()) {
            val memoryData = getMemoryCacheData(userService)

            if (memoryData != null) {
                // Cache hits are delivered on the IO dispatcher, while network requests run in the
                // caller's own context.
                withContext(IoDispatcher.instance) {
                    deliverMemoryCache(memoryData, callback)
                }
            } else {
                val fileData = getFileCacheData()

                if (fileData != null) {
                    withContext(IoDispatcher.instance) {
                        deliverFileCache(fileData, callback)
                    }
                } else {
                    requestFromNetwork(entryPoint, callback)
                }
            }
        } else {
            val cachedData = getFileCacheData()

            if (cachedData == null) {
                requestFromNetwork(entryPoint, callback)
            } else {
                withContext(IoDispatcher.instance) {
                    deliverPodcastData(cachedData, callback)
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation keeps propagating instead of being
        // reported as a failed lookup.
        throw e
    } catch (_: Throwable) {
        applyPodcastPermissions(null, callback)
    }
}
