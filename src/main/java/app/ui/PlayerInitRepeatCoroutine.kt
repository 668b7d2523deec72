/*
 * Builds a BlockFlow of Int values from trackMoveTime, prepares it, runs it on the main dispatcher
 * and collects it with an EditorFlowCollector, between trace markers.
 */
package app.ui

import X.AppDispatchers
import X.BlockFlow
import X.TraceLogger
import X.prepare
import X.runOn
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment
import Y.EditorFlowCollector

suspend fun AudioBeatsPanelFragment.initPlayerRepeat() {
    val qualifiedName = "AudioBeatsPanelFragment@7142.initPlayer$1$1"
    TraceLogger.begin(qualifiedName)
    BlockFlow<Int> {
        // The labelled receiver passes the fragment itself to trackMoveTime.
        trackMoveTime(this@initPlayerRepeat)
    }.prepare().runOn(AppDispatchers.mainDispatcher).collect(EditorFlowCollector(this, 26))
    TraceLogger.end(qualifiedName)
}
