/*
 * Value pair of an event name and an untyped parameter map.
 */
package app.ui

data class BizParams(val eventName: String, val params: Map<*, *>)
