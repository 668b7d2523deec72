/*
 * Interceptor step that picks a parsing rule by the runtime type of the payload value and writes
 * the result back onto the same payload.
 */
package app.ui

import com.bytedance.pitaya.api.PTYCepResult
import com.tiktok.strategycenter.TTMStrategyResult
import com.tiktok.ttm.TTMOutput

class ResultParseProcessor<T>(
    private val parser: ValueParser2<T>
) : StrategyInterceptor {

    /**
     * Created on first use, so it exists only once a DecisionResult2 payload is seen.
     */
    private val valueParser = lazy {
        StrategyValueParser(parser, StrategyManager)
    }

    override fun process(context: KeyValuePair3): KeyValuePair3 {
        var result: Any? = null
        try {
            // 结果解析
            (context.payload)?.value?.let {
                when (it) {
                    is SceneResult -> {
                        result = it.value
                    }
                    is DecisionResult2 -> {
                        // A non-empty result dictionary wins over the value string; otherwise the
                        // string goes through the escape-aware parser, so "$none" becomes null.
                        result = it.resultDict.takeIf { d-> d.isNotEmpty() }
                            ?: valueParser.value.parseValue(it.value, context.key)
                    }
                    is TTMStrategyResult -> {
                        result = it.isSuccess
                    }
                    is TaskResult6 -> {
                        val dValue = it.json?.optString("decision_value", "")
                        // A missing json gives null, a blank or absent decision_value keeps the
                        // whole json, and otherwise only that string is parsed.
                        result = if (dValue.isNullOrBlank()) it.json else parser.parse(dValue)
                    }
                    is PTYCepResult -> {
                        result = it.success
                    }
                    is TTMOutput -> {
                        result = it.data
                    }
                }
            }
        } catch (e: Exception) {
            Logger26.error(
                "ResultParseProcessor",
                "parse result error",
                e
            )
        }
        // Always written, even as null: an unknown payload type or a caught exception replaces any
        // earlier parsed value with null.
        context.payload?.parsed = result
        return context
    }
}
