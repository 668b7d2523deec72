package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo

/** Awaits every pending result in order and collects the values. */
private suspend fun awaitLocalSoundInfos(deferredList: List<PendingResult<AIGCInfo>>): List<AIGCInfo> {
    TraceLogger.begin("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2\$2")

    // Sequential awaits keep the input order; an empty list returns an empty list.
    val result = deferredList.map { deferred -> deferred.await() }

    TraceLogger.end("ImportDeviceSoundsFragment@5e82.batchReadC2PALocalSounds\$2\$2")
    return result
}
