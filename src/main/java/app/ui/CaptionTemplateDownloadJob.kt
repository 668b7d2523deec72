/*
 * Fetches every resource a caption template names, in parallel, and joins them into one result.
 * Each distinct non-null id gets its own async coroutine: a channel lookup picks the first effect
 * with a non-empty id, then that effect's panel resource is fetched. A lock-guarded map tracks
 * finished ids so progress rises from 0 to 100. After all coroutines finish, one detail log is
 * reported, and the call succeeds only if every download succeeded.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CaptionTemplateDownloadJob(
    private val data: CaptionTemplateData,
    private val onProgress: (Int) -> Unit,
    private val host: TextResourceRepository,
) {
    suspend fun invoke(scope: CoroutineScope): Result<List<Pair<String, Effect>>> {
        TraceLogger.begin("TextResourceRepository@b217.downloadCaptionTemplate\$3")
        val start = System.currentTimeMillis()
        // A set drops repeated ids, so if fontId and styleId are both "a" only one download runs.
        // If every id is null, no coroutine starts and the result is success with an empty list.
        val resIds = HashSet<String>()
        data.fontId?.let { resIds.add(it) }
        data.styleId?.let { resIds.add(it) }
        data.textAnimId?.let { resIds.add(it) }
        data.captionAnimId?.let { resIds.add(it) }
        onProgress.invoke(0)
        val lock = Any()
        val progressMap = HashMap<String, Int>()
        val futures = resIds.map { resId ->
            scope.async {
                // Every branch of the fold below completes this exactly once, giving one value to
                // await at the end of the coroutine.
                val deferred = CompletableDeferred<Result<Pair<String, Effect>>>()
                val tag = TextResourceRepository.getResourceTag(data, resId)
                host.fetchChannel(tag, true).fold(
                    onSuccess = { response ->
                        val effectId = response.allCategoryEffects
                            .firstOrNull { it != null && it.effectId.isNotEmpty() }
                            ?.effectId
                        if (effectId == null) {
                            deferred.complete(Result.failure(RuntimeException("effect id is null")))
                        } else {
                            host.fetchPanelResource(effectId, tag + "_conditions", null)
                                .onSuccess { effect ->
                                    deferred.complete(
                                        Result.success(Pair(effectId, effect))
                                    )
                                }.onFailure {
                                    deferred.complete(Result.failure(it))
                                }
                        }
                    },
                    onFailure = {
                        deferred.complete(Result.failure(it))
                    }
                )
                val result = deferred.await()
                synchronized(lock) {
                    // Each id belongs to one coroutine, so the count never passes 1, and the map's
                    // size is the number of finished ids, failures included. With 3 ids the calls
                    // go 33, 66, 100 (integer division).
                    val completedCount = (progressMap[resId] ?: 0) + 1
                    if (completedCount <= 1) {
                        progressMap[resId] = completedCount
                    }
                    onProgress((progressMap.size * 100) / resIds.size)
                }
                result.fold(
                    onSuccess = { Result.success(it) },
                    onFailure = { Result.failure(it) }
                )
            }
        }
        // Any exception thrown while awaiting or logging becomes the same generic failure.
        val finalResult = runCatching {
            futures.awaitAll().let { results ->
                val hasFailure = results.any { it.isFailure }
                host.reporter?.logStickerDetail(
                    if (hasFailure) 1 else 0,
                    System.currentTimeMillis() - start,
                    null,
                    data.resID,
                    "caption_template",
                    data.resID,
                    null,
                    false
                )
                if (!hasFailure) {
                    // The pairs follow the set's iteration order, not the template's field order.
                    Result.success(results.mapNotNull { it.getOrNull() })
                } else {
                    Result.failure<List<Pair<String, Effect>>>(RuntimeException("download failed"))
                }
            }
        }.getOrNull() ?: Result.failure(RuntimeException("download failed"))
        TraceLogger.end("TextResourceRepository@b217.downloadCaptionTemplate\$3")
        return finalResult
    }
}
