/*
 * Used as a keyed coroutine-context element. Each uncaught exception goes first to ErrorReporter22
 * with a fixed message, then to the GoldenHouse error log.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AwS537S0100000_10
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * GoldenHouse 缓存加载协程的异常处理器：上报未捕获异常并记录日志
 */
class LoaderExceptionHandler2(
    key: ExceptionHandlerKey
) : AbstractKeyedElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorReporter22.reportError(exception, "GoldenHouse: message error")
        GoldenHouseCache.LOGGER.postError(AwS537S0100000_10(exception, 1788))
    }
}
