/*
 * Loads the matting models for a comment fetcher. It first fetches the matting effect category
 * into the fetcher's model map, then starts a concurrent download for each type that is not yet
 * ready. Successful downloads are written back into the map, and the function reports whether
 * every entry is ready. The whole run sits inside a trace begin/end pair. It returns false when it
 * finds no effect manager, an empty model map, or a cancelled scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun CoroutineScope.mattingModelLoad(source: CommentMattingFetcher): Boolean {
    val mattingResGroup = "CommentMattingResFetcherImpl@2fd7.loadMattingModelInner\$2"
    TraceLogger.begin(mattingResGroup)
    var outcome: Boolean? = null
    try {
        // A failure while getting the manager counts the same as a null manager and ends the load
        // with false.
        val manager: EffectRepository7? = runCatching<EffectRepository7?> {
            EffectManagerProvider.getEffectManager()
        }.getOrNull()
        if (manager == null) {
            outcome = false
            return outcome
        }
        // Suspends until the continuation handed to MapResultCallback3 is resumed. If the manager
        // cannot be obtained here, it resumes at once with an empty map.
        val results = suspendCoroutine<Map<MattingResType, MattingResInfo>> { continuation ->
            val mattingManager = runCatching<EffectRepository7?> {
                EffectManagerProvider.getEffectManager()
            }.getOrNull()
            if (mattingManager != null) {
                mattingManager.fetchEffectsWithCallback(
                    "tt_social_comment",
                    "custom_matting",
                    true,
                    EffectCategoryMapper(),
                    MapResultCallback3(continuation),
                    0,
                    0,
                    0,
                    "0"
                )
            } else {
                continuation.resume(LinkedHashMap())
            }
            Unit
        }
        // Merged results overwrite any existing entry of the same type, while other entries
        // already in the map stay.
        source.getModelMap().putAll(results)
        var idx = 0
        while (idx < source.getModelMap().entries.size) {
            val resKey: MattingResType = source.getModelMap().entries.elementAt(idx).key
            val resValue: MattingResInfo = source.getModelMap().entries.elementAt(idx).value
            idx++
        }
        if (source.getModelMap().isEmpty()) {
            outcome = false
            return outcome
        }
        if (!isActive) {
            outcome = false
            return outcome
        }
        val deferredResults = ArrayList<Deferred<DownloadResult7?>>()
        val modelIter = source.getModelMap().entries.iterator()
        while (modelIter.hasNext()) {
            val modelEntry = modelIter.next()
            // Types that isModelReady already reports as ready are skipped, so only missing models
            // are downloaded.
            val isModelReady = source.isModelReady(modelEntry.component1())
            if (!isModelReady) {
                val getModelValue = modelEntry.component2()
                // Each async child runs in the receiver scope, so the downloads run concurrently.
                // The finally ends each child's trace even if the fetch throws.
                val getModelKey = async(block = {
                    val deferredTag = "CommentMattingResFetcherImpl@2fd7.loadMattingModelInner\$2\$2\$deferred\$1"
                    TraceLogger.begin(deferredTag)
                    try {
                        manager.fetchEffectSuspend(getModelValue.effect)
                    } finally {
                        TraceLogger.end(deferredTag)
                    }
                })
                deferredResults.add(getModelKey)
            }
        }
        // If any child throws, awaitAll rethrows and the outer finally still ends the group trace.
        val modelLoadResults = deferredResults.awaitAll()
        val isActiveNow: Boolean = isActive
        if (!isActiveNow) {
            outcome = false
            return outcome
        }
        var loadIdx = 0
        while (loadIdx < modelLoadResults.size) {
            val loadResult: DownloadResult7? = modelLoadResults[loadIdx]
            if (loadResult != null) {
                val loadEffect = loadResult.effect
                // Only a non-null result with status code 0 and an effect is recorded. Any other
                // result leaves the fetched entry as it was.
                if (loadResult.statusCode == 0 && loadEffect != null) {
                    val effectName = loadEffect.name ?: ""
                    val modelType: MattingResType = MattingResType.ERASER
                    // The type is worked out again from the downloaded name, matching the way
                    // EffectCategoryMapper does it. For example, a name equal to PAINTER.typeVal
                    // replaces the PAINTER entry, and an unmatched name is stored under NONE.
                    var resolvedType: MattingResType = if (effectName == modelType.typeVal) {
                        modelType
                    } else if (effectName == MattingResType.PAINTER.typeVal) {
                        MattingResType.PAINTER
                    } else {
                        MattingResType.NONE
                    }
                    source.getModelMap().put(resolvedType, MattingResInfo(resolvedType, loadEffect))
                }
            }
            loadIdx++
        }
        // The map cannot be empty here, because that case returned earlier. The result is true
        // only when isModelReady holds for every key, including any NONE entry.
        val allModelsReady = source.getModelMap().all { source.isModelReady(it.key) }
        outcome = allModelsReady
        return outcome
    } finally {
        TraceLogger.end(mattingResGroup)
    }
}
