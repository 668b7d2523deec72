/*
 * Runs a draft-detail lookup and a cameo mention-permission check at the same time on the IO
 * dispatcher, then folds both answers into an AuthResult2 holding one state. A draft failure wins
 * over a deleted draft, and a deleted draft wins over a permission denial. LoadingState20 comes
 * out only when the draft is usable and the cameo check either returned null or granted
 * everything.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.AITaskServiceImpl
import com.ss.android.ugc.aweme.aikit.api.common.task.GetDraftDetailResponse
import com.ss.android.ugc.aweme.creative.model.mention.MentionCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.checkDraftAndCameoPermissions(
    impl: AITaskServiceImpl,
    draftId: String,
    list: List<String>,
): AuthResult2 {
    TraceLogger.begin("AITaskServiceImpl@999e.checkDraftAndCameoPermissions\$2")
    // Draft detail and cameo permissions are fetched in parallel
    val draftDeferred = async(CoroutineDispatchers.ioDispatcher) { draftCheckTask(impl, draftId) }
    val cameoDeferred = async(CoroutineDispatchers.ioDispatcher) { cameoPermissionTask(list) }
    val response = draftDeferred.await() as GetDraftDetailResponse
    val result = cameoDeferred.await() as MentionCheckResult?

    val data = response.data
    // Fallback status code when the server sends none
    var defaultCode = -100
    val authResult: AuthResult2
    // A null statusCode also counts as failure, because null != 0; the code then falls back to
    // -100, so a null code and null message give FailureResult3(-100, "draft detail error").
    if (response.statusCode != 0 || data == null || data.cameoDraft == null) {
        val code = response.statusCode ?: defaultCode
        val message = response.statusMsg ?: "draft detail error"
        authResult = AuthResult2(listOf(FailureResult3(code, message)))
    } else {
        val cameoDraft = data.cameoDraft
        // A deleted draft ends the check as IdleState14, and the cameo result is ignored.
        if (cameoDraft != null && cameoDraft.isDeleted == true) {
            authResult = AuthResult2(listOf(IdleState14))
        } else {
            // A null cameo result counts the same as all permissions granted and falls through to
            // LoadingState20.
            authResult = if (result != null && !MentionPermissionChecker.allPermissionsGranted(result)) {
                val code = result.statusCode ?: defaultCode
                val statusMsg = result.statusMsg ?: "cameo error"
                val mentionData = result.data
                // With no permission map in the response, an empty map is passed so
                // SuccessResult17 always gets a non-null map.
                val permissionResult = mentionData?.permissionResult ?: MapUtilsKt.emptyMap<String, kotlin.Int?>()
                AuthResult2(listOf(SuccessResult17(code, statusMsg, permissionResult)))
            } else {
                AuthResult2(listOf(LoadingState20))
            }
        }
    }
    TraceLogger.end("AITaskServiceImpl@999e.checkDraftAndCameoPermissions\$2")
    return authResult
}
