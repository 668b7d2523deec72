/*
 * Begins a trace section, asks the editor for a model, turns it into a flow and collects that flow
 * into a progress collector tied to the continuation.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import app.ui.I2VProgressCollector

class AutoCutRestoreJob(
    private val editor: NLEEditor,
    private val continuation: ResumeHandle<Unit>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutRes\$2\$job\$1")
        val model = this.editor.LJIIIIZZ()
        val flow = SmartMovieApi.flowOf(model)
        flow.collect(I2VProgressCollector(this.continuation, 36))
        // Runs only if collection returns normally, because a thrown exception skips this end
        // marker.
        TraceLogger.end("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutRes\$2\$job\$1")
    }
}
