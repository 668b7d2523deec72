/*
 * Extension on the beats panel fragment that runs initPlayerRepeat while the fragment is at least
 * STARTED, wrapped in trace begin/end markers.
 */
package app.ui

import X.TraceLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment

suspend fun AudioBeatsPanelFragment.initPlayer() {
    val qualifiedName = "AudioBeatsPanelFragment@7142.initPlayer$1"
    TraceLogger.begin(qualifiedName)
    // repeatOnLifecycle reruns the block on each return to STARTED and cancels it below STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        initPlayerRepeat()
    }
    TraceLogger.end(qualifiedName)
}
