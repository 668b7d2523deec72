/*
 * Preloads the social avatar result for a cache key. It counts the attempt, queries the API and
 * skips a repeat whose joined bucket URI key matches the stored key. Otherwise it builds one
 * expression item per static and animation URL pair and preloads both resources of each item at
 * the same time in the shared preload scope. The response is cached only after all jobs finish,
 * and an exception at any stage caches null instead.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.ur.socialavatar.SocialAvatarManagementAPI
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private val socialAvatarPreloadScope = SocialAvatarPreloadCache.scope

suspend fun preloadSocialAvatarResponse(cacheKey: String) {
    val response = try {
        val kv = CreationStepTracker.kv
        // The counter is read and then stored plus one, so the first run stores 1.
        kv.storeInt("review_page_preloading_times", kv.getInt("review_page_preloading_times", 0) + 1)
        SystemClock.elapsedRealtime()
        SocialAvatarManagementAPI.api.querySocialAvatarResponse()
    } catch (e: Exception) {
        SocialAvatarPreloadCache.putResponse(cacheKey, null)
        return
    }
    try {
        // These early returns leave the cache entry as it was.
        if (response.status_code != 0 || response.avatarUrls.isNullOrEmpty()) return
        val countStr = response.avatarUrisInUserBucket?.joinToKey()
        // A null key never matches, so a response without bucket URIs is always preloaded.
        if (countStr != null && countStr == CreationStepTracker.kv.getString("review_page_preloading_key", null)) return
        CreationStepTracker.kv.storeString("review_page_preloading_key", countStr)
        response.checkValid()
        // Pairs each static avatar URL with its animation URL, taking the other fields at the same index.
        val items: List<ExpressionItem> = response.avatarUrls?.let { avatarUrls ->
            avatarUrls.zip(response.animationUrls ?: emptyList()).mapIndexed { index, (first, second) ->
                ExpressionItem(
                    first,
                    second,
                    index,
                    response.animationGifUrls?.get(index),
                    response.avatarUrisInUserBucket?.get(index),
                    response.animationUrisInUserBucket?.get(index),
                    response.expressionNameList?.get(index) ?: ""
                )
            }
        } ?: emptyList()
        val cellItems: List<SocialAvatarCellItem> = items.map { SocialAvatarCellItem(it) }
        val jobs = ArrayList<Deferred<Unit>>()
        for (item in items) {
            // Each item adds two jobs, so three items give six deferreds.
            jobs.add(socialAvatarPreloadScope.async { item.preloadStaticResource() })
            jobs.add(socialAvatarPreloadScope.async { item.preloadAnimationResource() })
        }
        // The first failing job rethrows here, so the catch below stores null and not a partly
        // preloaded response.
        jobs.awaitAll()
        (SystemClock.elapsedRealtime().let { SocialAvatarPreloadCache.putResponse(cacheKey, response) })
    } catch (e: Exception) {
        SocialAvatarPreloadCache.putResponse(cacheKey, null)
    }
}
