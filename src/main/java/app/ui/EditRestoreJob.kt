/*
 * Restores editor state once the editor is ready. It waits on the presenter, stops early if the
 * scope is no longer active, then resets every task in the presenter's chain. When debug logging
 * is on, it logs the elapsed milliseconds of the resets.
 */
package app.ui

import androidx.lifecycle.asFlow

class EditRestoreJob(
    private val presenter: EditorProSyncPresenter
) {

    suspend fun run(scope: CoroutineScope2) {
        TraceLogger.begin("EDADataSyncEngine@50e2.launchRestoreEditJob${'$'}1")
        presenter.stickerEngineApi?.selectionState?.let { selectionState ->
            selectionState.asFlow()?.let { flow ->
                flow.collectWith { value -> }
            }
        }
        presenter.awaitEditorReady()
        // The trace section is closed before this early return, so begin and end stay paired on
        // both exit paths.
        if (!scope.coroutineContext.isActive) {

            TraceLogger.end("EDADataSyncEngine@50e2.launchRestoreEditJob${'$'}1")
            return
        }
        val startTime = System.currentTimeMillis()
        presenter.diChain.forEach { task ->
            val nleModel = EditorUtils.getNleModel(presenter.editorContextApi)
            val videoModel = presenter.videoModel
            presenter.loadingApi?.editorStateLiveData()?.value

            task.reset()
        }
        // The cost covers only the reset loop, measured in wall clock milliseconds.
        val costTime = System.currentTimeMillis() - startTime
        if (presenter.isDebugLogEnabled) {
            ToolsLog.info(LogTag2.editor, "EDADataSyncEngine", "onRestoreDraft cost: $costTime")
        }

        TraceLogger.end("EDADataSyncEngine@50e2.launchRestoreEditJob${'$'}1")
    }
}
