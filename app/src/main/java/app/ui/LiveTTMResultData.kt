/*
 * Pairs a business name and rule name with an untyped, possibly null result.
 */
package app.ui

data class LiveTTMResultData(
    val bizName: String,
    val ruleName: String,
    val result: Any?
)
