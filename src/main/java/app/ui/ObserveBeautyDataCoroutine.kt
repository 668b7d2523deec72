/*
 * Forwards beauty view model events to the filter view model. A selection change applies the
 * event's effect as a filter, and a data reset applies it as a beauty effect. Other events are
 * ignored.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.CoroutineScope

private suspend fun LiveSmallItemBeautyViewModel.observeBeautyDataCoroutine(
    dataChannel: DataChannel,
    composerFilterViewModel: ComposerFilterViewModel,
    scope: CoroutineScope
) {
    events.collect { event ->
        when (event) {
            is ItemSelectionChanged -> {
                composerFilterViewModel.applyFilter(event.effect)
            }
            is ResetData -> {
                composerFilterViewModel.applyBeautyEffect(event.effect)
            }
        }
    }
}
