/*
 * Forwards the panel to the scene's callback-based query and returns the effect list with two
 * boolean flags as a Triple.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun EditPanelPanelFavoriteComponent.fetchEffectsFromServer(
    scene: EffectSearchScene,
    panel: String
): Triple<List<Effect>, Boolean, Boolean> {
    return scene.queryEffectsWithCallback(panel)
}
