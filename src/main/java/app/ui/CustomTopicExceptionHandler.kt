package app.ui

import com.bytedance.crash.Npth
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs and reports errors thrown while fetching custom topics.
 */
class CustomTopicExceptionHandler(
        key:ExceptionHandlerKey
) : AbstractKeyedElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AsyncLogger.error("ExploreCustomTopicDataSource", AFwS204S0000000_25.`get$arr$`(190))
        Npth.reportBizException("explore", exception, "ExploreCustomTopicDataSource fetch topic response error", emptyMap())
    }
}
