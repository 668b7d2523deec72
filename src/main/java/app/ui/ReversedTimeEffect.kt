package app.ui

import com.ss.android.ugc.aweme.effect.EffectPointModel

/**
 * Mirrors the user effect points around the track duration when a reverse time effect
 * is applied or removed; the other supported time effects leave them unchanged.
 *
 * @param draftSession The basic draft info.
 * @param effectList The user effect list.
 */
class ReversedTimeEffect(
    val draftSession: () -> DraftSession,
    val effectList: () -> List<EffectPointModel>?,
    val startMapper: (Int) -> Int,
    val endMapper: (Int) -> Int
) : TimeEffect(draftSession) {

    /**
     * Reversing mirrors each point inside the track: duration 10000, start 1000 and end 3000
     * become 7000 and 9000. Mirroring twice restores the points, so remove repeats the same step.
     * Unsupported types throw only when the list has at least one effect.
     */
    override fun applyTimeEffect(type: TimeEffectType) {
        val list = effectList()
        list?.forEach { effect ->
            when {
                TimeEffectType.isReverse(type) -> {
                    val trackDuration = draftSession().getTrackDuration()
                    val start = trackDuration - effect.endPoint
                    val end = trackDuration - effect.startPoint
                    effect.startPoint = start
                    effect.endPoint = end
                }
                TimeEffectType.isRepeat(type) -> {
                    // Do nothing.
                }
                TimeEffectType.isSlowMotion(type) -> {
                    // Do nothing.
                }
                TimeEffectType.isNone(type) -> {
                    // Do nothing.
                }
                else -> throw UnsupportedOperationException("apply time effect: $type is not supported yet.")
            }
        }
    }

    /**
     * Same mirror as applyTimeEffect. A null list or one with no effects does nothing for any
     * type.
     */
    override fun removeTimeEffect(type: TimeEffectType) {
        val list = effectList()
        list?.forEach { effect ->
            when {
                TimeEffectType.isReverse(type) -> {
                    val trackDuration = draftSession().getTrackDuration()
                    val start = trackDuration - effect.endPoint
                    val end = trackDuration - effect.startPoint
                    effect.startPoint = start
                    effect.endPoint = end
                }
                TimeEffectType.isRepeat(type) -> {
                    // Do nothing.
                }
                TimeEffectType.isSlowMotion(type) -> {
                    // Do nothing.
                }
                TimeEffectType.isNone(type) -> {
                    // Do nothing.
                }
                else -> throw UnsupportedOperationException("remove time effect: $type is not supported yet.")
            }
        }
    }
}
