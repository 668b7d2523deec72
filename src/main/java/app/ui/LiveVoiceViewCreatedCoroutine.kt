/*
 * Sends ClearRequestEvent on the fragment's view model channel if both the view model and the
 * channel are non-null, inside a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.voiceeffect.LiveVoiceEffectDialogFragment

suspend fun liveVoiceViewCreatedCoroutine(fragment: LiveVoiceEffectDialogFragment) {
    TraceSection.begin("LiveVoiceEffectDialogFragment@8620.onViewCreated$1")
    fragment.viewModel?.channel?.send(ClearRequestEvent)
    TraceSection.end("LiveVoiceEffectDialogFragment@8620.onViewCreated$1")
}
