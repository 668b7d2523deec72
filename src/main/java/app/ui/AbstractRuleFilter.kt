/*
 * Base for named rule filters that carry string options and split item lists; its shared helper
 * records which trace keys a monitoring map satisfies.
 */
package app.ui

import java.util.LinkedHashMap

/**
 * 规则过滤器 抽象类
 *
 */
abstract class AbstractRuleFilter : NamedConfig() {

    @JvmField
    var options: Map<String, String> = mapOf()

    abstract fun split(items: List<*>): SplitResult

    companion object {

        @JvmStatic
        fun collectMatchedKeys(tains: List<RequestTrace>, monitoringData: Map<String, *>): MutableMap<String, Any> =
            LinkedHashMap<String, Any>().apply {
                tains.forEach { trace ->
                    val containsKey = monitoringData.containsKey(trace.key)
                    // A key present with a null or empty value, or a value equal to expectedValue,
                    // is put as true; a non-String value fails this cast.
                    val value = monitoringData[trace.key] as String?
                    if (
                        containsKey && value.isNullOrEmpty() ||
                        value == trace.expectedValue
                    ) put(trace.key, true)
                }
            }
    }
}
