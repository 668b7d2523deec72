/*
 * Turns a callback-based fetch of one category's effects into a suspending call, resolved when the
 * CategoryEffectListener holding the continuation resumes it. The needRetry flag picks which
 * EffectFetcher3 request is made.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.coroutines.suspendCoroutine

suspend fun fetchDataSpeechCategory(owner: DataSpeechFetchAbility, channel: String, effectPlatform: EffectPlatform2, category: EffectCategoryModel, needRetry: Boolean, onEffectFetched: (EffectCategoryModel, Effect) -> Any?): List<Any?> = suspendCoroutine { cont ->
        TraceLogger.begin("DataSpeechFetchEffectAbility@2da9.fetchEffectsOnlyCategory\$2\$1\$1\$1")
        // When needRetry is false, fetchCategoryEffects is used; when true, fetchEffects is used
        // with a trailing true flag.
        var firstAttempt = !needRetry
        if (firstAttempt) {
            var callback = CategoryEffectListener(cont, onEffectFetched, category, owner)
            EffectFetcher3.fetchCategoryEffects(effectPlatform, channel, category.key, 0, 0, 0, null, callback)
        } else {
            EffectFetcher3.fetchEffects(0, 0, 0, 0, CategoryEffectListener(cont, onEffectFetched, category, owner), effectPlatform, channel, category.key, null, null, true)
        }
        TraceLogger.end("DataSpeechFetchEffectAbility@2da9.fetchEffectsOnlyCategory\$2\$1\$1\$1")
    }
