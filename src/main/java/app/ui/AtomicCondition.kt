/*
 * Holds one leaf test: a field name, an optional value and its operator.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.engine.api.model.ValueModel

data class AtomicCondition(
    val field: String,
    val value: ValueModel?,
    val operator: StringOperatorType,
) : Condition()
