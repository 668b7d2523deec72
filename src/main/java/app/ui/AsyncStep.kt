/*
 * Runs the step from createStep and wraps its output in ResultSuccess. If that throws, a step from
 * createErrorStep maps the exception to an error value, wrapped with the exception in
 * ResultFailure2. If the mapping also throws, errorCode() cast to ERR is used instead.
 */
package app.ui

abstract class AsyncStep<IN, OUT, ERR> : PaymentEngine<IN, OUT, EngineError<ERR>> {

    override suspend fun execute(input: IN): IapResult<OUT, EngineError<ERR>> {
        return invokeSafely(input)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSafely(input: IN): IapResult<OUT, EngineError<ERR>> {
        return try {
            val step = createStep()
            val output = step.perform(input)
            ResultSuccess(output)
        } catch (exception: Exception) {
            // This catch also covers exceptions thrown by createStep itself, not only by perform.
            try {
                val errorStep = createErrorStep()
                val errorValue = errorStep.perform(exception)
                ResultFailure2(EngineError(errorValue, exception))
            } catch (fallbackException: Exception) {
                // 错误转换失败，返回默认错误码
                ResultFailure2(EngineError(errorCode() as ERR, fallbackException))
            }
        }
    }

    abstract fun createStep(): OrderStep<IN, OUT>
    abstract fun errorCode(): BillingException
    abstract fun createErrorStep(): OrderStep<Exception, ERR>
}
