/*
 * Turns a field name into a typed value for condition matching. Recognised names read from the
 * current web request, and any other name reads from the security event's extras. Callers set
 * context and event before calling resolve. If either is left null, resolve returns models holding
 * null values rather than failing. Each field name is matched against the value of every
 * UrlPartType, and a name with no match falls back to UNKNOWN.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.engine.api.model.ValueModel

class ContextValueResolver : Request {
    var context: WebRequest? = null
    var event: SecurityEvent? = null
    override fun getOperandId() = context
    override fun resolve(field: String): ValueSource {
        // Example: a custom extra key that equals no UrlPartType value resolves to UNKNOWN and is
        // read from the event extras.
        return when (UrlPartType.values().firstOrNull { it.value == field } ?: UrlPartType.UNKNOWN) {
            UrlPartType.UNKNOWN -> {
                // Any other field is looked up in the event extras; numbers become Int, unknown types their string form
                val value = event?.extras?.get(field)
                // toInt truncates, so an extra of 2.9 becomes Int 2. A missing key or a null event
                // gives a Str model with a null value.
                ValueModelSource(
                    when (value) {
                        is Number -> ValueModel(ValueType.Int, value.toInt(), ValueType.Null)
                        is String -> ValueModel(ValueType.Str, value, ValueType.Null)
                        is Boolean -> ValueModel(ValueType.Bool, value, ValueType.Null)
                        is List<*> -> ValueModel(ValueType.Array, value, ValueType.Null)
                        else -> ValueModel(ValueType.Str, value?.toString(), ValueType.Null)
                    }
                )
            }

            UrlPartType.URL -> {
                ValueModelSource(
                    ValueModel(
                        ValueType.Str,
                        context?.url,
                        ValueType.Null
                    )
                )
            }

            UrlPartType.URL_HOST -> {
                ValueModelSource(
                    ValueModel(
                        ValueType.Str,
                        context?.uri?.host,
                        ValueType.Null
                    )
                )
            }

            UrlPartType.URL_PATH -> {
                ValueModelSource(
                    ValueModel(
                        ValueType.Str,
                        context?.uri?.path,
                        ValueType.Null
                    )
                )
            }

            // Gives 1 only when owned is true; a null context or a false or null owned gives 3.
            UrlPartType.OWNERSHIP -> {
                ValueModelSource(
                    ValueModel(
                        ValueType.Int,
                        if (context?.owned == true) 1 else 3,
                        ValueType.Null
                    )
                )
            }

            UrlPartType.DATAFLOW_ID -> {
                ValueModelSource(
                    ValueModel(
                        ValueType.Int,
                        context?.dataflowId,
                        ValueType.Null
                    )
                )
            }
        }
    }
}
