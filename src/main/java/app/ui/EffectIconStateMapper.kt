/*
 * Builds a state reducer that writes a cover timestamp into one slot of the AIGC cover pair,
 * picked by icon type.
 */
package app.ui

import kotlin.jvm.functions.Function1

internal fun EffectIconStateMapper(coverPts: Float, iconType: EffectIconType): Function1<EffectEditState, EffectEditState> {
    // Female writes the first slot and male the second, so MALE with 1.5f gives (old first, 1.5f);
    // other types return the state unchanged.
    return { state ->
        when (iconType) {
            EffectIconType.EFFECT_ICON_FEMALE -> {
                state.copy(
                    aigcEffectCoverPtsPair = state.aigcEffectCoverPtsPair.copy(
                        first = coverPts
                    )
                )
            }
            EffectIconType.EFFECT_ICON_MALE -> {
                state.copy(
                    aigcEffectCoverPtsPair = state.aigcEffectCoverPtsPair.copy(
                        second = coverPts
                    )
                )
            }
            else -> state
        }
    }
}
