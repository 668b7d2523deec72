/*
 * Combines the full-width scene's effect list, download result, show/hide and scroll states with
 * two ConsumeOnce events that have no defaults.
 */
package app.ui

import kotlin.Pair

data class FullWidthSceneStates(
    val effectListState: ValueState<EffectListState>,
    val effectDownloadState: ValueState<ResultState<Unit>?>,
    val relayoutEvent: ConsumeOnce<Boolean>?,
    val marginState: ConsumeOnce<Pair<Int, Boolean>>?,
    val carouselShowHideState: ValueState<Boolean>,
    val canScrollFlow: ValueState<Boolean>
)
