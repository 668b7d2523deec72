/*
 * Error for the business-template fetch stage. Its message and code come from the wrapped
 * throwable first, then from the client check exception, and otherwise from fixed defaults.
 * msgDisplay is passed up as the log text.
 */
package app.ui

data class BizTemplateFetchError(
    val bizThrowable: Throwable? = null,
    val clientCheckException: CourseResultError? = null,
    val msgDisplay: String? = null
) : FetchError2(
    message = bizThrowable?.let { ErrorInfoUtils.errorMessageOf(it) }
        ?: if (clientCheckException != null) clientCheckException.message
        else "Failed to fetch business template",
    msgDisplay
) {
    override fun getStage(): PaymentStage {
        return PaymentStage.BIZ_TEMPLATE_FETCH
    }

    // -999 is used when neither source gives a code.
    override val errorCode: Int
        get() = bizThrowable?.let { ErrorInfoUtils.errorCodeOf(it) } ?:
        clientCheckException?.getCode() ?: -999
}
