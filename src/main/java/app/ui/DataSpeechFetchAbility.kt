/*
 * Runs the category effect fetch inside its own coroutine scope and returns the lists it collects.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlinx.coroutines.coroutineScope

class DataSpeechFetchAbility {
    var retryCount: Int = 0
    var channelName: String = ""

    suspend fun fetchEffectsOnlyCategory(
        channel: String,
        effectPlatform: DefaultEffectPlatform,
        onEffectFetched: (EffectCategoryModel, Effect) -> Any?,
        categoryFilter: ((EffectCategoryModel) -> Boolean)?
    ): List<List<Any?>> {
        // fetchDataSpeechEffects fills this list in place and clears it on each pass, so only the
        // last pass's non-empty lists remain.
        val resultList = ArrayList<List<Any?>>()
        // coroutineScope waits for every async job started inside it, so resultList is complete
        // before it is returned. A failing job cancels the others and its exception is rethrown
        // here.
        coroutineScope {
            fetchDataSpeechEffects(
                this,
                this@DataSpeechFetchAbility,
                channel,
                effectPlatform,
                categoryFilter,
                resultList,
                onEffectFetched
            )
        }
        return resultList
    }
}
