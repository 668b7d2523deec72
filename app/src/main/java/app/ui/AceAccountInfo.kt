/*
 * Holds entry source, entry method, anchor crowd (-1 by default) and log parameters.
 */
package app.ui

data class AceAccountInfo(
    var enterFrom: String = "",
    var enterMethod: String = "",
    var anchorCrowd: Long = -1,
    val logParams: Map<String, String> = mutableMapOf(),
)
