package app.ui

import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.trace.api.TraceLogApi
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS200S0000000_22

object AIKitTraceLogger {

    @Suppress("UNCHECKED_CAST")
    private val traceApi: TraceLogApi? by lazy(AFwS200S0000000_22.`get$arr$`(751) as () -> TraceLogApi?)
    private val lock = Any()
    private val cache = Throwables2()

    @Suppress("UNCHECKED_CAST")
    private val tagLazy = lazy(AFwS177S0000000_3.`get$arr$`(741) as () -> String)

    val tag: String by tagLazy

    fun getSession(
        tag: String,
        key: AiKitTraceKey,
        event: AIKitTraceEvent
    ): AIKitTraceSession {
        val loggerKey = LoggerCacheKey(tag, key, event)
        return synchronized(lock) {
            val cached = cache.get(loggerKey)
            if (cached != null && !cached.finished) {
                return cached
            }
            AIKitTraceSession(tag, key, event).also {
                cache.put(loggerKey, it)
            }
        }
    }

    fun logError(
        tag: String,
        key: AiKitTraceKey,
        event: AIKitTraceEvent,
        block: ErrorInfo.() -> Unit
    ) {
        // Build the error info
        val errorInfo = ErrorInfo().apply(block)

        // Build the log map
        val map = mutableMapOf<String, Any>()

        errorInfo.functionName?.let { map["function_name"] = it }
        errorInfo.errorStep?.let { map["error_step"] = it }
        errorInfo.errorCode?.let { map["error_code"] = it.toString() }
        errorInfo.errorMessage?.let { map["error_message"] = it }
        errorInfo.throwable?.let {
            val stackTrace = it.stackTrace.take(5) // Limit to 5 lines
            map["error_stack"] = stackTrace.joinToString("\n")
        }

        emit(
            level = Level.ERROR.toString(),
            tag = tag,
            business = key.business.toString(),
            channel = key.channel.toString(),
            tenant = key.tenant.toString(),
            timestamp = System.currentTimeMillis(),
            eventName = AiKitTraceFormatter.format(event),
            map = map
        )
    }

    fun log(
        level: Level,
        tag: String,
        key: AiKitTraceKey,
        event: AIKitTraceEvent,
        block: MutableMap<String, Any>.() -> Unit
    ) {
        // Build the map
        val map = mutableMapOf<String, Any>()
        map.block()

        // Emit the log
        emit(
            level = level.toString(),
            tag = tag,
            business = key.business.toString(),
            channel = key.channel.toString(),
            tenant = key.tenant.toString(),
            timestamp = System.currentTimeMillis(),
            eventName = AiKitTraceFormatter.format(event),
            map = map
        )
    }

    fun emit(
        level: String,
        tag: String,
        business: String,
        channel: String,
        tenant: String,
        timestamp: Long,
        eventName: String?,
        map: Map<String, Any>
    ) {
        val tagStr = TraceTagFormatter.format(tag, business, null)
        val logMsg = map.toString()
        
        selectionReporter.sink?.invoke(level, tagStr, logMsg, null)
        
        val forceNetwork = Homograph.provider.getBoolean(
            31744, "aikit_trace_force_network", true, false
        )

        if (forceNetwork) {
            traceApi?.sendNetwork(
                tag,
                business,
                channel,
                tenant,
                eventName,
                timestamp,
                level,
                map
            )
        } else {
            traceApi?.sendLocal(
                tag,
                business,
                channel,
                tenant,
                eventName,
                timestamp,
                level,
                map
            )
        }
    }
}
