/*
 * Rejects effects when the category key is the favorite sticker category; for any other category,
 * the supplied predicate decides.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Category effect filter
 */
class CategoryEffectFilter(private val predicate: (Effect) -> Boolean) : EffectFilter() {
    override fun accepts(effect: Effect, categoryKey: String): Boolean {
        // Handle favorite category
        if (categoryKey == "sticker_category:favorite") return false

        return predicate(effect)
    }
}
