/*
 * Runs the autocut feature fetch under a ten-second timeout and stores the pairs in the caller's
 * shared reference. A cancellation sets the caller's timeout flag to 1. Either way it then logs
 * the counts of flagged and unflagged inputs, the duration and success, and rethrows any captured
 * failure. Otherwise it returns only the feature objects.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.withTimeout

suspend fun autoCutFeaturesTimedContinuation(
    fileManifestWithFeatures:       ObjectRef<List<Pair<FeatureExtraction, Int>>?>,
    timedOut:                          IntRef,
    inputs:            List<FeatureInput>,
    scene:                 Set<String>,
): List<FeatureExtraction>? {
    TraceLogger.begin("AutoCutHelperKt@3851.getFeaturesExtraction\$3\$1")
    val begin = System.currentTimeMillis()
    var autoCutException: Throwable? = null
    try {
        // Gives up on feature extraction after 10 seconds.
        fileManifestWithFeatures.element =
            @Suppress("UNCHECKED_CAST")
            withTimeout(10_000L) {
                autoCutFeaturesFetchContinuation(inputs, scene)
            } as List<Pair<FeatureExtraction, Int>>?
    } catch (e: CancellationException) {
        // withTimeout signals expiry with a CancellationException subtype, so a timeout lands
        // here, as does any other cancellation.
        timedOut.element = 1
        autoCutException = e
    } catch (e: Throwable) {
        autoCutException = e
    }
    val duration = System.currentTimeMillis() - begin
    // Success is judged by the shared reference being non-null, not by whether an exception was
    // caught.
    val success = fileManifestWithFeatures.element != null
    // The timeout code reported is 0 on success. Otherwise it is the flag, which keeps the
    // caller's value unless a cancellation set it to 1.
    AutoCutLauncher.logFeatureFetch(
        inputs.count { it.flagged == false },
        inputs.count { it.flagged == true },
        if (success) 0 else timedOut.element,
        duration,
        success,
    )
    ToolsLog.info("jsmith", "success: $success, mobAutoCutFetchFeature duration:$duration")
    // Rethrowing only after the report means failed and timed-out attempts are logged too. On that
    // path the end trace marker below is not reached.
    autoCutException?.let { throw it }

    ToolsLog.log(
        LogTags6.AUTO_CUT,
        "msg-log",
        "getFeaturesExtraction, result: ${
            fileManifestWithFeatures.element?.map { it.first }?.map(FeatureExtraction::path)
        },${
            fileManifestWithFeatures.element?.map { it.second }
        }",
    )
    // Drops the Int from each pair, and a null result stays null.
    return fileManifestWithFeatures.element?.map { pair -> pair.first }.also {
        TraceLogger.end("AutoCutHelperKt@3851.getFeaturesExtraction\$3\$1")
    }
}
