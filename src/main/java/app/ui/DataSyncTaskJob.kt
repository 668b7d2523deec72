/*
 * Runs one sync pass inside a trace section: it diffs the presenter's last synced model against
 * the given NLE model, with begin and end closed around that one call.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

class DataSyncTaskJob(
    private val presenter: EditorProSyncPresenter,
    private val nleModel: NLEModel
) {

    suspend fun run() {
        TraceLogger.begin("EDADataSyncEngine@50e2.startDataSyncTaskRunJob${'$'}1${'$'}1${'$'}1${'$'}1")
        val lastModel = presenter.lastSyncedModel
        presenter.diffAndSyncNleModels(lastModel, nleModel)
        TraceLogger.end("EDADataSyncEngine@50e2.startDataSyncTaskRunJob${'$'}1${'$'}1${'$'}1${'$'}1")
    }
}
