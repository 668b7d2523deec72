/*
 * Waits, up to a configured timeout, for an upload result from MusicTaskProvider, reports the
 * outcome and wraps it in a FeatureResult2. An empty or missing result yields zipUrl "empty" with
 * locally built metadata from buildMetaJson. A non-empty result is paired with the config returned
 * by uploadFrames. Both branches record lastResult and close the trace section before returning.
 */
package app.ui

import java.util.concurrent.TimeUnit

class ReuseMusicResultCoroutine(
    private val sceneType: Int,
    private val creationId: String,
    private val paths: List<String>,
) {
    suspend operator fun invoke(): FeatureResult2 {
        TraceSection.begin("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2\$2")
        val startTime: Long = System.currentTimeMillis()
        var uploadedResult: String? = null
        // -1 marks a status not yet decided.
        var resultCode: Int = -1
        try {
            val deferred = MusicTaskProvider.getUploadResult()
            // A null deferred leaves uploadedResult null, which later counts as FAIL.
            if (deferred != null) uploadedResult = deferred.timeout(ReuseTimeoutConfig.timeoutMs.value.toLong(), TimeUnit.MILLISECONDS).await()
        } catch (e: RuntimeException) {
            // Any RuntimeException from the timeout or await is recorded as TIMEOUT_CANCEL.
            resultCode = FetchStatus.TIMEOUT_CANCEL.ordinal
        }
        val endTime: Long = System.currentTimeMillis()
        // Example: no deferred keeps the code at -1 with a null result, so it becomes FAIL; a
        // timeout keeps TIMEOUT_CANCEL.
        if (resultCode == -1 && (uploadedResult == null || uploadedResult.isEmpty())) {
            resultCode = FetchStatus.FAIL.ordinal
        }

        // An empty string takes this branch as well as null.
        if (!StringUtils3.isNotEmpty(uploadedResult)) {
            MixEditingReporter.reportResult(
                resultCode,
                sceneType,
                creationId,
                null,
                endTime - startTime
            )

            val tempMeta = FeatureResult2.buildMetaJson(paths)
            MixEditingReporter.lastResult = Pair("empty", tempMeta)
            val result: FeatureResult2 = FeatureResult2()
            result.zipUrl = "empty"
            result.defaultRecConfig = tempMeta
            TraceSection.end("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2\$2")
            return result
        } else {
            resultCode = FetchStatus.SUCCESS.ordinal
            // Duration is measured again here instead of reusing endTime.
            val duration: Long = System.currentTimeMillis() - startTime
            MixEditingReporter.reportResult(
                resultCode,
                sceneType,
                creationId,
                uploadedResult,
                duration
            )

            // uploadFrames runs only when an uploaded result exists.
            val actualRecConfig = MusicTaskProvider.uploadFrames(paths)
            MixEditingReporter.lastResult = Pair(uploadedResult, actualRecConfig)
            val result: FeatureResult2 = FeatureResult2()
            result.zipUrl = uploadedResult
            result.defaultRecConfig = actualRecConfig
            TraceSection.end("MixEditingFeatureExtractionService@fa48.reuseAIMusicUploadedResult\$2\$2")
            return result
        }

    }
}
