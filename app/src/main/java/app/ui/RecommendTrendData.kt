/*
 * Holds a list of Effect objects in the effectId field.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class RecommendTrendData(
        val effectId: List<Effect>
)
