/*
 * Bridge method that validates a request model on the calling thread and hands the network work to
 * a background executor. handle checks the dataflow token, rejects empty URLs, and then queues a
 * ThirdPartyRequestTask built from the parsed parameters and the callback. Error reporting through
 * reportError also runs on that executor, so neither path blocks the caller.
 */
package app.ui

import Y.ARunnableS0S4201000_16
import android.text.TextUtils
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import java.util.concurrent.ExecutorService

class NetworkRequestMethod : BaseXBridgeMethod() {

    /**
     * Looks up the executor in the context-scoped dependencies first, then in the global instance,
     * and finally falls back to DefaultThreadPool.executor, so it never returns null.
     */
    fun threadExecutor(): ExecutorService =
        (provideContext(BaseHostDependencies::class.java)?.threadPoolExecutorDepend
            ?: BaseHostDependencies.instance?.threadPoolExecutorDepend)?.run {
            getNormalThreadExecutor()
        } ?: DefaultThreadPool.executor

    fun networkDepend(): IHostNetworkDepend =
        provideContext(BaseHostDependencies::class.java)?.networkDepend ?: BaseHostDependencies.instance?.networkDepend ?: DefaultHostNetworkDepend()

    override fun handle(param: XBaseParamModel, callback: CompletionBlock<ResponseModel2>, type: BridgeContext2) {
        param as XRequestModel
        val dataflowId = param.jsbSecureDataflowId
        val methodNameStr = getName()
        val responseModel = BtmTokenFactory.createToken(dataflowId, methodNameStr)
        val statusCode = responseModel.second
        // A null second element in the token triple means the check failed; the third element
        // becomes the failure message, sent with code 0.
        if (statusCode == null) {
            BridgeCallbacks.sendFailure(callback, 0, responseModel.third, null)
            return
        }
        val originalUrl = param.url
        val headers = param.header ?: LinkedHashMap()
        val method = param.method
        val bodyType = param.bodyType
        val body = param.body
        // Only an explicit true disables redirects; null counts as false.
        val disableRedirect = param.disableRedirect == true
        // Params that are not a HashMap become null instead of failing the cast.
        val paramMap = param.params as? HashMap<String, Any>
        val jsonFormatOption = param.jsonFormatOption?.toInt() ?: 0
        // An empty or null URL is reported asynchronously and fails the callback with -3 before
        // any task is queued.
        if (TextUtils.isEmpty(param.url)) {
            reportError(
                errorCode = -3,
                method = method,
                url = param.url,
                requestErrorMsg = "Illegal empty url",
                statusCode = 0,
                jsbFrom = type.name
            )
            BridgeCallbacks.sendFailure(callback, -3, "url is empty", null)
            return
        }
        val hybridUrl = getHybridUrl(type)
        threadExecutor().execute(ThirdPartyRequestTask(headers, param, paramMap, type, this, method, body, bodyType, jsonFormatOption, disableRedirect, statusCode, hybridUrl, callback, originalUrl))
    }

    fun reportError(
        errorCode: Int,
        method: String?,
        url: String?,
        requestErrorMsg: String,
        statusCode: Int?,
        jsbFrom: String
    ) {
        threadExecutor().execute(ARunnableS0S4201000_16(jsbFrom, this, url, errorCode, requestErrorMsg, method, statusCode, 2))
    }
}
