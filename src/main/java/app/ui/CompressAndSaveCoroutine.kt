/*
 * Runs compressAndSaveResult for each upload entry concurrently on the IO dispatcher inside the
 * caller's scope, then waits for all of them. It keeps only results with a non-empty path and a
 * positive width and height, and trace markers surround the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.PictureInfoOpt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.UploadInfoOpt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

/**
 * 源方法 AlgorithmSystemManagerExt.compressAndSave 的协程体。
 */
internal suspend fun CoroutineScope.compressAndSave(
    uploadInfoList: List<UploadInfoOpt>,
    pictureInfoProcessor: PictureInfoProcessor,
    cacheDir: String
): List<PictureInfoOpt> {
    TraceLogger.begin("AlgorithmSystemManagerExt@93da.compressAndSave\$2")
    // awaitAll returns results in list order, so surviving pictures keep the order of
    // uploadInfoList. For example, with three entries where the second comes back with width 0,
    // two pictures are returned: the first and the third.
    return uploadInfoList
        .map { uploadInfo ->
            CoroutineLauncher4.async(this, Dispatchers2.IO) {
                compressAndSaveResult(uploadInfo, pictureInfoProcessor, cacheDir)
            }
        }
        .awaitAll()
        .filter { pictureInfoOpt ->
            pictureInfoOpt.path.isNotEmpty() && pictureInfoOpt.width > 0 && pictureInfoOpt.height > 0
        }
        .also { TraceLogger.end("AlgorithmSystemManagerExt@93da.compressAndSave\$2") }
}
