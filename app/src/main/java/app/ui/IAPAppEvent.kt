/*
 * Pairs an event name with a params map that may be null.
 */
package app.ui

data class IAPAppEvent constructor(
    val name: String,
    val params: Map<String, Any>?
)
