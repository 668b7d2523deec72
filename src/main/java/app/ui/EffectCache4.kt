/*
 * Keeps effect lists and category responses in process-wide concurrent maps keyed by string.
 * putCategories stores the categories under a key, then sends a flattened list of their
 * total_effects through putEffects under the same key, so a key's categories and effects are
 * written together. The effect_id and resource_id searches scan every stored list in turn.
 * findEffectById reads only effectById, which is separate from the lists that putEffects and
 * putSingleEffect write.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import java.util.concurrent.ConcurrentHashMap

object EffectCache4 {
    val effectLists = ConcurrentHashMap<String, List<Effect>>()
    val categoriesByKey = ConcurrentHashMap<String, List<EffectCategoryResponse>>()
    val effectById = ConcurrentHashMap<String, Effect>()

    fun putCategories(key: String, categories: List<EffectCategoryResponse>) {
        categoriesByKey[key] = categories
        val allEffects = ArrayList<Effect>()
        for (category in categories) {
            ListUtils14.addAllTo(category.total_effects, allEffects)
        }
        putEffects(key, allEffects)
    }

    fun putEffects(key: String, effects: List<Effect>) {
        // Replaces any list already stored under the key; nothing is merged.
        effectLists[key] = effects
    }

    fun findEffectById(effectId: String?): Effect? {
        if (effectId == null) return null
        return effectById[effectId]
    }

    fun findEffectByEffectId(effectId: String): Effect? {
        // Returns the first effect whose effect_id matches while walking the lists.
        // ConcurrentHashMap iteration order is unspecified, so when two keys hold effects with the
        // same id, either one may be returned.
        if (effectLists.isEmpty()) return null
        for (list in effectLists.values) {
            for (effect in list) {
                if (effect.effect_id == effectId) return effect
            }
        }
        return null
    }

    fun findEffectByResourceId(resourceId: String): Effect? {
        // Same scan as findEffectByEffectId, but matched on resource_id.
        if (effectLists.isEmpty()) return null
        for (list in effectLists.values) {
            for (effect in list) {
                if (effect.resource_id == resourceId) return effect
            }
        }
        return null
    }

    fun getEffects(key: String): List<Effect>? {
        return effectLists[key]
    }

    fun hasEffects(key: String): Boolean {
        val list = effectLists[key]
        // A missing key and an empty list both report false.
        return list != null && list.isNotEmpty()
    }

    fun putSingleEffect(effect: Effect, key: String) {
        // Overwrites the key's list with a one-element list, dropping whatever was stored there.
        val list = listOf(effect)
        effectLists[key] = list
    }
}
