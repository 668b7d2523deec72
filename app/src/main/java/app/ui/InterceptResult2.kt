/*
 * Defaults to no interception with an empty map of string extras.
 */
package app.ui

data class InterceptResult2(val isIntercept: Boolean = false, val mobExtra: Map<String, String> = emptyMap())
