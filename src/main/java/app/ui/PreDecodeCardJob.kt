package app.ui

import X.FallbackScope
import X.TraceLogger
import com.bytedance.hybrid.spark.SparkContext
import kotlinx.coroutines.async

suspend fun SparkContext.preDecodeCard() {
    TraceLogger.begin("DynamicCardPerOptKitImpl@6a5b.preDecode$1$1")
    // falls back to a shared scope when the context has none of its own
    (coroutineScope ?: FallbackScope.scope).async {
        this@preDecodeCard.preDecodeTemplate()
    }.await()
    // Reached only after the decode finishes; an exception from it is rethrown at await and skips
    // this end trace.
    TraceLogger.end("DynamicCardPerOptKitImpl@6a5b.preDecode$1$1")
}
