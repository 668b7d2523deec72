/*
 * Wraps the AIGC task network API so that each remote call returns a result object or a simple
 * value instead of throwing for the common failures. Every call goes through getApi, which creates
 * the API instance on first use and reuses it after that. The quota, task creation, task detail
 * and cancel calls go through AigcTaskApiCalls and turn IOException, ClassCastException and s into
 * responses. For IOException, ExceptionMapper supplies the code and message where it can;
 * otherwise a fixed fallback code for that method is used. The prompt suggestion, quota list,
 * report and refresh calls hit the API directly and return null or an error-bearing response on
 * failure, while exceptions outside each method's catch list reach the caller.
 */
package app.ui

import X._03Km
import X._0RIO
import com.google.gson.s
import com.ss.android.ugc.aweme.aigc.asynctask.QuotaModelResult
import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetApiV2
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse
import com.ss.android.ugc.aweme.aigc.asynctask.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.QuotaListQueriesItem
import com.ss.android.ugc.aweme.aigc.asynctask.net.QuotaListTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.QuotaRefreshBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.ReportTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.Scope
import com.ss.android.ugc.aweme.aigc.asynctask.net.SuggestPromptsResponse
import com.ss.android.ugc.aweme.aigc.asynctask.net.SuggestPromptsWithImageBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.SuggestPromptsWithImageResponse
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDiscardBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.TasksDetailResponse
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.AVApi
import kotlinx.coroutines.CoroutineScope

import java.io.IOException

class CreationRemoteRepository {
    /**
     * Holds the lazy API handle, so nothing is fetched from LazyInitializer until the first getApi
     * call.
     */
    @JvmField
    val apiLazy = lazy { LazyInitializer.INSTANCE.aigcTaskApi }

    init {
        // The scope is created but not kept.
        CoroutineScope(_0RIO.LIZJ + _03Km.LIZ())
    }

    companion object {
        /**
         * Fetched once, when the companion object is initialized, and shared by every instance of
         * the repository.
         */
        @JvmField
        val avApiKey: String = ServiceManager.get().getService(AVApi::class.java).getApiKey()
    }

    suspend fun getQuota(aigcCost: List<Long>, taskType: String, extraParams: String): QuotaResult {
        return try {
            val result = AigcTaskApiCalls.getQuota(getApi(), aigcCost, taskType, extraParams)
            // Only the first quota entry is read. If the result, its quotas or the list itself is
            // null or empty, the call returns errCode -47368 with SERVER_BUSINESS, and no other
            // branch in this file sets that client code.
            result?.quotas?.firstOrNull()?.let { quotaStruct ->
                QuotaResult(
                    quota = quotaStruct.quotaRemain,
                    totalQuota = quotaStruct.quota,
                    errCode = null,
                    errMsg = "",
                    clientCode = null
                )
            } ?: QuotaResult(
                errCode = -47368,
                errMsg = "quota response null",
                clientCode = ClientType.SERVER_BUSINESS.value
            )
        } catch (e: IOException) {
            // map gives a code and a message that may each be null, and each one falls back on its
            // own. For example, a mapped message with a null code yields errCode -47368 together
            // with that message.
            val (errCode, errMsg) = ExceptionMapper.map(e)
            AigcLogger.log("getAIGCQuota: ${errCode ?: -47368}, ${errMsg ?: "IOException, $e"}")
            QuotaResult(
                errCode = errCode ?: -47368,
                errMsg = errMsg ?: "IOException, $e",
                clientCode = ClientType.CLIENT_SDK_TTNET.value
            )
        } catch (e: ClassCastException) {
            // The ClassCastException and s branches build the same result as each other, and
            // unlike the IOException branch they write no log line.
            QuotaResult(
                errCode = -47368,
                errMsg = "Unknown error: $e",
                clientCode = ClientType.CLIENT_SDK_TTNET.value
            )
        } catch (e: s) {
            QuotaResult(
                errCode = -47368,
                errMsg = "Unknown error: $e",
                clientCode = ClientType.CLIENT_SDK_TTNET.value
            )
        }
    }

