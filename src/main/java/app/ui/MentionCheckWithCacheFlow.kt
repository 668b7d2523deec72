/*
 * Returns block results for one mention type, using the cached copy while it is younger than the
 * configured number of hours and otherwise calling the check API. The pair's Boolean is true only
 * when the result was rebuilt from the cache. Fetched uids are split into chunks that are
 * requested concurrently, with a semaphore above a configured limit. The chunk results are merged
 * and written back through MentionCheckCache, so later calls can reuse them.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.mention.model.MentionGeneralCheckResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

private class MentionCheckWithCacheFlow(
    private val mentionType: Long,
    private val contacts: List<IMUser>,
    private val otherContacts: List<IMUser>
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<MentionGeneralCheckResponse?, Boolean> {
        // Despite its name, finalUid holds the mention type: it forms the cache keys and is sent
        // as the one-element type list.
        val finalUid = mentionType

        val cacheKey = "blocked_uids_$finalUid"
        val cacheTimeKey = "cache_time_$finalUid"

        val repo = MentionCheckCache.getCacheRepo()
        if (repo.contains(cacheTimeKey)) {
            val cacheTime = repo.getLong(cacheTimeKey, 0L)
            val expireTime = CacheHoursConfig.value
            val currentTime = System.currentTimeMillis()
            // Expiry is in milliseconds: 24 configured hours gives 24 * 3600 * 1000 = 86,400,000,
            // and the Long conversion keeps the product from overflowing Int.
            if ((currentTime - cacheTime) < expireTime.toLong() * 3600 * 1000) {
                // Rebuild a response from the cached uid -> block type map
                val cachedResponse = try {
                    val cacheJson = MentionCheckCache.getCacheRepo().getString(cacheKey, "")
                    if (cacheJson.isNotEmpty()) {
                        // The cache keeps only uid to block type, so it is expanded back into
                        // block_results entries, each holding a single user_blocked_results item
                        // for this mention type, and parsed as a full response.
                        val type = object : TypeToken<Map<String, Long>>() {}.type
                        val cacheMap = MentionCheckCache.gsonHolder.fromJson<Map<String, Long>>(cacheJson, type)
                        val fullJson = MentionCheckCache.gsonHolder.toJson(
                            mapOf(
                                "block_results" to cacheMap.map { (uid, blockType) ->
                                    mapOf(
                                        "uid" to uid,
                                        "user_blocked_results" to listOf(
                                            mapOf("mention_type" to finalUid, "block_type" to blockType)
                                        )
                                    )
                                }
                            )
                        )
                        MentionCheckCache.gsonHolder.fromJson(fullJson, MentionGeneralCheckResponse::class.java)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // A parse failure or an absent map falls through to a fresh network fetch
                    // instead of failing the call.
                    null
                }
                if (cachedResponse != null) {
                    return Pair(cachedResponse, true)
                }
            }
        }

        val contactUids = contacts.mapNotNull { it.uid }
        val otherUids = otherContacts.mapNotNull { it.uid }
        // Other contacts come first, so the BatchParallelismConfig cap keeps them ahead of regular
        // contacts: with cap 100, 80 other and 50 regular uids and no overlap, all 80 others and
        // the first 20 contacts are checked.
        val allUids = (otherUids + contactUids)
            .distinct()
            .take(BatchParallelismConfig.value)

        val chunkSize = ChunkSizeConfig.value
        // For example, 250 uids with chunk size 100 give chunks of 100, 100 and 50.
        val chunkedUids = allUids.chunked(chunkSize)

        // A single chunk, or none when no uids remain, goes through the one-request branch below.
        val response = if (chunkedUids.size > 1) {
            val maxConcurrent = MaxBatchConfig.value
            val responses = if (chunkedUids.size > maxConcurrent) {
                // Limit the number of requests running at once
                val semaphore = Semaphore(maxConcurrent)
                chunkedUids.map { uids ->
                    scope.async {
                        // Acquiring inside each async lets every coroutine launch at once while at
                        // most maxConcurrent requests run, and finally returns the permit even if
                        // the request throws.
                        semaphore.acquire()
                        try {
                            // Uids and the type are sent as Kotlin List.toString() text, in the
                            // form [a, b].
                            MentionApiClient.checkMention(
                                uids.toString(),
                                listOf(finalUid).toString()
                            )
                        } finally {
                            semaphore.release()
                        }
                    }
                }.awaitAll()
            } else {
                chunkedUids.map { uids ->
                    scope.async {
                        MentionApiClient.checkMention(
                            uids.toString(),
                            listOf(finalUid).toString()
                        )
                    }
                }.awaitAll()
            }
            if (responses.isNotEmpty()) {
                // A null chunk response adds nothing, so a partly failed batch still yields a
                // merged response that gets cached.
                val allResults = responses.flatMap { it?.blockResults ?: emptyList() }
                MentionGeneralCheckResponse().apply { blockResults = allResults }
            } else {
                null
            }
        } else {
            val r = MentionApiClient.checkMention(
                allUids.toString(),
                listOf(finalUid).toString()
            )
            // The single-request path caches and returns here, while the multi-chunk path caches
            // after the branch.
            r?.let { response -> MentionCheckCache.cacheResponse(finalUid, response) }
            return Pair(r, false)
        }
        response?.let { r -> MentionCheckCache.cacheResponse(finalUid, r) }
        return Pair(response, false)
    }
}
