package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13

@StrategyMarker
object ErrorLogger7 {
    val lazyLogger = LazyKt2.lazy(AFwS189S0000000_13.`get$arr$`(49))

    fun logInfo(tag: String, message: String) {
        LinkMicALogger.d(buildTag(tag), message, null, null)
    }

    fun logError(tag: String, message: String) {
        LinkMicALogger.e(buildTag(tag), message, null, null)
    }

    fun logException(tag: String, message: String, throwable: Throwable) {
        LinkMicALogger.e(buildTag(tag), message, ExceptionFormatter.format(throwable), null)
    }

    fun logWithLevel(tag: String, message: String) {
        LinkMicALogger.iWithDefaults(12, buildTag(tag), message, null, null)
    }

    fun buildTag(originalTag: String): String {
        val builder = StringBuilder()
        builder.append(BizType5.BIZ.value).append('_').append(originalTag)
        return builder.toString()
    }

}
