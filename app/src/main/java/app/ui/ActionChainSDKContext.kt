/*
 * Holds an optional action context map keyed by string.
 */
package app.ui

data class ActionChainSDKContext(
    val actionContext: Map<String, Any>?
)
