/*
 * Turns a list of picked media into processed results, either through an optional preprocess
 * manager or by launching one IO-dispatched task per item and awaiting them all. Both paths fill
 * tmpResultList, which is then replayed through processMedia into resultMap and pathList. The
 * final list follows mediaList order and goes to onComplete through a task launched on the
 * callback dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ImageModeProcessJob(
    private val preprocessManager: PhotoPreprocessManager?,
    private val mediaList: ArrayList<MediaModel>,
    private val outputDir: File,
    private val deferreds: ArrayList<Deferred<Any>>,
    private val resultMap: ConcurrentHashMap<String, MediaModel>,
    private val pathList: CopyOnWriteArrayList<String>,
    private val onComplete: (ArrayList<MediaModel>) -> Unit,
    private val timeoutMillis: Long,
) : TracedSuspendJob {
    override suspend fun run(coroutineScope: CoroutineContextHolder) {
        val tmpResultList = ConcurrentHashMap<MediaModel, String>()

        val usePreprocess = BooleanHolder()
        // When the gate is off or no manager was supplied, the manager path is skipped entirely.
        if (GateWillow.isEnabled()) {
            preprocessManager?.let { manager ->
                val preprocessResult = manager.processPhotos(
                    mediaList = mediaList,
                    tmpResultList = tmpResultList,
                    resultMap = resultMap
                )
                usePreprocess.element = preprocessResult
            }
        }

        // The per-item fallback runs whenever usePreprocess.element is false, for example when the
        // manager returned false.
        if (!usePreprocess.element) {
            mediaList.forEach { model ->
                val path = if (model.filePath.contains("tt_moments")) {
                    LocalFile(outputDir.path, hash(model.filePath)).path
                } else {
                    LocalFile(
                        outputDir.path,
                        cacheName(model.modify, model.filePath),
                    ).path
                }
                val job = coroutineScope.async(
                    context = CoroutineDispatchers.io,
                    block = ImageModeEntryTask(model, path, pathList, resultMap, tmpResultList),
                )
                deferreds.add(job)
            }
            // awaitAll rethrows the first failure, so one failed item stops run before any results
            // are collected.
            deferreds.awaitAll()
        }
        tmpResultList.forEach { (model, path) -> processMedia(model, path, pathList, resultMap) }

        val resultList = ArrayList<MediaModel>().apply {
            // Walking mediaList rather than resultMap keeps the caller's order and drops items
            // that produced no result.
            for (model in mediaList) {
                resultMap[model.filePath]?.let { add(it) }
            }
        }
        coroutineScope(CoroutineDispatchers.callback).launch(
            block = ImageModeCompletionTask(onComplete, resultList, timeoutMillis),
        )
    }
}
