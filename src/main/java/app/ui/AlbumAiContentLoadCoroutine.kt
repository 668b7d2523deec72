/*
 * Loads AI content records for the selected media paths and merges the converted models into a
 * shared list. run() passes the paths as selection order to the repository and waits for the
 * result on the worker scheduler. Each record goes through the AI data manager's converter. Then,
 * under the lock, the presenter's loadedCount is raised by the model count and the models are
 * appended.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

// 分割自 AlbumSelectionRestoreComponent$onCreate$1$list$1$aiContentDeferred$1#invokeSuspend
class AlbumAiContentLoadCoroutine(
    private val selectedPaths: List<String>,
    private val presenter: AlbumSelectionRestorePresenter,
    private val mutex: SuspendDataSink,
    private val list: MutableList<TikTokMediaModel>,
) {
    suspend fun run() {
        TraceLogger.begin("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$aiContentDeferred\$1")
        // With no selected paths, nothing is queried and the shared list and count stay untouched,
        // but the trace is still closed.
        if (selectedPaths.isEmpty()) {
            TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$aiContentDeferred\$1")
            return
        }
        val aiDataManager = presenter.getAiContentDataManager2()
        val aiStartTime = System.currentTimeMillis()
        val loadedList: List<TikTokMediaModel> = try {
            val response = AlbumAiContentRepositoryProvider.getAiContentRepository()?.fetchAiContent(
                AiContentQuery(
                    includeScoreInfo = true,
                    includeThumbnail = false,
                    thumbnailSize = 3,
                    selectionOrder = selectedPaths,
                )
            )
            // A missing repository or response gives an empty list, so the locked block below
            // still runs and adds zero.
            if (response != null) {
                // Synchronous load of the AI content items on the given scheduler
                val items = response.runOn(AsyncSchedulers.WORKER).getResult()
                val result = ArrayList<TikTokMediaModel>()
                for (aiContent in items) {
                    val model = aiDataManager.modelConverter.convert(aiContent)
                    // Records the converter cannot map are dropped. If 5 records come back and 2
                    // convert to null, loadedCount grows by 3.
                    if (model != null) {
                        result.add(model)
                    }
                }
                result
            } else {
                emptyList()
            }
        } finally {
            // The cost is logged whether the fetch succeeds or throws, and a thrown error skips
            // the merge below.
            ToolsLog.info(
                AiContentLogTag.LOG,
                "AiContentDataManager",
                "loadLocalAiContentDataSync with local media cost: ${System.currentTimeMillis() - aiStartTime}"
            )
        }
        // The counter and the list change together while the lock is held, so another holder of
        // the same lock sees both updates or neither.
        mutex.lock(null)
        try {
            presenter.loadedCount += loadedList.size
            list.addAll(loadedList)
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("AlbumSelectionRestoreComponent@8c7.onCreate\$1\$list\$1\$aiContentDeferred\$1")
    }
}
