/*
 * Decides whether an intercepted call gets processed, and if so runs an ApiCallingTask through
 * SlaGate under a trace tracker. Subclasses supply readiness, config, handler lists and an end
 * hook. process checks readiness, then the enable flag, then per-thread reentry, then sampling.
 * Each failed check sets a status on the context's span and returns null. A thread-local flag
 * stops nested processing on the same thread, and onInvokeEnd runs after every call, whatever the
 * exit path.
 */
package app.ui

import com.bytedance.pumbaa.aspect.apicalling.base.ProcessorConfig
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager
import java.util.concurrent.CopyOnWriteArrayList

abstract class ApiCallingProcessor : Nameable {

    @JvmField
    val preHandlers: CopyOnWriteArrayList<ContextHook> = CopyOnWriteArrayList()

    @JvmField
    val postHandlers: CopyOnWriteArrayList<ContextHook> = CopyOnWriteArrayList()

    @JvmField
    val reentryFlag = ThreadLocal<Boolean>()

    /**
     * Handlers are added to the two lists once per instance, while it is being constructed.
     */
    init {
        registerHandlers(preHandlers, postHandlers)
    }

    abstract fun registerHandlers(
        preHandlers: List<ContextHook>,
        postHandlers: List<ContextHook>
    )

    abstract fun isReady(): Boolean

    abstract fun processorConfig(): ProcessorConfig?

    abstract fun onInvokeEnd()

    fun process(handlerContext: ApiCallingContext): HandlerResult? {
        // Records whether this call set the reentry flag, so that only the outermost call clears
        // it in finally; a nested call that returned on "reentry" leaves it set.
        var ownsFlag = false
        return try {
            val span = handlerContext.extraInfo.span
            val preCheckSpan = span?.createChild("pre_check")
            if (!isReady()) {
                span?.status = "not_init"
                preCheckSpan?.stop()
                return null
            }

            val config = processorConfig()

            if (config == null || !config.enable) {
                span?.status = "disable"
                preCheckSpan?.stop()
                return null
            }
            // onInvokeEnd runs once, in finally.

            if (reentryFlag.get() == true) {
                span?.status = "reentry"
                preCheckSpan?.stop()
                return null
            }
            reentryFlag.set(true)
            ownsFlag = true

            preCheckSpan?.stop()
            val finalConfig: ProcessorConfig = processorConfig()
                ?: run {
                    span?.status = "no_config"
                    return null
                }

            // When ignore is true, sampling is not consulted and sampled stays null, so the call
            // proceeds. Otherwise a false from isSampled ends it: for example, ignore=false and
            // isSampled=false returns null with status "not_sampled".
            val ignore = finalConfig.shouldIgnoreSampling(handlerContext.id)

            val sampledRef = ValueRef<Boolean?>()
            val sampled = if (!ignore) {
                finalConfig.isSampled(handlerContext.id)
            } else {
                null
            }
            sampledRef.element = sampled
            if (sampled == false && !ignore) {
                span?.status = "not_sampled"
                return null
            }

            // Reuses the tracker already on the context, or creates one keyed by the id string and
            // stores it back, so later stages see the same tracker.
            val timeRecorder = handlerContext.timeRecoder
                ?: PumbaaPerformanceTrackManager.createTracker(handlerContext.id.toString())
                    .apply {
                        handlerContext.timeRecoder = this
                    }

            return SlaGate.executeControlled(handlerContext.id.toString(), timeRecorder, ApiCallingTask(
                this,
                finalConfig,
                handlerContext,
                ignore,
                sampledRef
            )
            ) as HandlerResult?

        } catch (e: Exception) {
            // Any exception is logged and turned into FALLBACK; finally still runs onInvokeEnd and
            // clears the flag if this call set it.
            LogHub.log("PB_API_CALLING", { "异常: $e" }, 6, e)
            return HandlerResult.FALLBACK
        } finally {
            onInvokeEnd()
            if (ownsFlag) {
                reentryFlag.set(false)
            }
        }
    }
}
