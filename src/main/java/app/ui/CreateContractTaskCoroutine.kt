/*
 * Creates a contract on the IO dispatcher and writes the contract id and log id into the common
 * log params. A dismissible outcome is reported as events; any other outcome sends its failure.
 * Any thrown error becomes a CreateContractException.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun AbsFetchTask<AbsFetchRequest<CreateContractRequestData, CreateContractParamsData>>.createContractTaskCoroutine() {
    try {
        var response: ExtraBaseResponse<CreateContractResponseData>? = null
        // The call runs on IO, and its result reaches the code below through the outer var rather
        // than through withContext's return value.
        withContext(CoroutineDispatchers.io) {
            response = createContractSuspend(request)
        }
        val data = response?.data
        val errorType = buildFailure(data)
        logParams?.paramsMap?.let { paramsMap ->
            paramsMap.commonParams["contract_id"] = getContractId(data)
            paramsMap.commonParams["log_id"] = response?.logId ?: ""
        }
        // Dismissible results post a sign status change and an order info log event, then return
        // before any error is sent.
        if (errorType.dismissible) {
            taskCallback?.sendEvent(MerchantSignStatusChangeEvent(data))
            val orderInfoLogEvent = BuyOrderInfoLogEvent(buildOrderInfo(data))
            logParams?.getRequestParams(request)?.let {
                orderInfoLogEvent.logMap.putAll(it)
            }
            taskCallback?.let { it.eventBus.post(orderInfoLogEvent, false) }
            return
        }
        logParams?.paramsMap?.putParam(request, "error_code",
            errorType.failure.errorCode.toString()
        )
        taskCallback?.sendError(errorType.failure)
    } catch (e: Throwable) {
        val error = CreateContractException(cause = e)
        logParams?.getRequestParams(request)?.let { error.logMap.putAll(it) }
        error.logMap["error_code"] = error.errorCode.toString()
        taskCallback?.sendError(error)
    }
}
