/*
 * Turns an upstream exception into a CompressError with code -1, logs it at error level and emits
 * it to the collector, all inside a trace section.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CompressResult>.compressMeta(e: Throwable) {
    TraceSection.begin("SmartMovieMediaProcessor@7e98.compressMeta\$event\$1")
    val result = CompressError(
        "Compression failed with exception: ${e.message}",
        -1
    )
    val errorMsg = "Compression failed with exception: ${e.message}"
    SmartMovieLogger.log(
        LogLevel.LEVEL_ERROR,
        "SmartMovieMediaProcessor $errorMsg"
    )
    emit(result)
    TraceSection.end("SmartMovieMediaProcessor@7e98.compressMeta\$event\$1")
}
