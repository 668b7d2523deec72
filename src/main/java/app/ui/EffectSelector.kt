/*
 * Turns a candidate effect list into one published state. The repository applies the candidates'
 * ids, and only the candidates it returns are kept. One of them is drawn at random in proportion
 * to its weight, its file is fetched and HasEffect is published; an empty or missing result at any
 * step publishes NoneTrigger instead. updateState drops any state older than the current one, so a
 * late result cannot replace a newer one.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMEffect
import java.security.SecureRandom

class EffectSelector(effectConfig: Any?) : EffectListProvider2 {
    private val iIMEffectRepository by LazyFactory2.createLazy {
        IIMEffectRepository.Companion.get()
    }

    /**
     * Starts as NoneTrigger stamped at construction, so updateState rejects any state with an
     * earlier trigger time.
     */
    private val _currentEffectList = StateFlowSymbols.of<TimedState2>(NoneTrigger(System.currentTimeMillis()))
    override val currentEffectList = _currentEffectList
    private val random = SecureRandom()

    suspend fun pickWeightedEffect(
        effectList: List<IMEffect>,
        groupId: String,
        tabId: String,
        query: String,
        searchSessionId: String,
        currentTime: Long
    ) {
        if (effectList.isEmpty()) {
            updateState(NoneTrigger(currentTime))
            return
        }
        val effectIdList = effectList.map { it.id }
        val fetchedEffects =
            iIMEffectRepository.applyEffects(OfflineChecker.appContext.applicationContext, effectIdList)

        if (fetchedEffects.isEmpty()) {
            updateState(NoneTrigger(currentTime))
            return
        }

        val fetchedEffectIds = fetchedEffects.map { it.effectId }
        // Keeps only the candidates the repository returned, in their original list order, and the
        // weighted draw walks them in that order.
        val validEffects = effectList.filter { it.id in fetchedEffectIds }

        val selectedEffectId: String? = if (validEffects.isNotEmpty()) {
            val totalWeight = validEffects.sumOf { it.weight }
            // Example: weights 1.0 and 3.0 give a total of 4.0, and a float of 0.5 gives 2.0. That
            // is not below 1.0, so 1.0 is subtracted, and the remaining 1.0 is below 3.0, so the
            // second effect is picked.
            var randomValue = random.nextFloat() * totalWeight
            var selectedId: String? = null

            for (effect in validEffects) {
                if (randomValue < effect.weight) {
                    selectedId = effect.id
                    break
                }
                randomValue -= effect.weight
            }

            // If rounding leaves randomValue at or above the last weight, the loop ends with no
            // pick, and the last valid effect is used.
            selectedId ?: validEffects.lastOrNull()?.id
        } else {
            null
        }

        val selectedEffect = fetchedEffects.find { it.effectId == selectedEffectId }

        if (selectedEffect == null) {
            updateState(NoneTrigger(currentTime))
            return
        }

        val effectFile = iIMEffectRepository.getEffectFile(selectedEffect)

        if (effectFile != null) {
            // Looks the weight up again in the input list and falls back to 0.0 if no entry has
            // the chosen id.
            val weight = effectList.find { it.id == selectedEffect.effectId }?.weight ?: 0.0
            updateState(HasEffect(selectedEffect, effectFile, query, searchSessionId, weight, currentTime))
        } else {
            updateState(NoneTrigger(currentTime))
        }
    }

    fun updateState(newState: TimedState2) {
        // Example: if the current state has time 100, a new state stamped 90 is ignored and one
        // stamped 100 replaces it.
        if (_currentEffectList.value.triggerTimeMs > newState.triggerTimeMs) {
            return
        }
        _currentEffectList.value = newState
    }

}
