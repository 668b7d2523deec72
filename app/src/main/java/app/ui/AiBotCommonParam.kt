/*
 * Groups a sub-process id, sub-enter method and bot id into one immutable value.
 */
package app.ui

data class AiBotCommonParam(
    val subProcessId: String,
    val subEnterMethod: String,
    val botId: String
)
