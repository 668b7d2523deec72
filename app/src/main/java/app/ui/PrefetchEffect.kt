/*
 * Pairs an effect with a sort priority for prefetch queueing.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class PrefetchEffect(
    val effect: Effect,
    val priority: Long
)
