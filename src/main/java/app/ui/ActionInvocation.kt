/*
 * Lets a handler finish one action. success and fail store the result under the DTO's returnKey in
 * context.values and send actionDidExecute or actionFailed through the dispatcher. They then run
 * the next.success or next.fail chain with the same context.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.action.framework.ECActionDto

class ActionInvocation(
    // 使用的 DTO
    val dto: ECActionDto,
    val context: ActionContext5,
    val args: Map<String, Any?>?,
) {
    fun success(returnValues: Any?) {
        // On the main looper thread the work runs inline; from any other thread it is posted to
        // mainHandler, so the next chain always starts on the main thread.
        if (Thread.currentThread() == mainHandler.looper.thread) {
            putReturn(returnValues)
            context.dispatcher?.dispatch { _ ->
                dto.actionDidExecute(
                    params = context.params,
                    returnValue = returnValues,
                )
            }
            val ctx = context
            ctx.chain.execute(this.dto.next?.success, ctx)
        } else {
            mainHandler.postRunnable {
                putReturn(returnValues)
                context.dispatcher?.dispatch { _ ->
                    dto.actionDidExecute(
                        params = context.params,
                        returnValue = returnValues,
                    )
                }
                val ctx = context
                ctx.chain.execute(this.dto.next?.success, ctx)
            }
        }
    }

    fun fail(err: Any?) {
        if (Thread.currentThread() == mainHandler.looper.thread) {
            putReturn(err)
            context.dispatcher?.dispatch { _ ->
                dto.actionFailed(params = context.params, error = err)
            }
            val ctx = context
            ctx.chain.execute(this.dto.next?.fail, ctx)
        } else {
            mainHandler.postRunnable {
                putReturn(err)
                context.dispatcher?.dispatch { _ ->
                    dto.actionFailed(params = context.params, error = err)
                }
                val ctx = context
                ctx.chain.execute(this.dto.next?.fail, ctx)
            }
        }
    }

    fun putReturn(value: Any?) {
        if (value == null) return
        // Null values and DTOs without a returnKey store nothing; since params.actionContext is
        // this values map, later expressions can read the stored result.
        val returnKey = dto.returnKey ?: return
        mapOf(returnKey to value).let { baseMap ->
            context.values.putAll(baseMap)
        }
    }
}
