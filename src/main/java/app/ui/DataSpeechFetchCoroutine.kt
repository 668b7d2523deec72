/*
 * Loads a channel's categories and keeps those the optional filter accepts. It then fetches each
 * category's effects in parallel and puts the non-empty lists into the caller's resultList. A pass
 * repeats, up to three times, while any category comes back empty. Each pass re-fetches every
 * category, not only the missing ones, and later passes use the retry request path.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.suspendCoroutine

suspend fun fetchDataSpeechEffects(
    scope: CoroutineScope,
    owner: DataSpeechFetchAbility,
    channel: String,
    effectPlatform: EffectPlatform2,
    categoryFilter: ((EffectCategoryModel) -> Boolean)?,
    resultList: MutableList<List<Any?>>,
    onEffectFetched: (EffectCategoryModel, Effect) -> Any?
): Unit {
    TraceLogger.begin("DataSpeechFetchEffectAbility@2da9.fetchEffectsOnlyCategory\$2")
    // Suspends until CategoryInfoCallback resumes the continuation with the channel's category
    // list.
    val categories = suspendCoroutine<List<EffectCategoryModel>> { cont ->
        EffectFetcher3.fetchChannelEffects(
            effectPlatform,
            channel,
            false,
            "",
            0,
            0,
            CategoryInfoCallback(owner, cont),
            false,
            false,
            0,
            emptyMap<String, String>()
        )
    }

    val filtered = ArrayList<EffectCategoryModel>()
    for (model in categories) {
        // A null filter keeps every category.
        if (categoryFilter == null || categoryFilter(model)) {
            filtered.add(model)
        }
    }

    val jobs = ArrayList<Deferred<List<Any?>>>()
    var retry = false
    val totalRetries = 3
    var attempt = 0

    while (attempt < totalRetries) {
        jobs.clear()
        for (category in filtered) {
            // One async job per category runs the fetches concurrently. retry is false on the
            // first pass only.
            val job = scope.async { fetchDataSpeechCategory(owner, channel, effectPlatform, category, retry, onEffectFetched) }
            jobs.add(job)
        }

        resultList.clear()
        for (job in jobs) {
            // Jobs are awaited in category order, so resultList keeps that order. Empty results
            // are skipped.
            val result = job.await()
            if (!result.isEmpty()) {
                resultList.add(result)
            }
        }

        // For example, 4 categories with 3 non-empty results gives 3 < 4, so another pass runs.
        retry = resultList.size < jobs.size
        for (item in resultList) {
            if (item.isEmpty()) {
                retry = true
                break
            }
        }

        // After the third pass the loop ends regardless, leaving that pass's partial results.
        if (!retry) break
        // Blocks the thread for 100 ms between passes. Any exception from the sleep is ignored.
        runCatching { Thread.sleep(100) }
        attempt = attempt + 1
    }

    TraceLogger.end("DataSpeechFetchEffectAbility@2da9.fetchEffectsOnlyCategory\$2")
}
