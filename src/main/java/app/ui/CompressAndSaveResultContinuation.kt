/*
 * Builds one PictureInfoOpt per upload. The needFeature flag picks between the processor's
 * algorithms and frame extraction, and a trace section is closed on every return.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.PictureInfoOpt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.UploadInfoOpt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.compressAndSave(
    uploadInfo: UploadInfoOpt,
    processor: AlgorithmSystemManager,
    extra: String,
): PictureInfoOpt {
    TraceSection.begin("AlgorithmSystemManagerExt@93da.compressAndSave$2\$results\$1\$1")
    // A cancelled scope yields an empty result, and the trace must still be ended here so begin
    // and end stay paired.
    if (!isActive) { // 可能被取消了
        TraceSection.end("AlgorithmSystemManagerExt@93da.compressAndSave$2\$results\$1\$1")
        return PictureInfoOpt()
    }
    val result = if (uploadInfo.needFeature) {
        processor.runAlgorithms(uploadInfo, extra)
    } else {
        // Frame extraction decodes and writes image files, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            SmartMovieMediaProcessor.extractorFrame(uploadInfo, extra)
        }
    }
    TraceSection.end("AlgorithmSystemManagerExt@93da.compressAndSave$2\$results\$1\$1")
    return result
}
