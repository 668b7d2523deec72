/*
 * Runs the view model's action loop: actionChannel is turned into a flow, and each received action
 * goes to an EffectEventCollector, between trace markers.
 */
package app.ui

import com.bytedance.android.live.effect.music.BGMSongListViewModel

import Y.EffectEventCollector

import kotlinx.coroutines.flow.receiveAsFlow

suspend fun BGMSongListViewModel.HandleActionContinuation() {
    TraceLogger.begin("BGMSongListViewModel@6bca.handleAction\$1")
    // receiveAsFlow hands each action to one collector only, and collect suspends until the
    // channel closes, so the end marker waits for that.
    this.actionChannel.receiveAsFlow()
        .collect(EffectEventCollector<app.ui.BGMAction>(this, 121))
    TraceLogger.end("BGMSongListViewModel@6bca.handleAction\$1")
}
