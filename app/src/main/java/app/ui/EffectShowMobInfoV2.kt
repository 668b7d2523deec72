/*
 * Holds the same fields as EffectShowMobInfo but is a separate type, so its generated equals never
 * matches an EffectShowMobInfo instance.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class EffectShowMobInfoV2(
    val effect: Effect,
    val imprPos: Int,
    val tabName: String,
    val tabKey: String,
    val bundle: Bundle,
    val isDefaultOnShootPage: Boolean,
    val isPropPanelCache: Boolean = false
) {
    // Printed under the same name as EffectShowMobInfo
    override fun toString(): String {
        // Replaces the generated text, so logged output cannot tell the two classes apart; fields
        // appear in constructor order.
        return "EffectShowMobInfo(effect=$effect, imprPos=$imprPos, tabName=$tabName, tabKey=$tabKey, " +
            "bundle=$bundle, isDefaultOnShootPage=$isDefaultOnShootPage, isPropPanelCache=$isPropPanelCache)"
    }
}
