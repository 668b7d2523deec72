/*
 * Pairs an effect with the URL prefixes that are joined ahead of its cover image path.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class EffectPanelResult(val urlPrefixes: List<String>, val effect: Effect)
