/*
 * Runs the compression step of a request and reports the outcome twice: as states pushed to the
 * emitter, and as a boolean handed to the collector. A precompressed request skips the work and
 * reports completion at once. Otherwise progress is forwarded while compressing, and any error
 * text turns the outcome into a failure and cancels the job supplied by getJob.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

private suspend fun launchCompressJob(
    xt: NleRequest,
    emitter: Emitter<AutoCutState>,
    metaExts: List<MetaExt>,
    collector: ValueErrorCollector<Boolean>,
    getJob: () -> Job?,
) {
    if(xt.isPrecompressed) {
        emitter.emit(ProgressValue(1f))
        emitter.emit(SuccessState(metaExts))
        collector.acceptValue(true)
        return
    }
    val compressError = SmartMovieUtils.compressMetaList(
        xt.extra,
        xt.metaExts,
    ) { p ->
        emitter.emit(ProgressValue(p.toFloat()))
    }
    // A null or empty string means success, and any text becomes the failure key.
    if (compressError.isNullOrEmpty().not()) {
        emitter.emit(
            FailureState(
                4,
                confirmation = "",
                key = compressError ?: "",
                dialogDetails = emptyMap()
            )
        )
        collector.acceptValue(false)
        getJob()?.cancel(
            CancellationException("getNLEModel compress failed")
        )
    } else {
        emitter.emit(SuccessState(metaExts))
        collector.acceptValue(true)
    }
}
