/*
 * Keeps named variables in a mutable map; defined functions are stored there too, replacing any
 * same-named entry.
 */
package app.ui

import X._03KS

data class EvalContext(val vars: MutableMap<String, Any?> = mutableMapOf()) {
    fun defineFunction(name: String, fn: ThreeArgCallback<EvalContext, List<Any?>, _03KS<Any?>, Any?>) {
        vars[name] = fn
    }
}
