/*
 * Asks the scene for the favorite effects saved for the given panel, suspending until the list is
 * returned.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun EditPanelPanelFavoriteComponent.fetchEffectsFromLocal(
    scene: EffectSearchScene,
    panel: String
): List<Effect> {
    return scene.loadFavoriteEffects(panel)
}
