/*
 * Turns the callback-based cropAndCopy into a suspending call. It resolves and prepares the
 * creative's file location from ctx, then passes the chosen media and a callback holding the
 * continuation and start time. It returns whatever value the coroutine is resumed with, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS46S0100100_1

/**
 * Processes the chosen media into the creative's file location and suspends until the callback delivers the result.
 */
suspend fun decodeTemplateTask(
    chosenResultImpl: PhotoModeTemplateChosenResultImpl,
    ctx: ShortVideoContext,
    path: ArrayList<MediaModel>,
): Any? {
    TraceSection.begin("PhotoModeTemplateChosenResultImpl@e1dd.startUseTemplate\$1\$decodeTask\$1")
    // The start time is taken before suspending and handed to the callback together with the
    // continuation.
    val startTime = System.currentTimeMillis()
    val result = suspendCoroutine<Any?> { continuation ->
        val finalPath = CreativeFileResolver.resolveFile(ctx.creativeInfo).also { CreativeFileResolver.prepare(ctx.creativeInfo) }
        CropRectUtils.cropAndCopy(finalPath, null, path, AwS46S0100100_1(continuation, startTime, 0))
    }
    TraceSection.end("PhotoModeTemplateChosenResultImpl@e1dd.startUseTemplate\$1\$decodeTask\$1")
    return result
}
