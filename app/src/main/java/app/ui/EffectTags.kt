/*
 * Reads an effect's tags: the first non-empty tag (or an empty string), and whether a given tag is
 * present.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

object EffectTags {
    fun getFirstTag(effect: Effect?): String = (effect?.tags?.firstOrNull { !it.isNullOrEmpty() } as? String) ?: ""
    fun hasTag(effect: Effect, tag: String?): Boolean {
        val tags = effect.tags
        return tag?.let { tags?.any { t -> t == tag } } == true
    }
}
