package app.ui

/**
 * Asks the privacy checks before a sensitive call runs. No privacy policy holds here to refuse a
 * call, so every call goes on.
 */
class ApiCallInterceptor {
    class Result(val intercepted: Boolean)

    fun preInvoke(
        id: Int,
        className: String,
        methodName: String,
        target: Any?,
        args: Array<Any?>,
        returnType: String,
        extraInfo: ApiCallExtraInfo
    ): Result = Result(false)
}
