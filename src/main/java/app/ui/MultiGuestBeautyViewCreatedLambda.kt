/*
 * Sends ClearRequestEvent through the fragment view model's event channel inside a trace section;
 * if the view model is null, the send is skipped but the section still closes.
 */
package app.ui

import com.bytedance.android.live.effect.panel.LiveMultiGuestBeautyEffectFragment

class MultiGuestBeautyViewCreatedLambda(private val fragment: LiveMultiGuestBeautyEffectFragment) {
    suspend fun run() {
        TraceSection.begin("LiveMultiGuestBeautyEffectFragment@20f3.onViewCreated$5")
        fragment.viewModel?.eventChannel?.send(ClearRequestEvent)
        TraceSection.end("LiveMultiGuestBeautyEffectFragment@20f3.onViewCreated$5")
    }
}
