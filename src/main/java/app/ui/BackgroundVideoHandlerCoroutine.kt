/*
 * Generates AIGC info for one media item from the context's creative info, then applies it to that
 * context on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlinx.coroutines.withContext

suspend fun BackgroundVideoHandlerCoroutine(sceneKotlinAdapter: MediaModel, param: ShortVideoContext) {
    TraceLogger.begin("RecordStickerExtensionKt@6df8.createBackgroundVideoHandler\$6\$1")
    val info = param.creativeInfo
    val aigcInfo = C2paManifestUtils.generateAigcInfo(sceneKotlinAdapter, info, C2paManifestUtils.getTimeoutMs(), null)
    // Only the apply step switches to IO; generation runs on the caller's dispatcher.
    withContext(IoDispatcher.getDispatcher()) {
        AigcInfoApplyCoroutine(param, aigcInfo)
    }
    TraceLogger.end("RecordStickerExtensionKt@6df8.createBackgroundVideoHandler\$6\$1")
}
