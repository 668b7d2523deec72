/*
 * Fetches the recommended creator video list and turns the response into a ModuleResult stored on
 * the controller. The response code, message and log id are written into the shared Ref holders,
 * and the latency since startTime is reported with the result. Any throwable gives an ErrorResult
 * instead, reported with code -2000. The finally block always switches to the main dispatcher to
 * push the state update, so both outcomes reach the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoModuleDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.repository.api.SeaPdpCreatorVideoApi
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches the recommended creator video list, maps it to a result, reports the request
// and always pushes the new state on the main dispatcher.
class CreatorVideoListFetcher(
    private val params: Map<String, Any>,
    private val mgr: CreatorVideoModuleController,
    private val codeRef: Ref.ObjectRef<Int?>,
    private val messageRef: Ref.ObjectRef<String?>,
    private val logIdRef: Ref.ObjectRef<String?>,
    private val startTime: Long,
    private val TAG: String,
) {

    suspend fun run() {
        TraceSection.begin("SeaPdpCreatorVideoMgr@e5e1.fetchCreatorVideoList\$1\$1")
        try {
            val response = SeaPdpCreatorVideoApi.getRecommendList(params)
            val data = response?.data
            val moduleDto = data?.seaData
            val optDup = EcSeaPdpCreatorVideoSettings.optDuplicateRequest
            // isDebug is true only when optDuplicateRequest is exactly 1; a null setting counts as
            // off.
            val isDebug = optDup != null && optDup == 1
            val isSuccess = response != null && response.isCodeOK()
            // The message is built even on success, but it is only used by the
            // IllegalStateException of an error result. For example, a null response gives
            // "fetchCreatorVideoList fail: null, null".
            val errorMsg = StringBuilderUtils.newStringBuilder()
                .append("fetchCreatorVideoList fail: ")
                .append(response?.code)
                .append(", ")
                .append(response?.message)
                .toString()
            // With optDuplicateRequest an OK response without data still counts as success.
            mgr.result = if (isDebug) {
                if (isSuccess) {
                    ModuleResult.SuccessResult(
                        moduleDto ?: SeaPdpCreatorVideoModuleDTO(null, null, emptyList(), null, null, null)
                    )
                } else {
                    ModuleResult.ErrorResult(IllegalStateException(errorMsg))
                }
            } else {
                // Without the setting, a null seaData fails even when the code is OK, so an OK
                // code with no data gives ErrorResult.
                if (!isSuccess || moduleDto == null) {
                    ModuleResult.ErrorResult(IllegalStateException(errorMsg))
                } else {
                    ModuleResult.SuccessResult(moduleDto)
                }
            }
            // The Ref holders are shared with whoever created this fetcher, which can read the raw
            // response fields from them after the call.
            codeRef.element = response?.code
            messageRef.element = response?.message
            logIdRef.element = response?.logId
            val latencyMs = System.currentTimeMillis() - startTime
            mgr.reportRequestResult(latencyMs, codeRef.element, messageRef.element, mgr.result, TAG, logIdRef.element)
        } catch (e: Throwable) {
            PaymentLogger2.LOGGER.log(
                StringBuilderUtils.newStringBuilder()
                    .append("sea_pdp_creator_video, fetchCreatorVideoList, catch exception ")
                    .append(e.message)
                    .toString()
            )
            ErrorReporter19.reportError(e, "fetchCreatorVideoList")
            mgr.result = ModuleResult.ErrorResult(e)
            val latencyMs = System.currentTimeMillis() - startTime
            // No response exists here, so code -2000, the exception message and a null log id are
            // reported.
            mgr.reportRequestResult(latencyMs, -2000, e.message, mgr.result, TAG, null)
        } finally {
            val mainDispatcher = Dispatchers.Main
            withContext(mainDispatcher) {
                CreatorVideoStateUpdate(mgr).run()
            }
        }
        TraceSection.end("SeaPdpCreatorVideoMgr@e5e1.fetchCreatorVideoList\$1\$1")
    }
}
