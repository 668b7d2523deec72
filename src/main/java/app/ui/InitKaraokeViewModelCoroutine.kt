/*
 * Collects the fragment's view model event flow, turning ShowLoading and HideLoading events into
 * showLoading and hideLoading calls and ignoring other events.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestTabFragment

private suspend fun KaraokeRequestTabFragment.initViewModel() {
    TraceBridge.begin("KaraokeRequestTabFragment@fd31.initViewModel$1")
    val eventFlow = viewModel?.eventFlow
    // With no view model or flow, the trace section is closed and nothing is collected.
    if (eventFlow == null) {
        TraceBridge.end("KaraokeRequestTabFragment@fd31.initViewModel$1")
        return
    }
    eventFlow.collect {
        if (it is KaraokePopViewModel.LoadEvent.ShowLoading) {
            showLoading()
            return@collect
        }
        if (it is KaraokePopViewModel.LoadEvent.HideLoading) {
            hideLoading()
        }
    }
}
