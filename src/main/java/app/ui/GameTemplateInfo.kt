/*
 * Immutable holder that pairs a game template's title, ids and icon URL with its config and
 * effect.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class GameTemplateInfo(
    val templateTitle: String,
    val templateId: String,
    val resourceId: String,
    val iconUrl: String,
    val templateConfig: GameEffectTemplateConfig,
    val effect: Effect,
)
