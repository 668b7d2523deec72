/*
 * Reuses AI music results through one shared Deferred stored on the service. If an earlier request
 * is still active, its result is awaited. If it completed without cancellation, its value is
 * returned. Otherwise a new async job is started and stored so later callers can share it.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * reuseAIMusicUploadedResult
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("LongParameterList")
suspend fun MixEditingFeatureExtractionService.reuseAIMusicUploadedResult(
    audioWorkIds: String,
    scene: Int,
    featureTypes: List<String>,
): List<AIEditRspModel.AIMusic?>? = coroutineScope {
    TraceSection.beginSection("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2")
    zipFilePathFeatureExtraction?.run {
        // Inside run, isActive and isCompleted refer to the stored Deferred, not the current
        // coroutine.
        if (isActive) return@coroutineScope await().also {
            TraceSection.endSection("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2")
        }
        else if (isCompleted && !isCancelled) return@coroutineScope getCompleted().also {
            TraceSection.endSection("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2")
        }
    }
    // The job is a child of this coroutineScope, so cancelling the caller cancels it, and a later
    // call then starts a new job.
    zipFilePathFeatureExtraction = async {
        FeatureExtractionTask.reuseAIMusicResult(scene, audioWorkIds, featureTypes)
    }
    // The trace section is closed on this path just as on the early returns.
    zipFilePathFeatureExtraction?.await().also {
        TraceSection.endSection("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2")
    }
}
