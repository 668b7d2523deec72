/*
 * Defines an active state with schema data, and a wrapped error result.
 */
package app.ui

// 策略结果正常 && 生效
data class Active(
    val toolbarSubComponentTypeAnchor: Int,
    val dmSchema: String?,
    val isDMSingleSKU: Boolean,
) : ModelState()

data class Error(val error: ModelError) : ModelResult()
