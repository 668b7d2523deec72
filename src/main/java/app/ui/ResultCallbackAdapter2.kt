/*
 * Sends a bridge result map to the success callback when its code equals 1, and to the failure
 * callback otherwise.
 */
package app.ui

/**
 * 将桥调用结果分发给成功或失败回调
 */
internal class ResultCallbackAdapter2(
    private val successCallback: ErrorConsumer7<Map<*,*>?>,
    private val failureCallback: ErrorConsumer7<ResultError>
) : Callback16 {

    override fun onResult(result: Map<String, Any?>) {
        runCatching {
            val code = result["code"]
            val msg = result["msg"] as? String
            if (code == 1){
                successCallback.accept(result["data"] as? Map<*,*>)
            } else {
                // A null or non-Int code makes the cast throw, as does any exception from either
                // callback here. onFailure then reports only the exception message.
                failureCallback.accept(ResultError(code as Int, msg = msg))
            }
        }.onFailure {
            failureCallback.accept(ResultError(msg = it.message))
        }
    }

}
