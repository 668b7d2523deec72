/*
 * Inside its own trace section, sends ClearRequestEvent to the fragment view model's event
 * channel; a null view model or channel makes the send a no-op before the section ends.
 */
package app.ui

import com.bytedance.android.live.effect.panel.LiveMultiGuestBeautyEffectFragment

class MultiGuestBeautyViewCreatedStep(private val fragment: LiveMultiGuestBeautyEffectFragment) {
    suspend fun run() {
        TraceSection.begin("LiveMultiGuestBeautyEffectFragment@20f3.onViewCreated$4$1")
        fragment.viewModel?.eventChannel?.send(ClearRequestEvent)
        TraceSection.end("LiveMultiGuestBeautyEffectFragment@20f3.onViewCreated$4$1")
    }
}
