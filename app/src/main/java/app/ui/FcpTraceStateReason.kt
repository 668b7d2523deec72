/*
 * Holds an optional message and an optional info map; both default to null.
 */
package app.ui

data class FcpTraceStateReason(val message: String? = null, val info: Map<String, Any>? = null)
