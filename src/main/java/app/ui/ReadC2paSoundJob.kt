/*
 * Reads AIGC info with defaults for one media item inside a trace section; batchReadC2paSoundsJob
 * starts one of these per sound.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

internal suspend fun readC2paSoundJob(mediaModel: MediaModel): Any? {
    TraceLogger.begin("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2\$1\$asyncTask\$1")
    val result = C2paManifestUtils.readAigcInfoWithDefaults(mediaModel)
    TraceLogger.end("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2\$1\$asyncTask\$1")
    return result
}
