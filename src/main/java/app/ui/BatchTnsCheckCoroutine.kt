/*
 * Runs a batch content check on the processed images and turns the server's verdict into either an
 * exception or a one-image result. The decrypted URIs of all images are sent together through a
 * background coroutine. On failure it logs analytics and throws TnsCheckFailException, with a code
 * and reason picked from the response's error code. On a pass it logs which input image the server
 * chose and returns only that URI.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.socialavatar.network.socialavatar.BatchTnsResponse
import java.util.Collections

suspend fun batchTnsCheckCoroutine(
    processedImages: List<DMUploadImageResult>,
    creationMethod: UploadMethod,
    sourceUri: String?,
    creationStartTime: Long
): List<DMUploadImageResult> {
    TraceLogger.beginSection("SocialAvatarGenerator@55bc.timeoutAction\$2")
    // Incremented before the request, so it counts every attempt, including ones that end in the
    // exception below.
    SocialAvatarCreator.reportTnsCount++
    val imageUris = processedImages.map { it.decryptData?.uri ?: "" }

    // Images without decryptData are sent as empty strings, keeping one entry per image in order;
    // the result is cast, so any other return type throws ClassCastException.
    val response = CoroutineLauncher6.withContext(
        CoroutineDispatchers.background,
        SocialAvatarBatchTnsCoroutine(imageUris, null)
    ) as BatchTnsResponse

    // A null isTnsPassed is treated the same as false.
    val isPassed = response.isTnsPassed == true
    if (!isPassed) {
        // Falls back to the text "null" when extra or its logId is missing.
        val logId = if (response.extra?.logId != null) response.extra?.logId else "null"
        val errorMsg =
            "batch tns failed $logId errorCode:${response.errorCode} statusCode:${response.errorCode} logid: $logId"
        SocialAvatarCreator.instance.logTnsCheck(creationMethod, "fail")
        // Without a sourceUri the flow is always reported as not exited.
        val hasExitedUploadingFlow = if (sourceUri != null) {
            SocialAvatarUploadStatus.hasExitedUploadingFlow(sourceUri)
        } else false
        AnalyticsLogger.instance.logSocialAvatarUploadRequest(
            status = "fail",
            type = creationMethod.param,
            hasExitedUploadingFlow = hasExitedUploadingFlow,
            failType = "tns_check",
            duration = (SystemClock.elapsedRealtime() - creationStartTime).toFloat(),
            message = "tns check fail"
        )

        // For example, errorCode 3002443 selects the face-detection code; any unlisted or null
        // code falls back to the TNS check failure, and the reason below follows the same mapping.
        val code = when (response.errorCode) {
            3002442 -> ImageFailureCode.FAILURE_IMAGE_TNS_CHECK
            3002443 -> ImageFailureCode.FAILURE_IMAGE_FACE_DETECTION_CHECK
            3002444 -> ImageFailureCode.FAILURE_IMAGE_INTERNAL_ERROR
            else -> ImageFailureCode.FAILURE_IMAGE_TNS_CHECK
        }
        val reason = when (response.errorCode) {
            3002442 -> CreationFailureReason.FAILURE_IMAGE_TNS_CHECK
            3002443 -> CreationFailureReason.FAILURE_IMAGE_FACE_DETECTION_CHECK
            3002444 -> CreationFailureReason.FAILURE_IMAGE_INTERNAL_ERROR
            else -> CreationFailureReason.FAILURE_IMAGE_TNS_CHECK
        }
        // Callers must catch this to see the failure code and reason.
        throw TnsCheckFailException(code, reason, errorMsg)
    } else {
        // 检查 generation_uri 对应哪张图（标准图 or 裁剪图）
        val generationUri = response.generationUri
        val normalizedImageUri =
            processedImages.getOrNull(1)?.decryptData?.uri
        val croppedImageUri =
            processedImages.getOrNull(2)?.decryptData?.uri

        // Matches by equality in order, so "normalized" wins if both URIs equal generationUri; no
        // match logs "fail" even though the check passed.
        val tnsImageType = when (generationUri) {
            normalizedImageUri -> "normalized" // 标准图
            croppedImageUri -> "cropped"       // 裁剪图
            else -> "fail"
        }
        SocialAvatarCreator.instance.logTnsCheck(
            type = creationMethod,
            tnsImageType = tnsImageType
        )
        val hasExitedUploadingFlow = if (sourceUri != null) {
            SocialAvatarUploadStatus.hasExitedUploadingFlow(sourceUri)
        } else false
        // Duration is milliseconds since creationStartTime, so that value must come from
        // SystemClock.elapsedRealtime as well.
        AnalyticsLogger.instance.logSocialAvatarUploadRequest(
            status = "success",
            type = creationMethod.param,
            hasExitedUploadingFlow = hasExitedUploadingFlow,
            failType = "tns_check",
            duration = (SystemClock.elapsedRealtime() - creationStartTime).toFloat(),
            message = null
        )

        TraceLogger.endSection("SocialAvatarGenerator@55bc.timeoutAction\$2")
        // Returns an immutable one-element list, so callers cannot add to it.
        return Collections.singletonList(
            DMUploadImageResult(
                DMEncryptedImageContent(generationUri, null, null, null),
                1
            )
        )
    }
}