    suspend fun createTask(
        body: CreateTaskBody,
    ): CreateTaskResponse = try {
        // All error responses here share the fallback -47371 and leave clientCode unset, which is
        // how they differ from the ones built by createTaskSdk.
        AigcTaskApiCalls.createTask(getApi(), body)
    } catch (e: IOException) {
        val (errCode, errMsg) = ExceptionMapper.map(e)
        AigcLogger.log("createAIGCTask: ${errCode ?: -47371}, ${errMsg ?: "IOException, $e"}")
        CreateTaskResponse(
            errCode = errCode ?: -47371,
            errMsg = errMsg ?: "IOException, $e",
        )
    } catch (e: ClassCastException) {
        AigcLogger.log(("createAIGCTask: unknown error: $e"))
        CreateTaskResponse(
            errCode = -47371,
            errMsg = "Unknown error: $e",
        )
    } catch (e: s) {
        AigcLogger.log(("createAIGCTask: error: $e"))
        CreateTaskResponse(
            errCode = -47371,
            errMsg = "Unknown error: $e",
        )
    }

    suspend fun createTaskSdk(
        body: CreateTaskBody,
    ): CreateTaskResponse = try {
        // Works like createTask but calls createTaskSdk, and every error branch tags clientCode as
        // CLIENT_SDK_TTNET. Its log lines use the same createAIGCTask prefix.
        AigcTaskApiCalls.createTaskSdk(getApi(), body)
    } catch (e: IOException) {
        val (errCode, errMsg) = ExceptionMapper.map(e)
        AigcLogger.log("createAIGCTask: ${errCode ?: -47371}, ${errMsg ?: "IOException, $e"}")
        CreateTaskResponse(
            errCode = errCode ?: -47371,
            errMsg = errMsg ?: "IOException, $e",
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    } catch (e: ClassCastException) {
        AigcLogger.log(("createAIGCTask: unknown error: $e"))
        CreateTaskResponse(
            errCode = -47371,
            errMsg = "Unknown error: $e",
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    } catch (e: s) {
        AigcLogger.log(("createAIGCTask: error: $e"))
        CreateTaskResponse(
            errCode = -47371,
            errMsg = "Unknown error: $e",
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    }

    suspend fun getTaskDetail(filed: List<String>, fetchAll: Boolean): TasksDetailResponse = try {
        AigcTaskApiCalls.getTaskList(getApi(), filed, fetchAll)
    } catch (e: NetworkException) {
        val (errCode, errMsg) = ExceptionMapper.map(e)
        AigcLogger.log("getAIGCTaskDetail: ${errCode ?: -47372}, ${errMsg ?: "IOException, $e"}")
        TasksDetailResponse(
            errCode = errCode ?: -47372,
            errMsg = errMsg ?: "IOException, $e",
            isSdk = true,
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    } catch (e: IOException) {
        val (errCode, errMsg) = ExceptionMapper.map(e)
        AigcLogger.log("getAIGCTaskDetail: ${errCode ?: -47372}, ${errMsg ?: "IOException, $e"}")
        TasksDetailResponse(
            errCode = errCode ?: -47372,
            errMsg = errMsg ?: "IOException, $e",
            isSdk = true,
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    } catch (e: ClassCastException) {
        AigcLogger.log(("getAIGCTaskDetail: unknown error: $e"))
        TasksDetailResponse(
            errCode = -47372,
            errMsg = "Unknown error: $e",
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    } catch (e: s) {
        AigcLogger.log(("getAIGCTaskDetail: unknown error: $e"))
        TasksDetailResponse(
            errCode = -47372,
            errMsg = "Unknown error: $e",
            clientCode = ClientType.CLIENT_SDK_TTNET.value
        )
    }

    suspend fun cancelTask(taskId: String): Boolean {
        try {
            // An empty id returns false at once, without sending any request.
            if (taskId.isEmpty()) return false
            AigcTaskApiCalls.cancelTask(getApi(), TaskDiscardBody(taskId = taskId))
        } catch (e: IOException) {
            AigcLogger.log(("cancelAGICTask: $e"))
            return false
        } catch (e: ClassCastException) {
            AigcLogger.log(("cancelAGICTask: error: $e"))
            return false
        } catch (e: s) {
            AigcLogger.log(("cancelAGICTask: error: $e"))
            return false
        }
        // True only means the cancel call returned without throwing one of the caught types,
        // because the call's result is never inspected. Other exceptions reach the caller.
        return true
    }

    /**
     * The first call runs the lazy initializer. Kotlin's default lazy mode is synchronized, so
     * callers that race on first use still get one shared instance.
     */
    fun getApi(): AIGCTaskNetApiV2 = apiLazy.value


    suspend fun getSuggestPrompts(
        limit: Int,
        cursor: Int,
        suggestPromptKeyword: String?,
        suggestPromptType: Int?
    ): SuggestPromptsResponse? {
        try {
            val response = getApi().getSuggestPrompts(limit, cursor, suggestPromptKeyword, suggestPromptType)
            return response
        } catch (e: Exception) {
            AigcLogger.log(("getSuggestPrompts: $e"))
            return null
        }
    }

    suspend fun requestSuggestPromptsWithImage(
        editType: Int,
        images: List<ImageInfo>
    ): SuggestPromptsWithImageResponse {
        try {
            // The scope is fixed to scene "ic" and the EDITOR_PRO editor type, and only editType
            // changes from call to call.
            val scope = Scope(
                scene = "ic",
                editorType = EditorType.EDITOR_PRO.value,
                editType = editType
            )
            val response = getApi().requestSuggestPromptsWithImage(
                requestBody = SuggestPromptsWithImageBody(
                    scope = scope,
                    images = images,
                )
            )
            return response
        } catch (e: Exception) {
            AigcLogger.log(("getSuggestPrompts: $e"))
            // A failure becomes a response with errCodeFromServer 500201 and the exception's
            // message, which can be null.
            return SuggestPromptsWithImageResponse(
                errCodeFromServer = 500201,
                errMsgFromServer = e.message,
            )
        }
    }

    suspend fun getQuotaList(mediaType: MediaType, keys: List<String>): QuotaListResult {
        return try {
            // VIDEO maps to IMAGE2VIDEO and every other media type maps to IMAGE2IMAGE. The chosen
            // value goes into the scope's editType.
            val type = if (mediaType == MediaType.VIDEO) ImageModelType.IMAGE2VIDEO.value else ImageModelType.IMAGE2IMAGE.value
            // All keys are sent in one query item under a single shared scope.
            val result = getApi().getAIGCQuotaList(QuotaListTaskBody(queries = listOf(QuotaListQueriesItem(
                key = keys,
                scope = Scope(
                    scene = "ic",
                    editorType = EditorType.EDITOR_PRO.value,
                    editType = type,
                )
            ))))
            // Success depends only on quotaInfos being non-null. An empty list still gives errCode
            // 0 and an empty quotaList, while a null result or null quotaInfos gives -47368 with
            // "null response". Each info becomes a QuotaModelResult keyed by its reqKey.
            QuotaListResult(
                result?.quotaInfos?.map {
                    QuotaModelResult(key = it.reqKey, quota = QuotaResult(
                        quota = it.quotaRemain,
                        totalQuota = it.quotaTotal,
                        errCode = null,
                        errMsg = "",
                        clientCode = null
                    ), extra = it.extra)
                } ?: emptyList(),
                errCode = if (result?.quotaInfos != null) 0 else -47368,
                errMsg = if (result?.quotaInfos != null) "" else "null response",
            )
        } catch (e: Exception) {
            // e.message.toString() turns a missing message into the text "null" rather than a null
            // value.
            QuotaListResult(
                quotaList = emptyList(),
                errCode = -47368,
                errMsg = e.message.toString(),
            )
        }
    }

    suspend fun submitReport(body: ReportTaskBody): BaseResponse? {
        return try {
            // An IOException is logged through AigcLogger and an ApiException through ToolsLog
            // under AigcConstants.TAG, and both return null. Any other exception reaches the
            // caller.
            getApi().submitAIGCReport(body)
        } catch (e: IOException) {
            AigcLogger.log(("submitAIGCReport $e"))
            null
        } catch (e: ApiException) {
            ToolsLog.error(AigcConstants.TAG, "submit report error: ", e.message.toString())
            null
        }
    }

    suspend fun notifyQuotaRefresh(body: QuotaRefreshBody): BaseResponse? {
        return try {
            // Follows the same split as submitReport: IOException goes to AigcLogger, ApiException
            // goes to ToolsLog, each returns null, and other exceptions are not caught.
            getApi().notifyQuotaRefresh(body)
        } catch (e: IOException) {
            AigcLogger.log(("notifyQuotaRefresh $e"))
            null
        } catch (e: ApiException) {
            ToolsLog.error(AigcConstants.TAG, "notifyQuotaRefresh error: ", e.message.toString())
            null
        }
    }

}
