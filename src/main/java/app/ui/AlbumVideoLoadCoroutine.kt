/*
 * Loads local media for the selected paths, with the paths passed as selection order, and appends
 * them as TikTok media models to a shared list. The lock is held while the presenter's item count
 * is set and each loaded model is converted with the presenter's factory and added.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

// 分割自 AlbumSelectionRestoreComponent$onCreate$1$list$1$videoDeferred$1#invokeSuspend
class AlbumVideoLoadCoroutine(
    private val selectedPaths: List<String>,
    private val context: Context,
    private val mutex: SuspendDataSink,
    private val presenter: AlbumSelectionRestorePresenter,
    private val list: MutableList<TikTokMediaModel>,
) {
    suspend fun run() {
        TraceLogger.begin("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$videoDeferred\$1")
        // An empty selection skips loading and leaves the list and count as they are.
        if (selectedPaths.isEmpty()) {
            TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$videoDeferred\$1")
            return
        }
        val videoList = MediaLoader.loadMediaList(
            context,
            -1,
            0,
            MediaLoadOptions(selectionOrder = selectedPaths),
            false
        )
        mutex.lock(null)
        try {
            // itemCount is assigned, not added to: 4 loaded items set it to 4 whatever it held
            // before.
            presenter.itemCount = videoList.size
            for (mediaModel in videoList) {
                list.add(TikTokMediaModel.toTikTokModel(presenter.getMediaModelFactory2(), mediaModel))
            }
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$videoDeferred\$1")
    }
}
