/*
 * Awaits a Unit deferred inside a trace section, logs that it ended and returns the Int that Log.d
 * gives back.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent
import kotlinx.coroutines.Deferred

/** Waits for the instant clone result and logs its end. */
internal suspend fun Deferred<Unit>.fetchVoiceEffectList(): Int {
    TraceSection.begin("TTSPanelUIComponent@ceaf.fetchVoiceEffectList\$1\$1")
    val instantCloneRe = this@fetchVoiceEffectList.await()
    // The result is Log.d's own return value, not anything taken from the awaited Unit.
    val result = Log.d(TTSPanelUIComponent.TAG, "fetchInstantCloneInfo end.instantCloneRe:$instantCloneRe")
    TraceSection.end("TTSPanelUIComponent@ceaf.fetchVoiceEffectList\$1\$1")
    return result
}
