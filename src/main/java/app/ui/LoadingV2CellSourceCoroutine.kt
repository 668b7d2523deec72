/*
 * Coroutine body that loads a LoadingV2Cell's data source with the parent's context and starts the
 * cell's alpha player on it, wrapped in trace begin and end markers.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell
import kotlinx.coroutines.CoroutineScope

class LoadingV2CellSourceCoroutine(
    private val cell: LoadingV2Cell,
    private val parent: ViewGroup
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("LoadingV2Cell@95b8.onCreateItemView\$3")
        val source = cell.loadDataSource(parent.context)
        // A null source, loading view or controller skips playback.
        if (source != null) {
            cell.alphaLoadingView?.playerController?.start(source)
        }
        TraceLogger.end("LoadingV2Cell@95b8.onCreateItemView\$3")
    }
}
