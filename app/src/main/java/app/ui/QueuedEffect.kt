/*
 * Pairs an effect with the batch id it was queued under.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class QueuedEffect(
    val effect: Effect,
    val batchId: Long,
)
