/*
 * Builds a MediaModel with a fresh random id for each entry of mList, stores an AIGCInfo on that
 * entry, then reads C2PA data for all media at once in the given scope and waits for the results
 * within a time limit.
 */
package app.ui

import com.ss.android.ugc.aweme.choosemusic.fragment.ImportDeviceSoundsFragment
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun ImportDeviceSoundsFragment.batchReadC2paSoundsJob(scope: CoroutineScope): Any? {
    TraceLogger.begin("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2")
    // When import is unavailable, the trace section is closed before returning null so begin and
    // end stay paired.
    if (!ImportAvailability.isAvailable()) {
        TraceLogger.end("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2")
        return null
    }

    val deferredModels = mList.map { musicModel ->
        val media = MediaModel(UUID.randomUUID().toString())
        media.setLocalPath(musicModel.localPath)
        musicModel.aigcInfo = AIGCInfo(
            contentLabel = media.id,
            hasC2pa = media.hasC2pa(),
        )
        scope.async { readC2paSoundJob(media) }
    }

    val timeout = C2paManifestUtils.retryDelayMs
    // Returns null if the reads do not all finish within C2paManifestUtils.retryDelayMs; otherwise
    // returns their results in mList order.
    val result = withTimeoutOrNull<Any>(timeout) {
        deferredModels.awaitAll()
    }
    TraceLogger.end("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2")
    return result
}
