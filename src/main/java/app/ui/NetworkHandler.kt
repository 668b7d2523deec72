/*
 * Holds the per-session network state for the verification flow. It reads verify detail and info
 * from the host session, keeps a token and a lazily provided API service, and fetches the page
 * configuration on a caller-chosen coroutine context. The companion publishes a tracked
 * page-loaded event after a successful verify call, choosing the event from a configurable
 * reason-code table. The doVerify and sendVerifyCode extensions use its apiService, verifyDetail,
 * verifyInfo and verifyHost to build and send their requests.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.VerifyDetail
import com.bytedance.pipo.verify.base.model.VerifyInfo
import com.bytedance.pipo.verify.base.model.request.GetPageRequest
import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse
import com.bytedance.pipo.verify.base.model.response.GetPageResponse
import com.bytedance.pipo.verify.base.network.api.VerifyApiService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class NetworkHandler(val verifyHost: VerifySession) {

    /**
     * Re-read from the host on every access, so each request sees the session's current values.
     */
    val verifyDetail: VerifyDetail?
        get() = verifyHost.getVerifyDetail()

    val verifyInfo: VerifyInfo
        get() = verifyHost.getVerifyInfo()

    /**
     * Seeded once from the session config token, with an empty string when that token is null.
     */
    private val token: AtomicReference<String> =
        AtomicReference(verifyHost.config.sessionInfo.token ?: "")

    val currentToken: String
        get() = token.get()

    val apiService: Lazy<VerifyApiService?> = LazyFactory2.create { null }

    private val pageLazy: Lazy<GetPageResponse?> = LazyFactory2.create { null }

    private val verifyDetailLazy: Lazy<VerifyDetail?> = LazyFactory2.create { null }

    private val verifyInfoLazy: Lazy<VerifyInfo> = LazyFactory2.create { verifyHost.getVerifyInfo() }

    private val loaded: AtomicBoolean = AtomicBoolean(false)

    companion object {
        // Publish EV_PAGE_LOADED based on DoVerify response reasonCode, controlled by the Hybrid JSB
        // event config.
        @JvmStatic
        fun publishPageLoaded(response: DoVerifyResponse?) {
            // Exceptions are swallowed, so a failure while publishing does not propagate into the
            // verify call that triggered it.
            try {
                val config = PipoVerifyJsbEventConfigHolder.getConfig()
                if (!config.enablePublishEvPageLoaded) return

                // A null response or a missing status reason maps to reason code 0, so a table
                // entry for 0 also matches that case. When codes repeat, the first matching entry
                // wins.
                val reasonCode: Int = response?.statusReason?.reasonCode ?: 0
                val mapping =
                    config.reasonCodeToJsbEvent.firstOrNull { it.reasonCode == reasonCode }
                        ?: return

                val event = mapping.jsbEvent
                val ts = System.currentTimeMillis()
                val params = JSONObject().apply {
                    put("jsb_event_code", mapping.jsbEventCode)
                    put("jsb_event_code_type", mapping.jsbEventCodeType)
                }
                EventBus13.publish(TrackedEvent(ts, JsonParams3(params), event))
            } catch (_: Exception) {
            }
        }
    }


    suspend fun getPage(context: CoroutineContext): Result<ApiResponse<BaseResponse<GetPageResponse>>> {
        // The timing and error handling also run on the given context. Errors thrown inside come
        // back as a failed Result instead of being rethrown.
        return withContext(context) {
            val startTime = System.currentTimeMillis()
            try {
                val getPageRequest = GetPageRequest(
                    verifyHost.getVerifyInfo().verifyType,
                    verifyHost.getVerifyDetail()?.pipoProductCat,
                    (verifyHost.getVerifyDetail())?.bizType,
                    (VerifyCallbacks.globalConfig?.tokenProvider?.invoke()),
                    verifyHost.getVerifyDetail()?.merchantId
                )
                val result: ApiResponse<BaseResponse<GetPageResponse>>? =
                    apiService.value?.getPage(getPageRequest)

                // A null call result, including one caused by an unavailable API service, becomes
                // a NoSessionException2 failure.
                if(result != null){
                    Result.success(result)
                }else{
                    Result.failure(NoSessionException2())
                }

            } catch (e: Throwable) {
                verifyHost.getTechTracker()?.let { tracker ->
                    tracker.trackStep(
                        "/wallet/v1/user/exchange_session",
                        error = e.toString(),
                        duration = System.currentTimeMillis() - startTime
                    )
                }
                Result.failure(e)
            }
        }
    }


}
