/*
 * Runs the album-selection restore on creation: starts a performance monitor, loads the saved
 * selection on the IO dispatcher, and, if anything came back, calls cancelJobs on the current
 * context, pushes the models into view-model state and records their IDs as selected.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.performance.AlbumSelectionRestorePerformanceMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.RestoreOnCreateCoroutine(scope: AlbumSelectionRestorePresenter) {
    TraceLogger.begin("AlbumSelectionRestoreComponent@8c7.onCreate\$1")
    // The context is resolved before switching threads and passed to the loader.
    val context = scope.getHostScene().requireContext()
    ShortVideoHolder.getHelper().start(AlbumSelectionRestorePerformanceMonitor, null as LogExtra?)
    val models = withContext(CoroutineDispatchers.getIoDispatcher()) {
        LastSelectionLoader(scope, context)
    }
    if (!models.isEmpty()) {
        JobUtils.cancelJobs(coroutineContext)
        scope.getChooseMediaViewModel().setStateSafely(CapturedListLambda(models, 45))
        val selectedIds = scope.selectedIds
        val ids = models.map { it.id }
        selectedIds.addAll(ids)
    }
    TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1")
}
