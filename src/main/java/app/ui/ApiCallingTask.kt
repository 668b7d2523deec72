/*
 * Runs one API call through a processor's handler chains as a callable task. When sampled is set,
 * pre-handlers run in intercept mode and the first non-null result goes back to the caller;
 * otherwise, or when none hits and the config allows it, post-handlers run in guard mode. Guard
 * results are only logged, so every path returns null except an intercept hit.
 */
package app.ui

import com.bytedance.pumbaa.aspect.apicalling.base.ProcessorConfig
import kotlin.jvm.functions.Function0

class ApiCallingTask(
    val chain: ApiCallingProcessor,
    val config: ProcessorConfig,
    val context: ApiCallingContext,
    val sampled: Boolean,
    val sampledBox: ValueBox<Boolean?>
) : Function0<Any?> {
    override fun invoke(): Any? {
        val processor = chain
        // Read once before any handler runs; null means there is no explicit decision, which
        // leaves the choice to the config.
        val element = sampledBox.element
        val apiId = context.apiId
        if (this.sampled) {
            context.processType = InterceptMode.INTERCEPT
            PushBarrel.log("PB_API_CALLING", {
                "[processor:${processor.name()}] start intercept context:$context handle"
            }, 3, null)
            for (handler in processor.preHandlers) {
                val result = handler.handle(context)
                if (result != null) {
                    PushBarrel.log("PB_API_CALLING", {
                        "[processor:${processor.name()}] intercept context:$context hit"
                    }, 6, null)
                    return result
                }
            }
            // With this flag set, a sampled call that no pre-handler claimed skips the guard pass
            // entirely.
            if (config.skipInterceptListWhenGuard) return null
        }

        // an explicit sampling decision wins over the config's own sampling
        val sampled = element ?: config.isSampled(apiId)
        if (sampled) {
            context.processType = InterceptMode.GUARD
            PushBarrel.log("PB_API_CALLING", {
                "[processor:${processor.name()}] start GUARD context:$context handle"
            }, 3, null)
            for (handler in processor.postHandlers) {
                val result = handler.handle(context)
                if (result != null) {
                    PushBarrel.log("PB_API_CALLING", {
                        "[processor:${processor.name()}] GUARD context:$context result:$result"
                    }, 5, null)
                    return null
                }
            }
        } else {
            context.timeRecoder?.setStatus("not_sampled")
        }
        return null
    }
}
