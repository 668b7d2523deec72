/*
 * Finds the first URL that passes validation, then runs the image-log load on the I/O dispatcher
 * between trace markers.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun CellPayload.loadImageLog() {
    TraceLogger.begin("ImageLogReporter@b0a1.loadInner\$1")
    val firstValid = (urls?.firstOrNull { ImageLoader14.isValidUrl(it) })
    val hasValid = NonEmptyStrings.isNonEmpty(firstValid)
    val mainDispD = CoroutineDispatchers.mainDispatcher
    val ioD = IoDispatcher.dispatcher
    // The validity flag is worked out before the dispatcher switch, and a null urls list gives a
    // null firstValid.
    withContext(ioD) { ImageLogLoadSuspend(hasValid) }
    TraceLogger.end("ImageLogReporter@b0a1.loadInner\$1")
}
