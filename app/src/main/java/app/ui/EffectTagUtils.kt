/*
 * Extension helpers on Effect for matching tags and checking the effect id.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

fun Effect.hasTag(tag: String?): Boolean {
    if (tag == null) return false
    tags?.forEach {
        if (it == tag) return true
    }
    return false
}

fun Effect?.getFirstTag(): String {
    // Skips null and empty tags and returns "" when none remain, so callers never get null.
    return this?.tags?.firstOrNull { it?.isNotEmpty() == true } ?: ""
}

fun Effect?.isInvalidEffectId(): Boolean {
    // Gives true when the effect, its id or a parse is null, or the id is negative: "-1" and "abc"
    // give true, "42" gives false.
    return this?.effectId?.toIntOrNull()?.let { it < 0 } != false
}
