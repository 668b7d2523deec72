/*
 * Pairs an effect with its MattingType; neither field is optional or nullable.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class MattingModel(
    val type: MattingType,
    val effect: Effect,
)
