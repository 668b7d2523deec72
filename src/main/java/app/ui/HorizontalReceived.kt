/*
 * Successful horizontal result that pairs the received effects data with its chunk metrics.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel

data class HorizontalReceived(
    val data: HorizontalEffectsModel,
    val metrics: ChunkMetrics
) : HorizontalResult
