/*
 * Turns a media key into a MediaModel on the IO dispatcher, then suspends while a check chosen by
 * media type hands the continuation to a success or cancel callback object. Videos go through the
 * MediaLauncher kept on the InterceptorBuilder, which is created on first use. Images either skip
 * the aspect-ratio test or are rejected when one side exceeds 2.4 times the other; a rejection
 * reports an error and logs an event. A null or empty key yields null without suspending, and
 * TraceLogger begin and end calls bracket the whole body.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun covertMediaModelsContinuation(
    mediaKey: String?,
    mediaIndex: Int,
    mediaExtra: String?,
    interceptorBuilder: InterceptorBuilder,
    skipRatioCheck: Boolean
): Any? {
    TraceLogger.begin("MediaModelUtils@eeea.covert2MediaModels\$1\$1\$1")

    // A null or empty key skips the conversion, which leaves the final result null.
    val data = if (mediaKey != null && mediaKey.length != 0) {
        @Suppress("UNCHECKED_CAST")
        withContext(
            CoroutineDispatchers.IO,
            CovertToMediaModelCoroutine(mediaKey, mediaIndex.toLong(), mediaExtra, null)
                as suspend CoroutineScope.() -> MediaModel?
        )
    } else {
        null
    }

    val result = if (data != null) {
        suspendCoroutine<Any?> { cont ->
            val successFn = AwS401S0200000_7(data, cont, 60)
            val cancelFn = AwS534S0100000_7(cont, 293)

            if (data.isVideo()) {
                // The launcher is created once and stored on the builder, so later videos reuse it
                // with the same enter_from value.
                if (interceptorBuilder.mediaLauncher == null) {
                    val launcher = MediaLauncher(interceptorBuilder.context)
                    launcher.enterFrom = "enter_from_multi"
                    interceptorBuilder.mediaLauncher = launcher
                }

                interceptorBuilder.mediaLauncher?.launch(
                    data,
                    true,
                    1000L,
                    -1L,
                    true,
                    false,
                    false,
                    AwS366S0200000_7(successFn, data, 53),
                    AwS366S0200000_7(cancelFn, data, 54)
                )
            } else if (skipRatioCheck) {
                // With skipRatioCheck set, images bypass the 2.4 ratio test, cache their type and
                // size, and then succeed.
                ServiceLocator30.getInstance().mediaCache()
                    .updateMediaTypeCache(data.getFilePath())

                ServiceLocator30.getInstance().mediaCache()
                    .cacheImageSize(data.getFilePath())

                successFn.invoke()
            } else if (
                data.width > (data.height * 2.4) ||
                data.height > (data.width * 2.4)
            ) {
                // This branch is reached when one side is more than 2.4 times the other. For
                // example, 2500x1000 is rejected because 1000 * 2.4 = 2400 < 2500, while 2400x1000
                // is accepted because the test is strict.
                ShootWayLauncher.reportError(0, 1)

                val builder = ParamsBuilder2()
                builder.params.put("errorCode", -9)
                builder.params.put("errorMsg", "")
                TTLogEvent.logWithLevel(
                    "aweme_movie_import_error_rate",
                    1,
                    builder.toJson()
                )

                // Rejected images finish through the cancel callback instead of the success one.
                cancelFn.invoke()
            } else {
                ServiceLocator30.getInstance().mediaCache()
                    .updateMediaTypeCache(data.getFilePath())

                ServiceLocator30.getInstance().mediaCache()
                    .cacheImageSize(data.getFilePath())

                successFn.invoke()
            }
        }
    } else {
        null
    }

    // The end call runs only after the suspended branch has resumed, or at once when there was no
    // data.
    TraceLogger.end("MediaModelUtils@eeea.covert2MediaModels\$1\$1\$1")
    return result
}
