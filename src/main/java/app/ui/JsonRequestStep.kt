/*
 * Wraps AsyncStep execution with logging. executeWithTiming posts an EngineStart event with the
 * JSON input and calls onStart. It then runs the parent's guarded execution and posts an EngineEnd
 * event carrying either the output or the error detail and stack trace, plus elapsed milliseconds,
 * and finally calls onResult. execute is overridden to route through it, so every call is timed
 * and logged. Subclasses supply name and may override the hooks and JSON serialization.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson

abstract class JsonRequestStep<IN, OUT>(
    val channelHandler: ProductResultCallback,
) : AsyncStep<IN, OUT, BillingException>() {

    abstract val name: String
    val gson: Gson = Gson()

    override suspend fun execute(input: IN): IapResult<OUT, EngineError<BillingException>> {
        return executeWithTiming(input)
    }

    open fun onStart(input: IN) {}
    open fun onResult(
        input: IN,
        costTime: Long,
        result: IapResult<OUT, EngineError<BillingException>>
    ) {
    }

    open fun toJsonIn(input: IN): String {
        return GsonProtectorUtils.toJson(gson, input)
    }

    open fun toJsonOut(output: OUT): String {
        return GsonProtectorUtils.toJson(gson, output)
    }

    suspend fun executeWithTiming(input: IN): IapResult<OUT, EngineError<BillingException>> {
        val start = System.currentTimeMillis()
        channelHandler.onResult(
            EventResult(EventParams.EngineStart) {
                buildString {
                    append("方法调用开始：")
                    append(name)
                    append("，input: ")
                    append(toJsonIn(input))
                }
            },
        )
        onStart(input)

        // super.execute reaches AsyncStep's try/catch; calling execute here instead would recurse
        // back into executeWithTiming.
        val result = super.execute(input)
        // Cost covers the start event, onStart and the step itself; for example, a start of 1000
        // and an end of 1250 give 250.
        val cost = System.currentTimeMillis() - start

        val endEvent = when (result) {
            is ResultSuccess -> EventResult(EventParams.EngineEnd) {
                buildString {
                    append("方法调用结束：")
                    append(name)
                    append("，input: ")
                    append(toJsonIn(input))
                    append("，output: ")
                    append(toJsonOut(result.value))
                    append("，cost: ")
                    append(cost)
                }
            }

            is ResultFailure2 -> EventResult(EventParams.EngineEnd) {
                buildString {
                    append("方法调用结束：")
                    append(name)
                    append("，input: ")
                    append(toJsonIn(input))
                    append("，error: ")
                    append(result.error.detail)
                    append(", ")
                    // An empty stack trace string still yields the bare prefix "stack: ".
                    append(
                        Log.getStackTraceString(result.error.exception)
                            .takeIf(String::isNotEmpty)
                            ?.let { "stack: $it" }
                            ?: "stack: ",
                    )
                    append("，cost: ")
                    append(cost)
                }
            }
        }
        channelHandler.onResult(endEvent)
        // onResult runs after the end event is posted, so overrides see a result that has already
        // been logged.
        onResult(input, cost, result)
        return result
    }
}
