/*
 * Wraps one suspending call to the panel's fetchInstantCloneInfo in a trace section, passing the
 * same fixed label to begin and end.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent

/** Fetches the instant clone info of the panel. */
internal suspend fun TTSPanelUIComponent.fetchInstantCloneResult() {
    TraceSection.begin("TTSPanelUIComponent@ceaf.fetchVoiceEffectList\$1\$instantCloneResult$1")
    this@fetchInstantCloneResult.fetchInstantCloneInfo()
    TraceSection.end("TTSPanelUIComponent@ceaf.fetchVoiceEffectList\$1\$instantCloneResult$1")
}
